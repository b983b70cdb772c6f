/*
 * Loads an image from the file path passed in the "uri" extra and lets the user flip it and choose
 * a crop area with no fixed aspect ratio. On Done it stores the crop in the static croppedBitmap
 * and finishes with RESULT_OK and an empty intent, so the caller has to read that field. Flips
 * replace currentBitmap with a mirrored copy and reload it into the cropper. An interstitial
 * loaded in onCreate alternates with plain finishes through the static ImageHolder.adToggle, and
 * an adaptive banner sized to the screen width fills the ad container.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.ImageHolder;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorletec.cutcopypastephoto.R;

public class CropActivity1 extends AppCompatActivity {

    public Button horizontalFlipButton, verticalFlipButton, doneButton;
    public CropImageView cropImageView;
    /**
     * Static so the caller can still read the crop after this activity has finished.
     */
    public static Bitmap croppedBitmap;
    public Bitmap currentBitmap;
    public InterstitialAd interstitialAd;

    public FrameLayout adContainer;
    public AdView mAdView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop1);



        Intent in = getIntent();
        String path = in.getStringExtra("uri");
        currentBitmap = BitmapFactory.decodeFile(path);


        cropImageView = (CropImageView) findViewById(R.id.cropimage);
        cropImageView.setFixedAspectRatio(false);
        cropImageView.setImageBitmap(currentBitmap);

        verticalFlipButton = (Button) findViewById(R.id.verticalflip);
        horizontalFlipButton = (Button) findViewById(R.id.horizontalflip);
        doneButton = (Button) findViewById(R.id.done);


        verticalFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Matrix mat=new Matrix();
                // A y scale of -1 mirrors top to bottom: row 0 of a 600-row image ends up as row
                // 599. The true flag in createBitmap asks for filtered sampling.
                mat.preScale(1, -1);

                currentBitmap=Bitmap.createBitmap(currentBitmap,0,0,currentBitmap.getWidth(),currentBitmap.getHeight(),mat,true);
                cropImageView.setImageBitmap(currentBitmap);
            }
        });

        horizontalFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Matrix mat=new Matrix();
                // An x scale of -1 mirrors left to right.
                mat.preScale(-1, 1);

                currentBitmap=Bitmap.createBitmap(currentBitmap,0,0,currentBitmap.getWidth(),currentBitmap.getHeight(),mat,true);
                cropImageView.setImageBitmap(currentBitmap);
            }
        });


        // The interstitial is shown on every second confirmed crop
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the values 0 and 1 are handled. Because the toggle is static, the
                // alternation carries on across separate openings of this screen.
                if(ImageHolder.adToggle==0) {
                    croppedBitmap = cropImageView.getCroppedImage();

                    Intent intent = new Intent();

                    // When the activity is embedded in a parent, the result is set on the parent
                    // instead.
                    if (getParent() == null) {
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        getParent().setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                    ImageHolder.adToggle = 1;
                }
                else if(ImageHolder.adToggle==1)
                {
                    croppedBitmap = cropImageView.getCroppedImage();

                    Intent intent = new Intent();

                    if (getParent() == null) {
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        getParent().setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                    // If no ad has loaded yet, none is shown, but the toggle still goes back to 0,
                    // so the next chance for an ad comes two confirmations later.
                    if (interstitialAd != null) {
                        interstitialAd.show(CropActivity1.this);

                    }
                    ImageHolder.adToggle = 0;

                }
            }
        });



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setElevation(25);

        //Load Interstitial Ad
        AdRequest adRequest1 = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.ad_id_interstitial), adRequest1, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd o) {
                interstitialAd = o;
                // The full-screen callback is given this activity.
                interstitialAd.setFullScreenContentCallback(new CropResetCallback(CropActivity1.this));
            }
        });



        //Banner ad
        adContainer = findViewById(R.id.ad_view_container);

        // The banner is created in code so that its adaptive size can be set before the first
        // load.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.ad_id_banner));

        adContainer.addView(mAdView);
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize();
            // Set the adaptive ad size on the ad view.
            mAdView.setAdSize(adSize);

            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            // If the size or load fails, the banner stays in the container without an ad.
            e.printStackTrace();
        }

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {

            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // Shares a plain-text message with the app's store address appended.
        if (item.getItemId() == R.id.share_app) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            String shareBody = "https://play.google.com/store/apps/details?id=" + "com.dorletec.cutcopypastephoto";
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery" + shareBody);
            startActivity(shareIntent);
        } else if (item.getItemId() == R.id.rate_us) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.dorletec.cutcopypastephoto");
            final Intent intentt = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intentt);
            } catch (ActivityNotFoundException e) {
                // Reached when no installed app can open the store address.
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        // Share and rate also fall through to the default handling after their own work.
        return super.onOptionsItemSelected(item);
    }

    //Banner ad
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        int adWidth = 0;
        try {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Converts pixels to density-independent pixels: 1080 px at density 2.625 gives 411.
            // If reading the display fails, the width stays 0.
            adWidth = (int) (widthPixels / density);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
