/*
 * Created by ImageShapeAdapter with a position. A click sets the editor's imgtemp to the drawable
 * resource stored at that position in backgroundImages.
 */
package com.dorletec.cutcopypastephoto.add;

import android.annotation.SuppressLint;
import android.view.View;

public final class ResourceImageClickListener implements View.OnClickListener {
    public final ActivityImageEditor.ImageShapeAdapter owner;
    /**
     * Must be a valid index into backgroundImages, or the click throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int index;

    public ResourceImageClickListener(ActivityImageEditor.ImageShapeAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final void onClick(View v) {
        ActivityImageEditor context = owner.editor;
        context.imgtemp.setImageResource(context.backgroundImages[this.index]);
    }
}
