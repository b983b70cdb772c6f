/*
 * Click handler that forwards a tap to the preview activity's onBackPressed, so the on-screen back
 * button acts like the system back key.
 */
package app.gallery;

import android.view.View;

import com.dorletec.cutcopypastephoto.Full_Image_Preview_Activity;

public final class BackClickListener implements View.OnClickListener {
    public final Full_Image_Preview_Activity activity;

    public BackClickListener(Full_Image_Preview_Activity full_Image_Preview_Activity) {
        this.activity = full_Image_Preview_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
