/*
 * Screen that blends one of twenty overlay images over Photo_Editor.currentPicture at an
 * adjustable alpha. onCreate first builds a bordered 200x200 preview on each option button by
 * blending a shrunken copy of the picture with each overlay. A button tap then blends that
 * full-size overlay over the original. The seek bar re-blends the last chosen overlay at the new
 * alpha. The listeners share originalBitmap, overlayBitmap, editedBitmap and opacity as their
 * state, and the compare button shows the original only while it is held. Done writes editedBitmap
 * back and finishes when no interstitial has loaded; if one has loaded, done shows it instead. A
 * banner ad sized to the screen width is also loaded.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorletec.cutcopypastephoto.R;

public class Overlays_Activity extends Activity{
	/**
	 * Main preview: shows the original picture at start and the blended result after an overlay is
	 * chosen or the slider moves.
	 */
	public ImageView imageView;
	/**
	 * Scratch slot for the thumbnail being built; each button's block overwrites it, so after
	 * onCreate it holds only the last one.
	 */
	public Bitmap framedBitmap;
	public RelativeLayout footerLayout;
	public Animation slideUpAnimation ;
	
	/**
	 * Null until the load callback assigns it; the done button branches on this field, so its
	 * state decides whether tapping done saves or shows an ad.
	 */
	public InterstitialAd interstitialAd;
	
	public Button compareButton,optionButton1,optionButton2,optionButton3,optionButton4,
	optionButton5,optionButton6,optionButton7,optionButton8,optionButton9,
	optionButton10,optionButton11,optionButton12,optionButton13,optionButton14,
	optionButton15,optionButton16,optionButton17,optionButton18,optionButton19,
	optionButton20;
	
	/**
	 * originalBitmap and editedBitmap both start as the same reference to
	 * Photo_Editor.currentPicture; overlayBitmap stays null until an option is tapped;
	 * previewThumbnail is the shared 200x200 base for all button previews.
	 */
	public Bitmap overlayBitmap, originalBitmap, editedBitmap, previewThumbnail;
	/**
	 * Alpha given to the overlay layer, in the 0 to 255 range that Drawable.setAlpha takes; the
	 * start value of 80 matches the seek bar progress set in onCreate.
	 */
	public int opacity = 80;
	public SeekBar seekBar;
	public Button doneButton;
	public FrameLayout adContainer;
    public AdView bannerAd;

	@Override
	public final void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_overlays);

		RelativeLayout headerLayout=findViewById(R.id.header);
		RelativeLayout relLayout=findViewById(R.id.rel);
		footerLayout=findViewById(R.id.footer);
		// The footer is hidden right after lookup and only shown again together with its slide-up
		// animation further down.
		footerLayout.setVisibility(View.INVISIBLE);

		imageView=findViewById(R.id.image);
		doneButton=findViewById(R.id.done);
		seekBar=findViewById(R.id.seek);
		TextView headerText=findViewById(R.id.headertext);
		compareButton=findViewById(R.id.compare);

		optionButton1=findViewById(R.id.o1);
        optionButton2=findViewById(R.id.o2);
        optionButton3=findViewById(R.id.o3);
        optionButton4=findViewById(R.id.o4);
        optionButton5=findViewById(R.id.o5);
        optionButton6=findViewById(R.id.o6);
        optionButton7=findViewById(R.id.o7);
        optionButton8=findViewById(R.id.o8);
        optionButton9=findViewById(R.id.o9);
        optionButton10=findViewById(R.id.o10);
        optionButton11=findViewById(R.id.o11);
        optionButton12=findViewById(R.id.o12);
        optionButton13=findViewById(R.id.o13);
        optionButton14=findViewById(R.id.o14);
        optionButton15=findViewById(R.id.o15);
        optionButton16=findViewById(R.id.o16);
        optionButton17=findViewById(R.id.o17);
        optionButton18=findViewById(R.id.o18);
        optionButton19=findViewById(R.id.o19);
        optionButton20=findViewById(R.id.o20);


        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_up);
        AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_down);

        // Made visible just before the animation starts, so the slide-up is the first thing the
        // footer shows.
        footerLayout.setVisibility(View.VISIBLE);
        footerLayout.startAnimation(slideUpAnimation);
        // Both fields point to the same picture, so a tap on done before any overlay is chosen
        // writes back the unchanged image.
        originalBitmap = Photo_Editor.currentPicture;
        editedBitmap = Photo_Editor.currentPicture;
        imageView.setImageBitmap(originalBitmap);


        // The maximum matches the 0 to 255 alpha range used by blendBitmaps. This progress is set
        // before the change listener is attached further down, so it does not fire a blend while
        // overlayBitmap is still null.
        seekBar.setMax(255);
        seekBar.setProgress(80);


        // Scaling is without filtering and ignores aspect ratio; a 1200x800 picture is squeezed to
        // 200x200, so previews may look stretched.
        previewThumbnail = Bitmap.createScaledBitmap(originalBitmap, 200, 200, false);

        // Build a framed preview thumbnail of the image blended with each overlay
        Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os1);
        // blendBitmaps stretches the overlay to the base's bounds in any case; scaling here to
        // 200x200 keeps the decoded thumbnail overlay small.
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        // addBorder returns a new 206x206 bitmap, a 3 pixel white frame around the 200x200 blend.
        framedBitmap = addBorder(framedBitmap);
        optionButton1.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        // The following blocks repeat the same steps, pairing overlay os2 with button o2 up to
        // os20 with o20; overlay and framedBitmap are reused for each one.
        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os2);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton2.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os3);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton3.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os4);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton4.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os5);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton5.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os6);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton6.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os7);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton7.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os8);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton8.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os9);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton9.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os10);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton10.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os11);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton11.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os12);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton12.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os13);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton13.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os14);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton14.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os15);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton15.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os16);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton16.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os17);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton17.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os18);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton18.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os19);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton19.setBackground(new BitmapDrawable(getResources(), framedBitmap));


        overlay = BitmapFactory.decodeResource(getResources(), R.drawable.os20);
        overlay = Bitmap.createScaledBitmap(overlay, 200, 200, false);
        framedBitmap = blendBitmaps(previewThumbnail, overlay, opacity);
        framedBitmap = addBorder(framedBitmap);
        optionButton20.setBackground(new BitmapDrawable(getResources(), framedBitmap));



        ImageView back = findViewById(R.id.back);
        // Back arrow acts like the system back key and leaves without touching
        // Photo_Editor.currentPicture, so the overlay edit is not kept.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        optionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The full-size overlay is decoded again on every tap and kept in overlayBitmap,
                // so the slider can re-blend it later without knowing which button was chosen.
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os1);
                // Blending always starts from originalBitmap, not editedBitmap, so picking another
                // overlay replaces the previous one rather than stacking on it; the current
                // opacity carries over from the last slider position.
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                // Sets the slider visible so the opacity of the chosen overlay can be adjusted.
                seekBar.setVisibility(View.VISIBLE);

            }
        });


        // The remaining buttons repeat this handler exactly, each with its own overlay resource.
        optionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os2);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os3);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os4);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os5);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);

            }
        });

        optionButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os6);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os7);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os8);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os9);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os10);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os11);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os12);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os13);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os14);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os15);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os16);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });


            optionButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os17);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });


            optionButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os18);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

            optionButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os19);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

            optionButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os20);
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);

                imageView.setImageBitmap(editedBitmap);
                seekBar.setVisibility(View.VISIBLE);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Update the opacity when the SeekBar is changed
                opacity = progress;
                // Every progress step re-blends the full-size picture from the original. For
                // example, progress 128 gives the overlay layer alpha 128, about half its own
                // strength over the base.
                editedBitmap = blendBitmaps(originalBitmap, overlayBitmap, opacity);
                imageView.setImageBitmap(editedBitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });



		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Only when interstitialAd is null does this handler store editedBitmap into
				// Photo_Editor.currentPicture and finish the activity.
				if(interstitialAd!=null)
				interstitialAd.show(Overlays_Activity.this);
				else{
					try {
						// Writing the result back before finish() makes the edit visible to
						// whatever reads Photo_Editor.currentPicture after this activity closes.
						Photo_Editor.currentPicture = editedBitmap;
						finish();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}
		});

		// Press-and-hold compare: the original is shown only while the finger is down.
		compareButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Show the original image while the button is pressed
						imageView.setImageBitmap(originalBitmap);
						break;
					case MotionEvent.ACTION_CANCEL:
					// CANCEL is handled like UP so an interrupted press does not leave the
					// original on screen.
					case MotionEvent.ACTION_UP:
						// Show the edited image again when the button is released
						imageView.setImageBitmap(editedBitmap);
						break;
				}
				// Consuming ACTION_DOWN is what makes the view keep receiving the later UP or
				// CANCEL events for this gesture.
				return true; // Consume the touch event
			}
		});


		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading is asynchronous; until onAdLoaded runs, and for good if loading fails,
		// interstitialAd stays null and done saves and finishes directly.
		InterstitialAd.load(this, getString(R.string.ad_id_interstitial), adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public final void onAdLoaded(InterstitialAd loadedAd) {
						interstitialAd = loadedAd;
						// The full-screen callback is attached as soon as the ad arrives, before
						// done can show it.
						interstitialAd.setFullScreenContentCallback(new OverlaysResultHandler(Overlays_Activity.this));
					}
				});

		adContainer = findViewById(R.id.ad_view_container);
		// The banner is built in code and added to its container first; its size is set below and
		// must be in place before loadAd is called.
		bannerAd = new AdView(this);

		bannerAd.setAdUnitId(getString(R.string.ad_id_banner));

		adContainer.addView(bannerAd);

		try {
			AdRequest request = new AdRequest.Builder().build();

			// Stays 0 if reading the display metrics throws, and that 0 is then passed on as the
			// banner width.
			int adWidth = 0;
			try {
				Display display = this.getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float widthPixels = outMetrics.widthPixels;
				float density = outMetrics.density;

				// Converts pixels to density-independent units, the width the adaptive banner call
				// expects; for example 1080 px at density 2.625 gives 411.4, cast down to 411.
				adWidth = (int) (widthPixels / density);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Asks the ads library for an anchored adaptive banner height that suits this width in
			// the current orientation.
			AdSize adSize =
					AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
			bannerAd.setAdSize(adSize);
			bannerAd.loadAd(request);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns a new bitmap 6 pixels wider and taller than the input, using the input's pixel
	 * config: the whole area is filled white, then the input is drawn at offset 3,3, so a 3 pixel
	 * white frame remains; a 200x200 input gives 206x206.
	 */
	public static Bitmap addBorder(Bitmap bitmap) {
		int borderSize = 3;
		int borderColor = Color.WHITE; // Border color

		Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + 2 * borderSize, bitmap.getHeight() + 2 * borderSize, bitmap.getConfig());
		Canvas canvas = new Canvas(result);
		canvas.drawColor(borderColor);
		canvas.drawBitmap(bitmap, borderSize, borderSize, null);
		return result;
	}

	// Function to blend two bitmaps
	public static Bitmap blendBitmaps(Bitmap baseBitmap, Bitmap overlayBitmap, int opacity) {
		// The output always takes the base bitmap's size and is ARGB_8888, whatever the overlay's
		// size or config.
		Bitmap resultBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		// Layer 0 is the base and layer 1 the overlay; LayerDrawable draws them in that order, so
		// the overlay lands on top.
		LayerDrawable layers = new LayerDrawable(new Drawable[]{new BitmapDrawable(baseBitmap), new BitmapDrawable(overlayBitmap)});
		// Only the overlay gets an alpha; the base is drawn at full strength. Opacity 0 yields
		// just the base, and 255 draws the overlay at its own full alpha.
		layers.getDrawable(1).setAlpha(opacity);
		Canvas canvas = new Canvas(resultBitmap);
		// Both layers are stretched to the full canvas, so an overlay of any size is scaled to
		// cover the whole base image.
		layers.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		layers.draw(canvas);
		return resultBitmap;
	}


	@Override
	public final void onResume() {
		// Adds nothing beyond the default resume behaviour.
		super.onResume();


	}

	
	
}
