/*
 * Finishes a successful save once the progress dialog closes: it toasts the saved path and inserts
 * a MediaStore image row whose data column holds the file's absolute path. It reads filePath,
 * which SaveImageRunnable sets before dismissing. On failure, SaveImageRunnable removes this
 * listener before dismissing, so only a written file reaches this code.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dorletec.cutcopypastephoto.R;

import java.io.File;

public final class SaveDismissListener implements DialogInterface.OnDismissListener {
    public final SaveButtonListener listener;

    public SaveDismissListener(SaveButtonListener saveButtonListener) {
        this.listener = saveButtonListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Toast.makeText(this.listener.editor.getApplicationContext(), new StringBuilder(String.valueOf(this.listener.editor.getString(R.string.saved).toString())).append(" ").append(this.listener.editor.filePath).toString(), Toast.LENGTH_SHORT).show();
        Context context = this.listener.editor;
        File file = new File(this.listener.editor.filePath);
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", file.getAbsolutePath());
            contentValues.put("mime_type", "image/*");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
