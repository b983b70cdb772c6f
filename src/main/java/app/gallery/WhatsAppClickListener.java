/*
 * Click handler on the preview screen that first writes the target package into the activity's
 * packageName field, so the activity keeps that value afterwards, and then uses the field for both
 * the install check and the intent. The image goes as a FileProvider content URI for imagePath,
 * with a fixed text. AppOpenManager's static ad fields are reset before anything else.
 */
package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dorletec.cutcopypastephoto.AppOpenManager;
import com.dorletec.cutcopypastephoto.Full_Image_Preview_Activity;

import java.io.File;

/**
 * Sends the preview image straight to the package named in packageName, without a chooser, but
 * only if that package is installed.
 */
public final class WhatsAppClickListener implements View.OnClickListener {
    public final Full_Image_Preview_Activity activity;

    public WhatsAppClickListener(Full_Image_Preview_Activity full_Image_Preview_Activity) {
        this.activity = full_Image_Preview_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        Full_Image_Preview_Activity full_Image_Preview_Activity = this.activity;
        full_Image_Preview_Activity.packageName = "com.whatsapp";
        Context applicationContext = full_Image_Preview_Activity.getApplicationContext();
        String str = full_Image_Preview_Activity.packageName;
        boolean z = false;
        // Check whether the target app is installed
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line proves it is installed; flags 0 asks for no extra details.
            applicationContext.getPackageManager().getPackageInfo(str, 0);
            z = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (z) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.TEXT", "Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device galleryhttps://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(full_Image_Preview_Activity.getApplicationContext(), full_Image_Preview_Activity.getPackageName() + ".provider", new File(full_Image_Preview_Activity.imagePath)));
                // setPackage limits the send to that one app; if it has no matching activity,
                // startActivity throws ActivityNotFoundException, which is caught below.
                intent.setPackage(full_Image_Preview_Activity.packageName);
                full_Image_Preview_Activity.startActivity(intent);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(full_Image_Preview_Activity.getApplicationContext(), "Whatsapp app is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
