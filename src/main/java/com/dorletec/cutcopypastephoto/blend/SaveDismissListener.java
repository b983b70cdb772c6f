package com.dorletec.cutcopypastephoto.blend;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dorletec.cutcopypastephoto.R;

import java.io.File;

/**
 * After saving, shows the saved path and registers the file with MediaStore so it appears in the
 * gallery.
 */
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
            // The file is registered by its name and its folder under external storage (the
            // provider refuses a written _data path).
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, file.getParent().substring(Environment.getExternalStorageDirectory().getPath().length() + 1));
            contentValues.put("mime_type", "image/png");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
