/*
 * Closes the wallpaper confirmation dialog on No, so the current wallpaper stays unchanged.
 */
package com.dorletec.cutcopypastephoto;

import android.content.DialogInterface;

public final class WallpaperCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
