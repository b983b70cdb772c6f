/*
 * Writes the composed picture to storage off the UI thread. It makes sure a folder under the
 * public DCIM directory exists, names the file after the current time in milliseconds, and stores
 * the full path in the editor's filePath and in ImageHolder.imagePath before writing. A written
 * file ends with the progress dialog being dismissed, which runs SaveDismissListener. A missing
 * folder or a failed write goes through failed instead, which closes the dialog without that
 * listener.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import common.ImageHolder;

import com.dorletec.cutcopypastephoto.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SaveImageRunnable implements Runnable {
    public final SaveButtonListener listener;
    public final Bitmap bmOverlay;
    public final ProgressDialog pd;

    public SaveImageRunnable(SaveButtonListener saveButtonListener, Bitmap bitmap, ProgressDialog progressDialog) {
        this.listener = saveButtonListener;
        this.bmOverlay = bitmap;
        this.pd = progressDialog;
    }

    @Override
    public final void run() {
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Cut Out Background Eraser" + File.separator + this.listener.editor.getString(R.string.blend));
            // The folder may already exist; mkdirs also creates any missing parents, and if
            // neither holds the code drops to the directory error below.
            if (file.exists() || file.mkdirs()) {
                // Millisecond names keep saves apart unless two land in the same millisecond.
                this.listener.editor.fileName = "Photo_" + System.currentTimeMillis() + ".png";
                Photo_Editor photo_Editor = this.listener.editor;
                photo_Editor.filePath = file.getPath() + File.separator + this.listener.editor.fileName;
                // Both paths are set before the write, so they name the file even if writing then
                // fails.
                ImageHolder.imagePath = this.listener.editor.filePath;
                File file2 = new File(this.listener.editor.filePath);
                try {
                    if (!file2.exists()) {
                        file2.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        // PNG is lossless, so the quality argument has no effect; a false return
                        // becomes an IOException so it takes the failure path.
                        if (!bmOverlay.compress(Bitmap.CompressFormat.PNG, 10, fileOutputStream)) throw new IOException("PNG not written");
                        fileOutputStream.flush();
                    } finally {
                        // Closing in finally releases the stream whether or not compress
                        // succeeded.
                        fileOutputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // As when the folder is missing: the user is told, and the dialog closes
                    // without announcing or listing a file.
                    failed("Can't save image.");
                    return;
                }
                // The dialog stays up at least 5 seconds after a successful write.
                Thread.sleep(5000);
                // Dialog.dismiss can be called from this background thread, and it runs the
                // dismiss listener.
                pd.dismiss();
                return;
            }
            Log.d("", "Can't create directory to save image.");
            // Reached only when the folder neither exists nor could be created.
            failed("Can't create directory to save image.");
        } catch (Exception e2) {
        }
    }

    /**
     * The toast is shown on the UI thread, and the dialog is closed there without the saved-file
     * steps of its dismiss listener.
     */
    private void failed(final String message) {
        this.listener.editor.runOnUiThread(new Runnable() {
            public void run() {
                pd.setOnDismissListener(null);
                pd.dismiss();
                Toast.makeText(listener.editor.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
