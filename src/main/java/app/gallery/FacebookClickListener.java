/*
 * Click handler that hands the tap and its view to the preview activity's Facebook method, so the
 * work itself stays in that activity.
 */
package app.gallery;

import android.view.View;

import com.dorletec.cutcopypastephoto.Full_Image_Preview_Activity;

public final class FacebookClickListener implements View.OnClickListener {
    public final Full_Image_Preview_Activity activity;

    public FacebookClickListener(Full_Image_Preview_Activity full_Image_Preview_Activity) {
        this.activity = full_Image_Preview_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.Facebook(view);
    }
}
