/*
 * Wraps the blend preview activity as a DeleteCallback, so DeleteImageListener can reach that
 * activity after a successful delete.
 */
package app.gallery;

import callbacks.DeleteCallback;

import com.dorletec.cutcopypastephoto.Blend_Full_Image_Preview_Activity;

public final class PreviewActivityRef implements DeleteCallback {
    public final Blend_Full_Image_Preview_Activity activity;

    public PreviewActivityRef(Blend_Full_Image_Preview_Activity blend_Full_Image_Preview_Activity) {
        this.activity = blend_Full_Image_Preview_Activity;
    }
}
