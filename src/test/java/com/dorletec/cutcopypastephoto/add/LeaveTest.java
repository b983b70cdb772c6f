/*
 * Checks leaving the editor. With no panel open, back shows a confirmation dialog. Its negative
 * button keeps the editor open and its positive button finishes it. With the filter or background
 * panel open, back only closes that panel and shows no dialog. leaveDialog takes the latest dialog
 * from ShadowDialog and checks that it is showing with the expected message.
 */
package com.dorletec.cutcopypastephoto.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorletec.cutcopypastephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Back with no panel open asks before leaving the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaveTest {
    @Test
    public void backAsksAndOnlyYesLeaves() {
        ActivityImageEditor editor = Editor.open();
        Editor.tap(editor.llback);
        AlertDialog dialog = leaveDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Editor.idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        // The second try uses the Imgback view rather than llback, so both controls must lead to
        // the same dialog.
        Editor.tap(editor.findViewById(R.id.Imgback));
        leaveDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Editor.idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backWithAPanelOpenClosesThePanelInstead() {
        ActivityImageEditor editor = Editor.open();
        Editor.tap(editor.llFilter);
        // Back is sent as onBackPressed, not as a tap, and must only hide Rvthumbnails.
        editor.onBackPressed();
        Editor.idle();
        assertEquals(View.GONE, editor.Rvthumbnails.getVisibility());
        Editor.tap(editor.llbackground);
        editor.onBackPressed();
        Editor.idle();
        assertEquals(View.GONE, editor.llPanel.getVisibility());
        // A null latest dialog means that no dialog was shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(editor.isFinishing());
    }

    private static AlertDialog leaveDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Leave this page ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }
}
