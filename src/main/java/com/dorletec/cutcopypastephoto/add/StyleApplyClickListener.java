/*
 * Each instance handles one item position: onClick reads mode, drawableIds and the editor from the
 * shared ShapeAdapter at click time and changes the editor accordingly. Mode 3 puts a mirrored
 * bitmap shader on tvText's paint. Mode 1 adds a DrawableSticker to stickerView and calls
 * editor.onBackPressed(). Every other mode sets or hides the imgBgblur overlay. Position 0 resets
 * instead in every mode except 1.
 */
package com.dorletec.cutcopypastephoto.add;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Applies the item at itemIndex from the adapter: a fill texture for the text, a sticker, or a
 * background overlay, chosen by mode.
 */
public final class StyleApplyClickListener implements View.OnClickListener {
    public final ActivityImageEditor.ShapeAdapter shapeAdapter;
    /**
     * Index into shapeAdapter.drawableIds; values out of range end in an ArrayIndexOutOfBoundsException
     * that is caught and logged.
     */
    public final int itemIndex;

    public StyleApplyClickListener(ActivityImageEditor.ShapeAdapter shapeAdapter, int itemIndex) {
        this.shapeAdapter = shapeAdapter;
        this.itemIndex = itemIndex;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onClick(View v) {
        // Read at click time rather than stored, so a listener follows whatever mode the adapter
        // holds when tapped.
        int mode = shapeAdapter.mode;
        int[] drawableIds = shapeAdapter.drawableIds;
        ActivityImageEditor editor = shapeAdapter.editor;
        try {
            if (mode == 3) {
                if (itemIndex==0) {
                    try {
                        editor.tvText.invalidate();
                        // The shader is removed first because a paint's shader takes precedence
                        // over its colour, so the white would not show otherwise.
                        editor.tvText.getPaint().setShader(null);
                        editor.tvText.setTextColor(Color.WHITE);
                        return;
                    } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException |
                             NullPointerException | StackOverflowError | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // reached for any other index, and also when resetting to plain white failed
                Bitmap shaderfill = BitmapFactory.decodeResource(editor.getResources(), drawableIds[itemIndex]);
                // MIRROR tiling flips the bitmap on each repeat along both axes, so a texture
                // smaller than the text still fills it; for example, mode 3 with itemIndex 2
                // decodes drawableIds[2] and tiles it.
                editor.shader = new BitmapShader(shaderfill, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                editor.tvText.getPaint().setShader(editor.shader);
                editor.tvText.invalidate();
            } else if (mode == 1) {
                StickerView stickerView = editor.stickerView;
                DrawableSticker sticker = new DrawableSticker(ContextCompat.getDrawable(editor, drawableIds[itemIndex]));
                stickerView.addSticker(sticker);
                // Called after the sticker is added, so the sticker stays even if this back
                // handling throws.
                editor.onBackPressed();
            } else if (itemIndex == 0) {
                editor.imgBgblur.setVisibility(View.GONE);
            } else {
                editor.imgBgblur.setImageResource(drawableIds[itemIndex]);
                editor.imgBgblur.setVisibility(View.VISIBLE);
            }
        } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException |
                 NullPointerException | StackOverflowError | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
