/*
 * Checks the text tools. Typing into edttext must update tvText at once, and done turns the text
 * into a sticker, seen as dark pixels that ink counts over stickerView. The seek bars, font list,
 * alignment button, colour lists and remove button must each change the matching property of
 * tvText. The suggestions must be the saved favourites, four by default, and must gain the typed
 * text once an editor holding it is destroyed. With the text tool open, a first back closes the
 * input card and a second asks whether to add the text: yes makes a sticker and no makes none.
 */
package com.dorletec.cutcopypastephoto.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.encoding.ModelManager;
import app.fontcolor.FavoriteItem;
import app.fontcolor.FavoritesStore;
import common.ImageHolder;

/** The text tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {
    @Test
    public void typedTextShowsAndDoneMakesItASticker() {
        ActivityImageEditor editor = Editor.open();
        Editor.tap(editor.lltexteditor);
        assertEquals(View.VISIBLE, editor.txtscrollView.getVisibility());
        assertEquals(View.GONE, editor.scrollView.getVisibility());
        assertEquals(View.VISIBLE, editor.Cardtext.getVisibility());
        editor.edttext.setText("Hello");
        assertEquals("Hello", editor.tvText.getText().toString());
        // Before done the text lives only in tvText, so stickerView must have no ink.
        assertEquals(0, ink(editor));

        Editor.tap(editor.imgtextdone);
        assertEquals(View.GONE, editor.Rltextview.getVisibility());
        assertEquals(View.VISIBLE, editor.scrollView.getVisibility());
        assertEquals(View.VISIBLE, editor.imgdone.getVisibility());
        // More than 200 dark pixels means the letters are now drawn in stickerView.
        assertTrue(ink(editor) > 200);
    }

    @Test
    public void suggestionsAreTheFavouritesOrFourDefaults() {
        // start returns the controller, so the test can take this editor through pause, stop and
        // destroy.
        ActivityController<ActivityImageEditor> editor = Editor.start();
        assertEquals("Good Morning,Good Night,Happy Birthday,Congratulations", suggestions(editor.get()));
        editor.get().edttext.setText("Hello");
        // Destroying the editor after typing must store Hello, so the next editor lists it after
        // the four defaults.
        editor.pause().stop().destroy();
        assertEquals("Good Morning,Good Night,Happy Birthday,Congratulations,Hello", suggestions(Editor.open()));
    }

    @Test
    public void anEditorLeftWithoutTypingAddsNoSuggestion() {
        Editor.start().pause().stop().destroy();
        // An editor destroyed with nothing typed must leave only the four defaults saved.
        assertEquals(4, FavoritesStore.loadFavorites(RuntimeEnvironment.getApplication()).size());
    }

    @Test
    public void sizeSpacingFontAlignmentPaddingAndRemoveActOnTheText() {
        ActivityImageEditor editor = Editor.open();
        Editor.tap(editor.lltexteditor);
        editor.edttext.setText("Hello");
        // Progress 50 must give a text size of 50 px, progress 20 a letter spacing of 0.2 em, and
        // progress 12 a padding of 12 px.
        editor.seekbartextsize.setProgress(50);
        assertEquals(50f, editor.tvText.getTextSize(), 0.01f);
        editor.seekbartextspace.setProgress(20);
        assertEquals(0.2f, editor.tvText.getLetterSpacing(), 0.001f);
        editor.seekbartextpadding.setProgress(12);
        assertEquals(12, editor.tvText.getPaddingLeft());
        assertEquals(12, editor.tvText.getPaddingBottom());

        Editor.tap(editor.llTextstyle);
        assertEquals(View.VISIBLE, editor.RvFontlist.getVisibility());
        // There must be one font entry for each file in ImageHolder.fontFiles.
        assertEquals(ImageHolder.fontFiles.length, editor.RvFontlist.getAdapter().getItemCount());
        Editor.tapItem(editor.RvFontlist, 1);
        // Rather than comparing typefaces, the width of Hello measured with fontFiles[1] loaded
        // from the assets must match tvText's paint.
        Paint mono = new Paint(editor.tvText.getPaint());
        mono.setTypeface(Typeface.createFromAsset(editor.getAssets(), ImageHolder.fontFiles[1]));
        assertEquals(mono.measureText("Hello"), editor.tvText.getPaint().measureText("Hello"), 0.01f);

        // Each tap on llTextalign moves to the next gravity in this order: left, top, right, then
        // centre.
        int[] gravities = {Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL, Gravity.CENTER};
        for (int gravity : gravities) {
            Editor.tap(editor.llTextalign);
            assertEquals(gravity, editor.tvText.getGravity());
        }

        // Remove must hide tvText and leave it holding currentText.
        Editor.tap(editor.llremovetext);
        assertEquals(View.GONE, editor.tvText.getVisibility());
        assertEquals(editor.currentText, editor.tvText.getText().toString());
    }

    @Test
    public void onlyBasicLatinTextCanBeSpaced() {
        ActivityImageEditor editor = Editor.open();
        Editor.tap(editor.lltexteditor);
        // A Devanagari word must disable the spacing bar and dim it to 0.4, and Latin text must
        // turn it back on at full alpha.
        editor.edttext.setText("नमस्ते");
        assertFalse(editor.seekbartextspace.isEnabled());
        assertEquals(0.4f, editor.seekbartextspace.getAlpha(), 0.001f);
        editor.edttext.setText("Hi");
        assertTrue(editor.seekbartextspace.isEnabled());
        assertEquals(1f, editor.seekbartextspace.getAlpha(), 0.001f);
    }

    @Test
    public void colourShadeBackgroundShadowAndOutlineActOnTheText() {
        ActivityImageEditor editor = Editor.open();
        Editor.tap(editor.lltexteditor);
        editor.edttext.setText("Hello");
        Editor.tap(editor.llTextColor);
        assertEquals(View.VISIBLE, editor.Llcolor.getVisibility());
        assertEquals(View.VISIBLE, editor.seekBarColorPicker.getVisibility());
        Editor.tapItem(editor.Rvcolorlist, 4);
        // Colour list position i maps to ModelManager.colors[i].
        assertEquals(ModelManager.colors[4], editor.tvText.getCurrentTextColor());
        // Half way along the shade bar, the text colour must be the picked colour blended half way
        // to white.
        editor.seekBarColorPicker.setProgress(editor.seekBarColorPicker.getMax() / 2);
        int shade = ColorUtils.blendARGB(ModelManager.colors[4], Color.WHITE, 0.5f);
        assertEquals(shade, editor.tvText.getCurrentTextColor());

        Editor.tap(editor.llTextbackground);
        Editor.tapItem(editor.Rvcolorlist, 9);
        // The background colour goes into tvText's ColorDrawable and must leave the text colour's
        // shade as it was.
        assertEquals(ModelManager.colors[9], ((ColorDrawable) editor.tvText.getBackground()).getColor());
        assertEquals(shade, editor.tvText.getCurrentTextColor());

        Editor.tap(editor.llTextshadow);
        assertEquals(View.VISIBLE, editor.seekBarshadowcolor.getVisibility());
        Editor.tapItem(editor.Rvcolorlist, 2);
        // Shadow progress 9 must give a shadow offset of 9 on both axes, in the colour at position
        // 2.
        editor.seekBarshadowcolor.setProgress(9);
        assertEquals(ModelManager.colors[2], editor.tvText.getShadowColor());
        assertEquals(9f, editor.tvText.getShadowDx(), 0.01f);
        assertEquals(9f, editor.tvText.getShadowDy(), 0.01f);

        Editor.tap(editor.llborder);
        assertEquals(View.VISIBLE, editor.borderSeekbar.getVisibility());
        Editor.tapItem(editor.Rvcolorlist, 13);
        editor.borderSeekbar.setProgress(1);
        // The outline is measured as pixels of exactly colors[13] in the drawn text view. Width 6
        // must add more than 100 such pixels over width 1 and keep the shade as the text colour.
        int thin = count(Editor.draw(editor.tvText), ModelManager.colors[13]);
        editor.borderSeekbar.setProgress(6);
        assertTrue(count(Editor.draw(editor.tvText), ModelManager.colors[13]) > thin + 100);
        assertEquals(shade, editor.tvText.getCurrentTextColor());
    }

    @Test
    public void backWithTheTextToolOpenAsksWhetherToAddTheText() {
        ActivityImageEditor editor = Editor.open();
        Editor.tap(editor.lltexteditor);
        editor.edttext.setText("Hello");
        editor.onBackPressed(); // closes the input card
        Editor.idle();
        // The second back, sent inside askToAdd, brings up the dialog. Yes must close the text
        // tool and add the text as a sticker.
        AlertDialog dialog = askToAdd(editor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Editor.idle();
        assertEquals(View.GONE, editor.txtscrollView.getVisibility());
        assertTrue(ink(editor) > 200);

        // A second editor checks the no answer: the tool and the text view close, the done button
        // shows and no sticker is drawn.
        ActivityImageEditor other = Editor.open();
        Editor.tap(other.lltexteditor);
        other.edttext.setText("Hello");
        other.onBackPressed();
        Editor.idle();
        askToAdd(other).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Editor.idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, other.txtscrollView.getVisibility());
        assertEquals(View.GONE, other.Rltextview.getVisibility());
        assertEquals(View.VISIBLE, other.imgdone.getVisibility());
        assertEquals(0, ink(other));
    }

    private static AlertDialog askToAdd(ActivityImageEditor editor) {
        // Sends one more back press, then checks that the dialog it brings up is showing with the
        // add-text question before returning it.
        editor.onBackPressed();
        Editor.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Would you like to add this text on photo ?", message.getText().toString());
        return dialog;
    }

    private static String suggestions(ActivityImageEditor editor) {
        // Joins the autocomplete adapter's items with commas, in adapter order, so the test can
        // compare them as one string.
        ListAdapter adapter = editor.edttext.getAdapter();
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            list.append(i == 0 ? "" : ",").append(adapter.getItem(i));
        }
        return list.toString();
    }

    /** Dark pixels the sticker view draws: the letters of a text sticker. */
    private static int ink(ActivityImageEditor editor) {
        Bitmap drawn = Editor.draw(editor.stickerView);
        int dark = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int pixel = drawn.getPixel(x, y);
                // A pixel counts as dark when its alpha is above 128 and its red is below 100.
                dark += Color.alpha(pixel) > 128 && Color.red(pixel) < 100 ? 1 : 0;
            }
        }
        return dark;
    }

    private static int count(Bitmap bitmap, int colour) {
        int found = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only exact colour matches count, so edge pixels mixed by anti-aliasing are left
                // out.
                found += bitmap.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return found;
    }
}
