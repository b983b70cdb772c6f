/*
 * Shows one saved image full screen and lets the user send it straight to the Facebook or
 * Instagram app or set it as wallpaper; the menu shares or rates the app, and a banner ad sits
 * below. onCreate reads the path from the launching intent's "ImagePath" extra into the static
 * ImageHolder.imagePath and into the imagePath field. The share methods read the field, while
 * open() reads ImageHolder.imagePath, so onCreate must have set them first. Button clicks go
 * through listener objects that are built with this activity. Back starts
 * My_Creation_Fragment_Activity and finishes this one.
 */
package com.dorletec.cutcopypastephoto;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import common.ImageHolder;

import java.io.File;
import java.io.IOException;

import app.gallery.InstagramClickListener;
import app.gallery.OpenClickListener;
import app.gallery.WhatsAppClickListener;
import app.gallery.PreviewShareClickListener;
import app.gallery.BackClickListener;
import app.gallery.FacebookClickListener;

@SuppressLint("WrongConstant")
public class Full_Image_Preview_Activity extends AppCompatActivity {
    public static final int ZERO = 0;
    public FrameLayout adContainer;
    public AdView adView;

    public ImageButton facebookButton;

    /**
     * Path of the shown image, copied from ImageHolder.imagePath only after the bitmap has
     * decoded; it stays null if reading the extra or decoding failed.
     */
    public String imagePath;

    public ImageButton instagramButton;

    public ImageView imageView;
    public ImageButton wallpaperButton;

    public ImageButton profileButton;
    public ImageView shareButton;
    public ImageView backButton;
    /**
     * Target app package of the last Facebook or Instagram tap; each of those methods overwrites
     * it before its install check.
     */
    public String packageName;

    /**
     * Sends the image file and promo text to the Facebook app if it is installed, and otherwise
     * shows a toast. getPackageInfo throws NameNotFoundException for a missing package, and that
     * is the only thing that sets appInstalled to false.
     */
    public void Facebook(View view) {
        // Clears AppOpenManager's static app-open ad and its showing flag before another app is
        // launched; the menu's share and rate actions do the same.
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        packageName = "com.facebook.katana";
        Context ctx = getApplicationContext();
        boolean appInstalled;
        try {
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        if (appInstalled) {
            try {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(android.content.Intent.EXTRA_TEXT, "Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                // FileProvider.getUriForFile builds the content Uri. A null imagePath throws
                // NullPointerException inside new File, which the catch below swallows.
                Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(imagePath));
                // getUriForFile above throws IllegalArgumentException when the file lies outside
                // the paths configured for the package + ".provider" authority; the catch below
                // also takes that and only logs it, so nothing is shared.
                share.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
                // setPackage limits resolution to the one target app; if that app cannot take the
                // intent, startActivity throws ActivityNotFoundException, which is only logged.
                share.setPackage(packageName);
                startActivity(share);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e2) {
                e2.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Facebook app is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as Facebook, but aimed at the Instagram package. appInstalled here holds
     * Instagram's install state.
     */
    public void Instagram(View view) {
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        packageName = "com.instagram.android";
        Context ctx = getApplicationContext();
        boolean appInstalled;
        try {
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        if (appInstalled) {
            try {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(android.content.Intent.EXTRA_TEXT, "Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                // The authority string has to match the FileProvider declared for this package,
                // the same one the Facebook path uses.
                Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(imagePath));

                share.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
                share.setPackage(packageName);
                startActivity(share);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e2) {
                e2.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Instagram app is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        // Each of the four ImageButtons and the share and back views gets a listener object that
        // is constructed with this activity.
        facebookButton = findViewById(R.id.fb);
        instagramButton = findViewById(R.id.insta);
        wallpaperButton = findViewById(R.id.wall);
        profileButton = findViewById(R.id.profile);

        ImageView deleteImage = (ImageView) findViewById(R.id.deleteimage);
        imageView = (ImageView) findViewById(R.id.iv_image);
        backButton = (ImageView) findViewById(R.id.btnBack);
        shareButton = (ImageView) findViewById(R.id.share);

        // The delete view is hidden, so this screen offers no delete action.
        findViewById(R.id.deleteimage).setVisibility(View.GONE);
        shareButton.setOnClickListener(new PreviewShareClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        facebookButton.setOnClickListener(new FacebookClickListener(this));
        instagramButton.setOnClickListener(new InstagramClickListener(this));
        wallpaperButton.setOnClickListener(new OpenClickListener(this));
        profileButton.setOnClickListener(new WhatsAppClickListener(this));

        try {
            // If the launcher passed no extras, getExtras() returns null, and the
            // NullPointerException is caught below; ImageHolder.imagePath is then left unchanged
            // and imagePath stays null.
            ImageHolder.imagePath = getIntent().getExtras().getString("ImagePath");
            // Shows the picture at that path.
            imageView.setImageBitmap(BitmapFactory.decodeFile(ImageHolder.imagePath));
            // This runs last, so an OutOfMemoryError while decoding a large file leaves imagePath
            // null even though ImageHolder.imagePath already holds the new path.
            imagePath = ImageHolder.imagePath;
        } catch (OutOfMemoryError | Exception e22) {
            e22.printStackTrace();
        }

        adContainer = findViewById(R.id.ad_view_container);
        // The banner is built in code and added to the container before it loads; its ad unit id
        // comes from the ad_id_banner string resource.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_id_banner));
        adContainer.addView(adView);
        // Load the banner ad.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize();
            // The ad size is set before loadAd, as AdView requires. A failure anywhere in this
            // block is only logged, and the screen still opens without an ad.
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs first; the creations screen is then started explicitly and
        // this activity is finished, so back leads to My_Creation_Fragment_Activity.
        super.onBackPressed();

        try {
            Intent intent = new Intent(getApplicationContext(), My_Creation_Fragment_Activity.class);

            startActivity(intent);
            finish();
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // menu_main supplies the share_app and rate_us items that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * android.R.id.home, the toolbar up button, is routed to onBackPressed and
     * consumed here.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // share_app sends plain text, the promo copy plus the store listing address, through the
        // system share; afterwards it falls through to the superclass.
        if (item.getItemId() == R.id.share_app) {
            AppOpenManager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(sendIntent);
        } else if (item.getItemId() == R.id.rate_us) {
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

        // Only home returns true directly; share and rate still return whatever the superclass
        // returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Asks for confirmation, and on yes decodes the file at ImageHolder.imagePath (not the
     * imagePath field) and sets it as the system wallpaper.
     */
    public void open(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure to set wallpaper");

        alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface arg0, int arg1) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(ImageHolder.imagePath);
                    DisplayMetrics dm = new DisplayMetrics();
                    // The display size in pixels, e.g. 1080 x 2340 on a portrait phone, is passed
                    // as the desired wallpaper dimensions after the bitmap has been set.
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int height = dm.heightPixels;
                    int width = dm.widthPixels;
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(Full_Image_Preview_Activity.this);
                    try {
                        wallpaperManager.setBitmap(bitmap);
                        wallpaperManager.suggestDesiredDimensions(width, height);
                        Toast.makeText(getApplicationContext(), "Set Wallpaper Successfully", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Set Wallpaper Failed", Toast.LENGTH_SHORT).show();
                    }
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Set Wallpaper Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // No only closes the dialog, and the wallpaper is left unchanged.
        alertDialogBuilder.setNegativeButton("No", new DismissDialogListener());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner: e.g. 1080 px at density
     * 2.75 gives 392 dp (392.7 truncated). If reading the metrics fails, a width of 0 is passed
     * on.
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
}
