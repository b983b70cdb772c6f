/*
 * Click handler that calls the preview activity's open method and catches any Exception,
 * OutOfMemoryError or StackOverflowError from it, printing the stack trace so that a failed open
 * does not end the app.
 */
package app.gallery;

import android.annotation.TargetApi;
import android.view.View;

import com.dorletec.cutcopypastephoto.Full_Image_Preview_Activity;

public final class OpenClickListener implements View.OnClickListener {
    public final Full_Image_Preview_Activity activity;

    public OpenClickListener(Full_Image_Preview_Activity full_Image_Preview_Activity) {
        this.activity = full_Image_Preview_Activity;
    }

    @Override // android.view.View.OnClickListener
    @TargetApi(19)
    public final void onClick(View view) {
        try {
            this.activity.open(view);
        } catch (Exception | OutOfMemoryError | StackOverflowError e) {
            e.printStackTrace();
        }
    }
}
