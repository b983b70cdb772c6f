/*
 * Follows the quote picker across three activities. The editor starts the category list for a
 * result with request code 33, and the category list starts the quote list with the same code.
 * Each hop's result is handed back by hand with receiveResult. A picked quote must end up in both
 * tvText and edttext. A cancelled quote list must leave the category list open and the typed text
 * unchanged. A category with no quote list must give an empty screen.
 */
package com.dorletec.cutcopypastephoto.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorletec.cutcopypastephoto.ActivityLifofCategory;
import com.dorletec.cutcopypastephoto.ActivityLifofquotes;
import com.dorletec.cutcopypastephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** A quote picked from a category comes back into the editor's text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotesTest {
    @Test
    public void aTappedQuoteBecomesTheText() {
        ActivityImageEditor editor = Editor.open();
        Editor.tap(editor.lltexteditor);
        // The text tool is opened first, then llCahngeText must start ActivityLifofCategory for a
        // result.
        Editor.tap(editor.llCahngeText);
        ShadowActivity.IntentForResult toCategories = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ActivityLifofCategory.class.getName(), toCategories.intent.getComponent().getClassName());
        assertEquals(33, toCategories.requestCode);

        // The captured intent is built into a real activity with setup, so the activity is created
        // before its list is read.
        ActivityLifofCategory categories = Robolectric.buildActivity(ActivityLifofCategory.class, toCategories.intent).setup().get();
        RecyclerView categoryList = categories.findViewById(R.id.RvCatlist);
        assertEquals(18, categoryList.getAdapter().getItemCount());
        // The list size and the picked text are checked against goodNightQuotes, so category 3 is
        // expected to open those quotes.
        Editor.tapItem(categoryList, 3);
        ShadowActivity.IntentForResult toQuotes = shadowOf(categories).getNextStartedActivityForResult();
        assertEquals(33, toQuotes.requestCode);

        ActivityLifofquotes quotes = Robolectric.buildActivity(ActivityLifofquotes.class, toQuotes.intent).setup().get();
        // Idling lets work posted during setup finish before the list is counted.
        Editor.idle();
        RecyclerView quoteList = quotes.findViewById(R.id.RvCatlist);
        assertEquals(quotes.goodNightQuotes.length, quoteList.getAdapter().getItemCount());
        Editor.tapItem(quoteList, 1);
        // Tapping a quote must finish the quote screen with a result straight away.
        assertTrue(quotes.isFinishing());

        // The quote screen's result goes to the category screen, which must then finish too. Its
        // own result is then passed on to the editor.
        shadowOf(categories).receiveResult(toQuotes.intent, shadowOf(quotes).getResultCode(), shadowOf(quotes).getResultIntent());
        assertTrue(categories.isFinishing());
        shadowOf(editor).receiveResult(toCategories.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals(quotes.goodNightQuotes[1], editor.tvText.getText().toString());
        assertEquals(quotes.goodNightQuotes[1], editor.edttext.getText().toString());
    }

    @Test
    public void goingBackWithoutAQuoteKeepsTheText() {
        ActivityImageEditor editor = Editor.open();
        Editor.tap(editor.lltexteditor);
        editor.edttext.setText("Hello");
        Editor.tap(editor.llCahngeText);
        Intent toCategories = shadowOf(editor).getNextStartedActivityForResult().intent;
        ActivityLifofCategory categories = Robolectric.buildActivity(ActivityLifofCategory.class, toCategories).setup().get();
        Editor.tapItem((RecyclerView) categories.findViewById(R.id.RvCatlist), 0);
        Intent toQuotes = shadowOf(categories).getNextStartedActivityForResult().intent;
        // A cancelled result with no intent must not finish the category screen. Its back button
        // then finishes it, and whatever result it sets must leave the editor's text at Hello.
        shadowOf(categories).receiveResult(toQuotes, Activity.RESULT_CANCELED, null);
        assertFalse(categories.isFinishing());
        categories.findViewById(R.id.Imgback).performClick();
        shadowOf(editor).receiveResult(toCategories, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("Hello", editor.tvText.getText().toString());
    }

    @Test
    public void aCategoryWithNoListShowsAnEmptyList() {
        // 18 equals the number of categories counted above. For it, the screen must set no adapter
        // and show no rows, but still set its title.
        Intent intent = new Intent().putExtra("quotes", 18);
        ActivityLifofquotes quotes = Robolectric.buildActivity(ActivityLifofquotes.class, intent).setup().get();
        Editor.idle();
        RecyclerView quoteList = quotes.findViewById(R.id.RvCatlist);
        assertNull(quoteList.getAdapter());
        assertEquals(0, quoteList.getChildCount());
        assertEquals("Background Cut Out", ((TextView) quotes.findViewById(R.id.tvtitle)).getText().toString());
    }
}
