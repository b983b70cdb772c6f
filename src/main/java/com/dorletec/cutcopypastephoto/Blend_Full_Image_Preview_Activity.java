/*
 * Shows the finished image held in ImageHolder and offers actions on the file at its path: a share
 * chooser, direct sends to three fixed app packages, setting it as wallpaper, and deleting it. The
 * path is copied once in onCreate. Each share builds a content Uri for it through the app's
 * FileProvider authority, the package name plus ".provider". Wallpaper and delete each open a
 * yes/no dialog first, and delete's yes leads to a second dialog whose listeners do the work.
 * onCreate also adds an anchored adaptive banner sized to the screen width in dp, and the options
 * menu offers a share-app text and the store listing.
 */
package com.dorletec.cutcopypastephoto;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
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

import common.ImageHolder;

import app.gallery.DeleteImageListener;
import app.gallery.DismissListener;
import app.gallery.PreviewActivityRef;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

@SuppressLint("WrongConstant")
public class Blend_Full_Image_Preview_Activity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public ImageButton fbapp;
    /**
     * Copied from ImageHolder in onCreate. The share, direct-send and delete actions use this
     * copy, while the wallpaper action reads ImageHolder.imagePath again when it is confirmed.
     */
    public String imagePath;
    public FrameLayout adContainer;
    public AdView adView;
    public ImageView backbtn;
    public ImageView delete;
    public ImageButton instaapp;
    public ImageButton profileapp;
    /**
     * Written by each direct-send click just before its installed check; the three handlers share
     * this one field.
     */
    public String targetPackage;
    public ImageView resultImageView;

    public ImageButton wallpaperImageButton;
    public ImageView shareImageView;

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returning true makes the inflated menu appear.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The up button goes back and returns true. Share sends only the promo text, with no image,
     * through whatever app the system picks, and rate opens the listing. Share, rate and any
     * unknown item then return whatever the superclass gives.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar up button.
        if (menuItem.getItemId() == android.R.id.home) {
            try {
                // The call is wrapped so that a failure while going back still reports the item as
                // handled.
                onBackPressed();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } else if (menuItem.getItemId() == R.id.share_app) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", "Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery"+"https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
            startActivity(intent);
        } else if (menuItem.getItemId() == R.id.rate_us) {
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto"));
            // If no activity can handle the view intent, a toast is shown in place of a crash.
            try {
                startActivity(intent2);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Reads the image from ImageHolder, attaches a listener to each button, then sets up the
     * banner last.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview);
        this.wallpaperImageButton = (ImageButton) findViewById(R.id.wall);
        this.instaapp = (ImageButton) findViewById(R.id.insta);
        this.fbapp = (ImageButton) findViewById(R.id.fb);
        this.profileapp = (ImageButton) findViewById(R.id.profile);

        this.delete=findViewById(R.id.deleteimage);
        this.resultImageView = (ImageView) findViewById(R.id.iv_image);
        this.backbtn = (ImageView) findViewById(R.id.btnBack);
        this.shareImageView = (ImageView) findViewById(R.id.share);


        imagePath = ImageHolder.imagePath;
        // Any failure while setting the bitmap is only logged, and onCreate goes on so the
        // listeners below are still attached.
        try {
            this.resultImageView.setImageBitmap(ImageHolder.bitmap);
        } catch (NullPointerException | OutOfMemoryError | IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Generic share: the promo text and the image stream go to a chooser, so the user picks
        // the target app.
        this.shareImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    // The app's text goes with the image Uri.
                    intent.putExtra("android.intent.extra.TEXT","Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery"+"https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
                    // getUriForFile throws if imagePath is null or the file lies outside the
                    // provider's configured paths; the catch logs it, and no chooser appears.
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(imagePath)));
                    startActivity(Intent.createChooser(intent, "Share Image"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.backbtn.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
                onBackPressed();
            }
        });
        // Direct send: the package is checked first, then targeted with the same text and image
        // extras as the share button; a toast explains when it is missing.
        this.fbapp.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
                targetPackage = "com.facebook.katana";
                PackageManager packageManager = getPackageManager();
                boolean z = true;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, and
                    // that is the only way z turns false.
                    packageManager.getPackageInfo(targetPackage, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    z = false;
                }
                if (z) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        intent.putExtra("android.intent.extra.TEXT","Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery"+"https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
                        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(imagePath)));
                        // setPackage limits the send to that one app, so no picker is shown; if
                        // the app can't take it, ActivityNotFoundException is caught below.
                        intent.setPackage(targetPackage);
                        startActivity(intent);
                    } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Facebook app is not installed", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Same check-then-send steps as the previous handler, with another package and toast text.
        this.instaapp.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
                targetPackage = "com.instagram.android";
                PackageManager packageManager = getPackageManager();
                boolean z = true;
                try {
                    packageManager.getPackageInfo(targetPackage, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    z = false;
                }
                if (z) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        intent.putExtra("android.intent.extra.TEXT","Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery"+"https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
                        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(imagePath)));
                        intent.setPackage(targetPackage);
                        startActivity(intent);
                    } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Instagram app is not installed", Toast.LENGTH_SHORT).show();
                }

            }
        });

        this.wallpaperImageButton.setOnClickListener(new View.OnClickListener() {
            @TargetApi(19)
            public void onClick(View view) {
                try {
                    // open only builds and shows the confirmation dialog; the wallpaper work has
                    // its own catch inside the yes handler.
                    open(view);
                } catch (Exception | OutOfMemoryError | StackOverflowError e) {
                    e.printStackTrace();
                }
            }
        });

        // Third direct send, with the same steps as the two above.
        this.profileapp.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
                targetPackage = "com.whatsapp";
                PackageManager packageManager = getPackageManager();
                boolean z = true;
                try {
                    packageManager.getPackageInfo(targetPackage, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    z = false;
                }
                if (z) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        intent.putExtra("android.intent.extra.TEXT","Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery"+"https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
                        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(imagePath)));
                        intent.setPackage(targetPackage);
                        startActivity(intent);
                    } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Whatsapp app is not installed", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // delete only opens the first confirmation dialog.
        this.delete.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
                delete(view);
            }
        });

        adContainer = findViewById(R.id.ad_view_container);
        // The banner is created in code and added to its container. The library needs its size set
        // before loadAd, so the size step comes first below.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_id_banner));
        adContainer.addView(adView);
        try {
            AdRequest request = new AdRequest.Builder().build();
            // Stays 0 if reading the display fails, and that 0 is still passed to the size call.
            int adWidth = 0;
            try {
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;

                float adWidthPixels = outMetrics.widthPixels;
                // Converts pixels to dp: 1080 px at density 2.75 gives 392.7, and the int cast
                // truncates it to 392.
                adWidth = (int) (adWidthPixels / density);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            // The library picks the banner height for that dp width in the current orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            adView.loadAd(request);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows a yes/no dialog, and only yes touches the wallpaper.
     */
    public void open(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure to set wallpaper");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    // Decodes the whole file at confirm time; BitmapFactory.decodeFile returns
                    // null if the path can't be decoded.
                    Bitmap decodeFile = BitmapFactory.decodeFile(ImageHolder.imagePath);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int heightPixels = displayMetrics.heightPixels;
                    int widthPixels = displayMetrics.widthPixels;
                    WallpaperManager instance = WallpaperManager.getInstance(Blend_Full_Image_Preview_Activity.this);
                    try {
                        instance.setBitmap(decodeFile);
                        // The size hint comes after the bitmap is set and uses the full display
                        // size in pixels.
                        instance.suggestDesiredDimensions(widthPixels, heightPixels);
                        // Reached only if both wallpaper calls return without an IOException.
                        Toast.makeText(getApplicationContext(), "Set Wallpaper Successfully", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("No", new WallpaperCancelListener());
        builder.create().show();
    }

    /**
     * Two-step delete: this dialog's yes checks the file, then opens a second dialog that can't be
     * cancelled, titled with the photo label and the path.
     */
    public void delete(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure to Delete this image");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialogInterface, int i) {
                File file;
                boolean z = false;
                // A null path or a file no longer on disk sets z, and the yes tap then does
                // nothing more.
                if (imagePath == null || !new File(imagePath).exists()) {
                    file = null;
                    z = true;
                } else {
                    file = new File(imagePath);
                }
                if (!z) {
                    Uri fromFile = Uri.fromFile(file);
                    // One imageDeleter instance is passed to both buttons of the second dialog.
                    PreviewActivityRef imageDeleter = new PreviewActivityRef(Blend_Full_Image_Preview_Activity.this);
                    // The second dialog uses the AppCompatAlertDialog style, unlike the plain
                    // first one.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Blend_Full_Image_Preview_Activity.this, R.style.AppCompatAlertDialog);
                    String path = fromFile.getPath();
                    // The actual deletion is left to DeleteImageListener with the file Uri.
                    builder
                            .setCancelable(false).setTitle(Blend_Full_Image_Preview_Activity.this.getString(R.string.photo) + " " + path).setMessage(getString(R.string.confirm_delete_dialog)).setNegativeButton(android.R.string.cancel, new DismissListener(imageDeleter)).setPositiveButton(android.R.string.ok, new DeleteImageListener(Blend_Full_Image_Preview_Activity.this, fromFile, imageDeleter)).show();
                }
            }
        });
        builder.setNegativeButton("No", new DeleteCancelListener());
        builder.create().show();
    }

}
