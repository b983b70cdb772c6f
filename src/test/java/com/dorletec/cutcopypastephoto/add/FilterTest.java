/*
 * Checks the filter list. Tapping a filter must replace the bitmap shown in imgBg with the cut-out
 * seen through that filter. Tapping another filter must start again from the unfiltered picture
 * and not filter the filtered one. Pixel 50,50 is the centre of the disc in the 100x100 picture
 * that Editor builds, so it shows the filter's effect. Pixel 0,0 lies on the transparent ground.
 */
package com.dorletec.cutcopypastephoto.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.dorletec.cutcopypastephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The filter list shows the cut-out through the tapped filter, always from the unfiltered picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterTest {
    @Test
    public void aTappedFilterShowsTheCutOutThroughItWithoutStacking() {
        ActivityImageEditor editor = Editor.open();
        Editor.tap(editor.llFilter);
        assertEquals(View.VISIBLE, editor.Rvthumbnails.getVisibility());
        assertEquals(21, editor.Rvthumbnails.getAdapter().getItemCount());

        // The colour at position 6 must differ from the plain disc colour and must also be what
        // the drawn screen shows at its centre.
        Editor.tapItem(editor.Rvthumbnails, 6);
        int autumn = shown(editor).getPixel(50, 50);
        assertNotEquals(Editor.CUT, autumn);
        Bitmap screen = Editor.draw(editor.cardScreen);
        assertEquals(autumn, screen.getPixel(screen.getWidth() / 2, screen.getHeight() / 2));

        Editor.tapItem(editor.Rvthumbnails, 4);
        TextView name = editor.Rvthumbnails.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.filter_name);
        assertEquals("B&W", name.getText().toString());
        int grey = shown(editor).getPixel(50, 50);
        // Equal red, green and blue channels mean the B&W filter produced a grey.
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        // the erased ground stays clear, so the background still shows around the cut-out
        assertEquals(0, Color.alpha(shown(editor).getPixel(0, 0)));

        // Going back to position 6 must give exactly the first autumn colour, which would differ
        // if the filter were stacked on B&W. Position 0 must give back the plain disc colour.
        Editor.tapItem(editor.Rvthumbnails, 6);
        assertEquals(autumn, shown(editor).getPixel(50, 50));
        Editor.tapItem(editor.Rvthumbnails, 0);
        assertEquals(Editor.CUT, shown(editor).getPixel(50, 50));
    }

    private static Bitmap shown(ActivityImageEditor editor) {
        // The cast means the filter result must be set on imgBg as a BitmapDrawable.
        return ((BitmapDrawable) editor.imgBg.getDrawable()).getBitmap();
    }
}
