/*
 * Shows a full-screen splash layout, makes sure the app can read images, then after a three-second
 * delay opens Activity_Start_App, showing AppOpenManager's loaded app-open ad first when one is
 * available and none is already on screen. On API 33 and above the single READ_MEDIA_IMAGES
 * permission is checked; on API 23 to 32 both external storage permissions are checked; below 23
 * no check runs. The request methods, the denied dialog and the API 33 branch of onCreate clear
 * AppOpenManager's shared isShowingAd flag and loaded appOpenAd before prompting. A denial leads
 * to a dialog that either opens the app's settings page, asking again on return, or finishes the
 * activity.
 */
package com.dorletec.cutcopypastephoto;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class Activity_Splash extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Posts NextScreenRunnable to run after 3000 ms, which is 3 seconds. The no-argument Handler
     * binds to the calling thread's Looper, so callers must be on a thread that has one, such as
     * the main thread.
     */
    public final void openNextScreenDelayed() {
        new Handler().postDelayed(new NextScreenRunnable(), 3000L);
    }

    /**
     * Asks for both storage permissions through Dexter. The listener opens the next screen only
     * when every permission in the report is granted, and otherwise shows the denied dialog. Both
     * if statements test the same condition, so exactly one branch runs per report.
     */
    public final void requestStoragePermissions() {
        AppOpenManager.isShowingAd = false;
        AppOpenManager.appOpenAd = null;
        Dexter.withActivity(this)
                .withPermissions(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing the token lets the request go on to the system prompt without
                        // showing any rationale screen of its own.
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                            showPermissionDeniedDialog();
                        }
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            openNextScreenDelayed();
                        }
                    }
                }).check();
    }

    /**
     * Same flow as requestStoragePermissions, but for the single READ_MEDIA_IMAGES permission used
     * from API 33. A denied result still goes to showPermissionDeniedDialog.
     */
    public final void requestMediaImagesPermission() {
        AppOpenManager.isShowingAd = false;
        AppOpenManager.appOpenAd = null;
        Dexter.withActivity(this)
                .withPermissions("android.permission.READ_MEDIA_IMAGES")
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                            showPermissionDeniedDialog();
                        }
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            openNextScreenDelayed();
                        }
                    }
                }).check();
    }

    /**
     * Offers two ways out after a denial. The positive button opens this app's system settings
     * page with request code 123, which onActivityResult uses to ask again. The negative button
     * finishes the splash without moving on.
     */
    public final void showPermissionDeniedDialog() {
        AppOpenManager.isShowingAd = false;
        AppOpenManager.appOpenAd = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.permission));
        builder.setMessage(getString(R.string.permission_des));
        builder.setPositiveButton(getString(R.string.action_settings), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
                AppOpenManager.isShowingAd = false;
                AppOpenManager.appOpenAd = null;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package" scheme with this app's package name targets its own details page
                // in system settings.
                intent.setData(Uri.fromParts("package", Activity_Splash.this.getPackageName(), null));
                // Request code 123 is the value onActivityResult matches to run the permission
                // request again once the user comes back.
                Activity_Splash.this.startActivityForResult(intent, 123);
            }
        });
        builder.setNegativeButton(getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
                Activity_Splash.this.finish();
            }
        });
        builder.create().show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 123) {
            if (Build.VERSION.SDK_INT >= 33) {
                requestMediaImagesPermission();
            } else {
                requestStoragePermissions();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Runtime permissions start at API 23; below that the code falls through to the delayed
        // next screen with no check. Example: on API 30 with only READ_EXTERNAL_STORAGE granted,
        // the combined check fails and requestStoragePermissions runs.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 33) {
                AppOpenManager.isShowingAd = false;
                AppOpenManager.appOpenAd = null;
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                    openNextScreenDelayed();
                } else {
                    requestMediaImagesPermission();
                }
                // Returning here stops the call at the end of the method, which would otherwise
                // schedule a second delayed navigation.
                return;
            } else if (!(ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
                requestStoragePermissions();
                return;
            }
        }
        openNextScreenDelayed();
    }

    @Override
    @SuppressLint({"Override"})
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        if (requestCode == 101) {
            AppOpenManager.isShowingAd = false;
            AppOpenManager.appOpenAd = null;
            openNextScreenDelayed();
        }
    }

    /**
     * Runs after the splash delay and chooses between showing the app-open ad and going straight
     * to Activity_Start_App. Either way the splash ends with startActivity and finish; in the ad
     * case this happens only after the ad is dismissed or fails to show.
     */
    public final class NextScreenRunnable implements Runnable {
        @Override
        public final void run() {
            boolean showingAd = AppOpenManager.isShowingAd;
            Activity_Splash activity_Splash = Activity_Splash.this;
            // An ad is shown only when none is on screen and one is loaded. The request paths
            // clear the loaded ad, so after a permission prompt one shows only if it loads in time.
            if (!showingAd && AppOpenManager.isAdAvailable()) {
                // The callback is set before show so that dismissal and a failed show both go on
                // to Activity_Start_App; without it the splash would stay behind the ad with no
                // navigation.
                AppOpenManager.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        // Clearing the ad and the flag before loadAd lets the manager fetch a
                        // fresh ad for the next opening.
                        AppOpenManager.appOpenAd = null;
                        AppOpenManager.isShowingAd = false;
                        AppOpenManager.loadAd();
                        NextScreenRunnable.this.getSplash().startActivity(new Intent(NextScreenRunnable.this.getSplash(), Activity_Start_App.class));
                        NextScreenRunnable.this.getSplash().finish();
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        NextScreenRunnable.this.getSplash().startActivity(new Intent(NextScreenRunnable.this.getSplash(), Activity_Start_App.class));
                        NextScreenRunnable.this.getSplash().finish();
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        // Sets the shared flag so other code sees an ad on screen until dismissal
                        // resets it.
                        AppOpenManager.isShowingAd = true;
                    }
                });
                AppOpenManager.appOpenAd.show(activity_Splash);
                return;
            }
            activity_Splash.startActivity(new Intent(Activity_Splash.this, Activity_Start_App.class));
            activity_Splash.finish();
        }

        final Activity_Splash getSplash() {
            return Activity_Splash.this;
        }
    }
}
