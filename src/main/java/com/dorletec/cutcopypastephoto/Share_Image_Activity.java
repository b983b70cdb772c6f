/*
 * Final share screen for a saved image. It shows the file named by the static
 * ImageHolder.sharePath, sends it to chosen apps through a FileProvider content Uri, sets the
 * displayed picture as wallpaper, and shows a banner ad. onCreate derives the imagePath field from
 * sharePath, and every share handler reads that field. The activity's own onClick serves the
 * Instagram, multiple and WhatsApp buttons, while the Facebook and wallpaper buttons get their own
 * anonymous listeners. The options menu offers app share, rating and up navigation.
 */
package com.dorletec.cutcopypastephoto;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import common.ImageHolder;

import java.io.File;
import java.io.IOException;

@SuppressLint("WrongConstant")
public class Share_Image_Activity extends AppCompatActivity implements View.OnClickListener {
    public FrameLayout adContainer;
    public AdView adView;
    public ImageButton facebookButton;
    /**
     * File path used for sharing; it stays null if sharePath could not be parsed.
     */
    public String imagePath;
    public ImageView imageView;

    public ImageButton wallpaperButton;
    /**
     * Shows the sharePath string exactly as given, not the derived path.
     */
    public TextView pathText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share_image);
        this.imageView = (ImageView) findViewById(R.id.image);
        this.facebookButton = (ImageButton) findViewById(R.id.facebook);
        facebookButton.setOnClickListener(this);
        ((ImageButton) findViewById(R.id.instagram)).setOnClickListener(this);
        this.wallpaperButton = (ImageButton) findViewById(R.id.wallpaper);
        ((ImageButton) findViewById(R.id.multiple)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.whatsapp)).setOnClickListener(this);
        this.pathText = (TextView) findViewById(R.id.tvpath);
        try {
            // sharePath is a plain path or a file:// Uri string; its path is what sharing uses.
            imagePath = Uri.parse(ImageHolder.sharePath).getPath();
            // The ImageView loads from the derived path, while the text view shows the raw
            // sharePath.
            Uri imageUri = Uri.parse(imagePath);
            pathText.setText(ImageHolder.sharePath);
            imageView.setImageURI(imageUri);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        // The toolbar must be installed before getSupportActionBar() is used to configure it.
        setSupportActionBar(toolbar);
        // Home-as-up is enabled, and onOptionsItemSelected turns its android.R.id.home click into
        // onBackPressed.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This replaces the listener set on facebookButton above, so Facebook taps run this
        // handler instead of onClick.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                Intent picMessageIntent = null;
                PackageManager packageManager = getPackageManager();
                // getLaunchIntentForPackage returns null when the Facebook app is absent or has no
                // launcher entry; in that case the market details page for it opens instead, with
                // NEW_TASK.
                if (packageManager.getLaunchIntentForPackage("com.facebook.katana") != null) {
                    picMessageIntent = new Intent();
                    picMessageIntent.setAction(Intent.ACTION_SEND);
                    picMessageIntent.setPackage("com.facebook.katana");
                    Uri imageUri=FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(imagePath));
                    picMessageIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

                    // The type is image/png whatever the file's actual format.
                    picMessageIntent.setType("image/png");
                } else {
                    picMessageIntent = new Intent("android.intent.action.VIEW");
                    picMessageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    picMessageIntent.setData(Uri.parse("market://details?id=com.facebook.katana"));
                }
                startActivity(picMessageIntent);
            }
        });
        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AppOpenManager.appOpenAd = null;
                    AppOpenManager.isShowingAd = false;
                    // The drawing cache must be on for getDrawingCache to return a bitmap; that
                    // bitmap is the ImageView as drawn, at view size and with its scaling, not the
                    // original file.
                    imageView.setDrawingCacheEnabled(true);

                    Bitmap bmp = imageView.getDrawingCache();

                    WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
                    manager.setBitmap(bmp);

                    Toast.makeText(getApplicationContext(), "Image set into WallPaper", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same banner setup as the preview screen: built in code, added to the container, and
        // sized before loadAd.
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_id_banner));
        adContainer.addView(adView);
        // Load the banner ad.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Builds one ACTION_SEND image intent with promo text and the file's content Uri, then narrows
     * it to the app of the tapped button; multiple leaves it open in a chooser.
     */
    @Override
    public void onClick(View view) {
        Intent picMessageIntent = null;
        // picMessageIntent is created before getUriForFile, so a null imagePath or a file outside
        // the provider paths leaves an intent with type and text but no EXTRA_STREAM, and the
        // share goes ahead with text only.
        try {
            AppOpenManager.isShowingAd = false;
            AppOpenManager.appOpenAd = null;
            picMessageIntent = new Intent(android.content.Intent.ACTION_SEND);
            picMessageIntent.setType("image/*");
            picMessageIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Cut Out Background Eraser Create By : " + "https://play.google.com/store/apps/details?id=" + getPackageName());
            Uri imageUri=FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(imagePath));
            picMessageIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }

        switch (view.getId()) {
            case R.id.facebook:
                try {
                    AppOpenManager.appOpenAd = null;
                    AppOpenManager.isShowingAd = false;
                    picMessageIntent.setPackage("com.facebook.katana");
                    startActivity(picMessageIntent);
                } catch (Exception e2) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
            // With setPackage set, startActivity throws ActivityNotFoundException when the app is
            // absent; it is caught here as Exception and shown as a not-installed toast.
            case R.id.instagram:
                try {
                    AppOpenManager.appOpenAd = null;
                    AppOpenManager.isShowingAd = false;
                    picMessageIntent.setPackage("com.instagram.android");
                    startActivity(picMessageIntent);
                } catch (Exception e22) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.multiple:
                startActivity(Intent.createChooser(picMessageIntent, "Share Image using"));
                break;
            case R.id.wallpaper:
                try {
                    picMessageIntent.setPackage("com.twitter.android");
                    startActivity(picMessageIntent);
                } catch (Exception e222) {
                    Toast.makeText(this, "Twitter doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
            // Same pattern as Instagram: a missing WhatsApp app ends in the not-installed toast.
            case R.id.whatsapp:
                try {
                    AppOpenManager.appOpenAd = null;
                    AppOpenManager.isShowingAd = false;
                    picMessageIntent.setPackage("com.whatsapp");
                    startActivity(picMessageIntent);
                } catch (Exception e2222) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Screen width in dp for the adaptive banner: e.g. 1440 px at density 3.5 gives 411 dp (411.4
     * truncated); 0 if reading the metrics fails.
     */
    private AdSize getAdSize() {
        // Screen width in dp, used as the banner width.
        int adWidth;
        try {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float widthPixels = outMetrics.widthPixels;
            adWidth = (int) (widthPixels / density);
        } catch (Exception e2) {
            e2.printStackTrace();
            adWidth = 0;
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // menu_main supplies the share_app and rate_us items that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // This activity does not override onBackPressed, so up uses the default back handling.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // share_app sends plain text, the promo copy plus the store listing address, through the
        // system share and then falls through to the superclass.
        if (item.getItemId() == R.id.share_app) {
            AppOpenManager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(sendIntent);
        } else if (item.getItemId() == R.id.rate_us) {
            // rate_us opens the store listing; if no app can handle the VIEW intent, a long toast
            // is shown instead of crashing.
            AppOpenManager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }

        // Only home returns true directly; share and rate return the superclass's result.
        return super.onOptionsItemSelected(item);
    }
}
