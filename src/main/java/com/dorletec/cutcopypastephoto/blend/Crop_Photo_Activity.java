/*
 * Builds the whole screen in onCreate. It reads the shared static Photo_Editor.currentPicture and
 * an optional int extra "forcal", fits a scaled copy into the display, and hands that copy to the
 * cropper view. Sixteen preset buttons lock the crop box to fixed ratios, and the custom button
 * unlocks it; these only change mCrop's settings, so nothing is cut until Done. Done takes one of
 * two paths, depending on whether the interstitial has finished loading by then. An adaptive
 * banner is added to a container in code and loaded in the same pass.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorletec.cutcopypastephoto.R;

/**
 * Crop screen for Photo_Editor.currentPicture: the image is scaled to fit the screen, cropped with
 * a free or fixed aspect ratio, and the result is written back to Photo_Editor.currentPicture.
 */
public class Crop_Photo_Activity extends Activity{
	
	/**
	 * Receives only the scaled copy made in onCreate, so the cropped result is cut from that
	 * screen-sized bitmap rather than from the full-resolution picture.
	 */
	public CropImageView mCrop;
	public Button mdone;
	public Button mcustom;
	public RelativeLayout footer;
	public Animation slidup;
	public Button m11btn;
	public Button m12btn;
	public Button m21btn;
	public Button m23btn;
	public Button m32btn;
	public Button m34btn;
	public Button m35btn;
	public Button m45btn;
	public Button m47btn;
	public Button m53btn;
	public Button m54btn;
	public Button m56btn;
	public Button m57btn;
	public Button m916btn;
	public Button m169btn;

	public AdView adView;
	/**
	 * Done branches on this field: when it is null the image is cropped and the screen closes at
	 * once, otherwise the ad is shown instead.
	 */
	public InterstitialAd mInterstitialAd;
	public Button m43btn;
	public FrameLayout adContainer;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_crop);

		RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
		RelativeLayout rel = (RelativeLayout) findViewById(R.id.rel);
		footer = (RelativeLayout) findViewById(R.id.footer);
		footer.setVisibility(View.INVISIBLE);




		mCrop = (CropImageView) findViewById(R.id.cropimage);

		mdone = (Button) findViewById(R.id.done);
		mcustom = (Button) findViewById(R.id.cutom);

		m11btn = (Button) findViewById(R.id.square);
		m12btn = (Button) findViewById(R.id.ratio1);
		m21btn = (Button) findViewById(R.id.ratio2);
		m23btn = (Button) findViewById(R.id.ratio3);
		m32btn = (Button) findViewById(R.id.ratio4);
		m34btn = (Button) findViewById(R.id.ratio5);
		m35btn = (Button) findViewById(R.id.ratio6);
		m43btn = (Button) findViewById(R.id.ratio7);
		m45btn = (Button) findViewById(R.id.ratio8);
		m47btn = (Button) findViewById(R.id.ratio9);
		m53btn = (Button) findViewById(R.id.ratio10);
		m54btn = (Button) findViewById(R.id.ratio11);
		m56btn = (Button) findViewById(R.id.ratio12);
		m57btn = (Button) findViewById(R.id.ratio13);
		m916btn = (Button) findViewById(R.id.ratio14);
		m169btn = (Button) findViewById(R.id.ratio15);

		ImageView imgv_back= (ImageView) findViewById(R.id.back);
		imgv_back.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v)
			{
				onBackPressed();

			}
			});


		TextView textHeader = (TextView) findViewById(R.id.headertext);


		slidup = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.bottom_up);
		AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.bottom_down);
		footer.setVisibility(View.VISIBLE);

		footer.startAnimation(slidup);

		// Read by reference from the static field; if it is null, bitmap.getWidth() below throws
		// and the screen never finishes setting up.
		Bitmap bitmap = Photo_Editor.currentPicture;

		// Height in pixels left out of the fitting area, subtracted from the raw screen height; it
		// is 102 when the caller passes no such extra.
		int forcal = getIntent().getIntExtra("forcal", 102);

		DisplayMetrics matrix = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(matrix);
		float window_width = matrix.widthPixels;

		float window_height = matrix.heightPixels - forcal;

		float image_width = bitmap.getWidth();
		float image_height = bitmap.getHeight();
		float widthToHeight, heightToWidth;
		// Both ratios feed the branch test below. Width is fitted when the image is wider than the
		// area, or when it fits the area's height and is at most 1.5 times as tall as wide (any
		// widthToHeight above 0.75 already meets that). Small images are enlarged too: 500x400 on
		// a 1080x1818 area is not too wide, fits in height and has ratio 1.25, so it becomes
		// 1080x864.
		widthToHeight = image_width / image_height;
		heightToWidth = image_height / image_width;


		// fit the image to the window width or height, depending on its size and shape
		if ((image_width > window_width)
				|| (!(image_height > window_height) && (widthToHeight > 0.75f || !(heightToWidth > 1.5f)))) {
			// Width fit: scaling by heightToWidth keeps the aspect. A 2000x1000 image on a 1080 px wide
			// screen becomes 1080x540.
			image_width = (float) window_width;
			image_height = image_width * heightToWidth;
		} else {
			// Height fit, for images taller than the area or more than 1.5 times as tall as wide:
			// 800x2000 on a 1080x1818 area becomes 1818 tall and 1818 * 0.4 = 727.2 wide.
			image_height = (float) window_height;
			image_width = image_height * widthToHeight;
		}

		// The float sizes are truncated to int, so 727.2 becomes 727, and filter false takes
		// nearest pixels instead of smoothing the copy.
		Bitmap bmpSample1 = Bitmap.createScaledBitmap(bitmap,
				(int) image_width, (int) image_height, false);
		mCrop.setImageBitmap(bmpSample1);

		mdone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The outer catch covers show(); if it throws, the picture stays uncropped and the
				// screen stays open.
				try {

					if (mInterstitialAd != null) {
						// This path neither crops nor finishes here; what follows the ad rests
						// with the full-screen callback attached in onAdLoaded.
						mInterstitialAd.show(Crop_Photo_Activity.this);
					} else {
						try {

							// currentPicture is replaced only after getCroppedImage() returns, so
							// if that throws the old picture is kept and finish() is skipped.
							Photo_Editor.currentPicture = mCrop
									.getCroppedImage();
							finish();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}



			}
		});

		mcustom.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Free crop releases the ratio lock; the last ratio set with setAspectRatio() stays stored.
				mCrop.setFixedAspectRatio(false);

			}
		});

		m11btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The ratio lock is switched on before each setAspectRatio(x, y) call, and every preset button
				// repeats this pair.
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(1, 1);

			}
		});

		m12btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				// Arguments are width then height, so 1, 2 gives a box twice as tall as it is
				// wide.
				mCrop.setAspectRatio(1, 2);

			}
		});

		m21btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(2, 1);

			}
		});

		m23btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(2, 3);

			}
		});

		m32btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(3, 2);

			}
		});

		m34btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(3, 4);

			}
		});

		m35btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(3, 5);

			}
		});

		m43btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(4, 3);

			}
		});

		m45btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(4, 5);

			}
		});

		m47btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(4, 7);

			}
		});

		m53btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(5, 3);

			}
		});

		m54btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(5, 4);

			}
		});

		m56btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(5, 6);

			}
		});

		m57btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(5, 7);

			}
		});
		m916btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(9, 16);

			}
		});

		m169btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCrop.setFixedAspectRatio(true);
				mCrop.setAspectRatio(16, 9);

			}
		});





		// ----------------for loading intersitial admob

	 AdRequest adRequest = new AdRequest.Builder().build();
		// The interstitial loads asynchronously, so mInterstitialAd stays null until onAdLoaded() runs. A
		// Done tap before then crops at once.
		InterstitialAd.load(this, getString(R.string.ad_id_interstitial), adRequest,
				new InterstitialAdLoadCallback() {
					// The full-screen callback is attached here, before the field becomes
					// non-null, so Done can never show an ad without it. There is no failure
					// override: if loading fails, the field stays null and Done always crops
					// directly.
					@Override
					public void onAdLoaded(final InterstitialAd ad) {

						mInterstitialAd = ad;
						mInterstitialAd
								.setFullScreenContentCallback(new CropResultHandler(Crop_Photo_Activity.this));
					}
				});
		adContainer=(FrameLayout) findViewById(R.id.ad_view_container);
		// The banner is built in code and needs its ad unit id before loadAd. Its size is set in
		// the try block below, also before loading.
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.ad_id_banner));
		adContainer.addView(adView);

		try {
			final AdRequest request = new AdRequest.Builder().build();

			// device width in dp
			int width = 0;
			try {
				Display display = getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);
				float widthpixel = outMetrics.widthPixels;
				float density = outMetrics.density;
				// Pixels divided by density give dp, for example 1080 / 2.75 = 392.7, truncated to
				// 392. If reading the metrics throws, width stays 0.
				float dpWidth = widthpixel / density;
				width = (int) dpWidth;

			} catch (Exception e) {
				e.printStackTrace();
			}

			// The adaptive banner height is chosen for this dp width in the current orientation.
			AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, width);
			// Set before loadAd below, since the AdView needs a size before it can load.
			adView.setAdSize(adSize);

			adView.loadAd(request);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only forwards to Activity.onResume().
	 */
	@Override
	public final void onResume() {
		super.onResume();

	}

}
