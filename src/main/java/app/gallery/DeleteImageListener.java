/*
 * Positive-button handler of a delete confirmation dialog. It removes the media store row whose
 * file path matches the path of the given URI. On success it clears and closes the blend preview
 * screen, which it reaches through PreviewActivityRef, and either way a short toast reports the
 * outcome.
 */
package app.gallery;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import callbacks.DeleteCallback;

import com.dorletec.cutcopypastephoto.Blend_Full_Image_Preview_Activity;
import com.dorletec.cutcopypastephoto.R;

public final class DeleteImageListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final Uri uri;
    public final DeleteCallback callback;

    public DeleteImageListener(Blend_Full_Image_Preview_Activity blend_Full_Image_Preview_Activity, Uri uri, PreviewActivityRef previewActivityRef) {
        this.context = blend_Full_Image_Preview_Activity;
        this.uri = uri;
        this.callback = previewActivityRef;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        String string;
        // The delete targets the external files table by its _data path column, so the URI's path
        // must be a plain file path; the returned row count decides the outcome, and zero means
        // nothing matched.
        if (context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{this.uri.getPath()}) > 0) {
            string = context.getString(R.string.delete_success);
            if (callback != null) {
                // Clear the preview and close the screen once the file is gone
                Blend_Full_Image_Preview_Activity activity = ((PreviewActivityRef) callback).activity;
                try {
                    activity.imagePath = null;
                    activity.resultImageView.setImageBitmap(null);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            string = context.getString(R.string.delete_failed);
        }
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }
}
