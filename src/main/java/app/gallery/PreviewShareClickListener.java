/*
 * Click handler that shares the preview activity's current image through the system chooser. It
 * resets AppOpenManager's static ad fields first, then wraps imagePath in a FileProvider content
 * URI and adds a fixed text. Any exception is only printed, for example the NullPointerException
 * from new File when imagePath is null.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dorletec.cutcopypastephoto.AppOpenManager;
import com.dorletec.cutcopypastephoto.Full_Image_Preview_Activity;

import java.io.File;

public final class PreviewShareClickListener implements View.OnClickListener {
    public final Full_Image_Preview_Activity activity;

    public PreviewShareClickListener(Full_Image_Preview_Activity full_Image_Preview_Activity) {
        this.activity = full_Image_Preview_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Full_Image_Preview_Activity full_Image_Preview_Activity = this.activity;
        try {
            AppOpenManager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.TEXT", "Hey! Check Out Cut Cut - CutOut & Photo Background Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device galleryhttps://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
            // The authority is the package name plus ".provider", so it must match a declared
            // FileProvider, and the file must lie under one of its configured paths; otherwise
            // getUriForFile throws and the catch below swallows it.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(full_Image_Preview_Activity.getApplicationContext(), full_Image_Preview_Activity.getPackageName() + ".provider", new File(full_Image_Preview_Activity.imagePath)));
            full_Image_Preview_Activity.startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
