/*
 * Drives My_Creation_Fragment_Activity in Robolectric over saved picture files and checks its two
 * tabs and each grid cell's delete, share and set-wallpaper actions. Before every test the
 * shadows' captured values are cleared and Saves writes a red and a blue picture to the cut-out
 * folder. open builds the activity and runs the main looper so the grids fill; the helpers reach
 * the first tab's grid, click a view inside a cell to get the dialog it opens, and click a dialog
 * button, idling again so its result lands. ScanShadow and WallpaperShadow capture scan requests
 * and the wallpaper set, and let the test finish a scan itself.
 */
package com.dorletec.cutcopypastephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.tabs.TabLayout;

import app.gallery.ImageAdapter;
import app.gallery.Saves;
import app.gallery.ScanShadow;
import app.gallery.WallpaperShadow;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My creations: the two tabs of saved pictures and each grid cell's actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {WallpaperShadow.class, ScanShadow.class})
public class GalleryTest {
    // Written red; expected after newer in the first grid, so it is cell 1.
    File older;
    // Written blue; expected first in the grid, so it is cell 0.
    File newer;

    @Before
    public void saveTwoCutOuts() throws Exception {
        // The capture fields are static, so they are cleared for the null checks made after a
        // cancel.
        WallpaperShadow.last = null;
        ScanShadow.listener = null;
        older = Saves.picture(R.string.autocut, "cut1000.jpg", Color.RED);
        newer = Saves.picture(R.string.autocut, "cut2000.png", Color.BLUE);
    }

    My_Creation_Fragment_Activity open() {
        My_Creation_Fragment_Activity activity = Robolectric.buildActivity(My_Creation_Fragment_Activity.class).setup().get();
        // Runs posted work so the fragments' grids are filled before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View page(My_Creation_Fragment_Activity activity, int tab) {
        // Assumes the fragment list is in tab order: index 0 is the cut-out page, 1 the blend
        // page.
        return activity.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    static GridView grid(My_Creation_Fragment_Activity activity) {
        return page(activity, 0).findViewById(R.id.image_back_grid);
    }

    static Dialog clickInCell(My_Creation_Fragment_Activity activity, int cell, int id) {
        // The cell index is the grid's child position; the latest dialog is returned, so the click
        // must open one.
        grid(activity).getChildAt(cell).findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idles so whatever the button posts has run before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsListTheSavedPicturesOfTheirFolderNewestFirst() throws Exception {
        // A .jpg of zeros that cannot decode and a real picture named .txt: neither may be listed,
        // so the count stays 2.
        try (FileOutputStream broken = new FileOutputStream(new File(older.getParentFile(), "cut3000.jpg"))) {
            broken.write(new byte[1024]);
        }
        Saves.picture(R.string.autocut, "cut4000.txt", Color.GREEN);
        My_Creation_Fragment_Activity activity = open();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("CutOut", tabs.getTabAt(0).getText());
        assertEquals("Blend", tabs.getTabAt(1).getText());
        GridView cutOuts = grid(activity);
        assertEquals(2, cutOuts.getAdapter().getCount());
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), ((ImageAdapter) cutOuts.getAdapter()).paths);
        assertEquals(View.GONE, page(activity, 0).findViewById(R.id.ivnophoto).getVisibility());
        // No blend save yet: its folder is missing.
        assertEquals(View.VISIBLE, page(activity, 1).findViewById(R.id.ivnophoto).getVisibility());
        assertEquals(0, ((GridView) page(activity, 1).findViewById(R.id.image_back_grid)).getCount());

        activity.findViewById(R.id.backbt).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyFolderShowsTheNoPhotoView() {
        // The folder still exists but holds no pictures.
        older.delete();
        newer.delete();
        My_Creation_Fragment_Activity activity = open();
        assertEquals(View.VISIBLE, page(activity, 0).findViewById(R.id.ivnophoto).getVisibility());
        assertEquals(0, grid(activity).getCount());
    }

    @Test
    public void aTapOnTheCellSharesThatPictureAndOnItsThumbnailPreviewsIt() {
        My_Creation_Fragment_Activity activity = open();
        GridView grid = grid(activity);
        View cell = grid.getChildAt(1);
        View thumbnail = cell.findViewById(R.id.Iv_details_img);

        // The frame around the thumbnail belongs to the grid's item tap.
        Saves.tap(grid, cell.getLeft() + 4, cell.getTop() + 4);
        // Cell 1 is older, so the share screen gets its file Uri as data.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share_Image_Activity.class.getName(), share.getComponent().getClassName());
        assertEquals(Uri.fromFile(older), share.getData());
        Share_Image_Activity shown = Robolectric.buildActivity(Share_Image_Activity.class, share).setup().get();
        assertEquals(Color.RED | 0xF, Saves.shownColor((ImageView) shown.findViewById(R.id.image)));
        assertEquals(Uri.fromFile(older).toString(), ((TextView) shown.findViewById(R.id.tvpath)).getText().toString());
        shown.findViewById(R.id.multiple).performClick();
        // The multiple button starts a chooser; the send intent it wraps carries a FileProvider
        // content Uri for the file, not the file Uri.
        Intent sent = shadowOf(shown).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(FileProvider.getUriForFile(shown, "com.dorletec.cutcopypastephoto.provider", older), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // Centre of the thumbnail in grid coordinates: the cell's offset plus the thumbnail's
        // offset in the cell plus half its size.
        Saves.tap(grid, cell.getLeft() + thumbnail.getLeft() + thumbnail.getWidth() / 2f, cell.getTop() + thumbnail.getTop() + thumbnail.getHeight() / 2f);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Full_Image_Preview_Activity.class.getName(), preview.getComponent().getClassName());
        assertEquals(older.getPath(), preview.getStringExtra("ImagePath"));
        // Each tap started one activity only.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndItsCellAndSaysWhenNoneIsLeft() {
        My_Creation_Fragment_Activity activity = open();
        // Cancel closes the dialog with the file and both cells kept.
        click(clickInCell(activity, 0, R.id.Iv_deledt_img_list), R.id.cancle);
        assertTrue(newer.exists());
        assertEquals(2, grid(activity).getCount());

        Dialog dialog = clickInCell(activity, 0, R.id.Iv_deledt_img_list);
        click(dialog, R.id.ok);
        assertFalse(dialog.isShowing());
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, grid(activity).getCount());
        // No toast while pictures remain; the adapter's path list drops the deleted one.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(Arrays.asList(older.getPath()), ((ImageAdapter) grid(activity).getAdapter()).paths);

        // After one delete older is cell 0; removing the last picture brings the empty-folder
        // toast.
        click(clickInCell(activity, 0, R.id.Iv_deledt_img_list), R.id.ok);
        assertFalse(older.exists());
        assertEquals(0, grid(activity).getCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareScansThePictureThenOffersItWithTheAppsText() {
        My_Creation_Fragment_Activity activity = open();
        click(clickInCell(activity, 1, R.id.Iv_share_img_list), R.id.cancle);
        // A cancelled share asks for no scan.
        assertNull(ScanShadow.listener);

        click(clickInCell(activity, 1, R.id.Iv_share_img_list), R.id.ok);
        // OK asks the scanner for older's path; the test then completes the scan itself with a
        // media content Uri.
        assertEquals(older.getPath(), ScanShadow.path);
        Uri scanned = Uri.parse("content://media/external/images/media/7");
        ScanShadow.complete(scanned);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The send intent shares the Uri the scan returned, not the file Uri.
        assertEquals(scanned, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Cut Out Background Eraser Created By : https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void setWallpaperAsksThenSetsThatPicture() {
        My_Creation_Fragment_Activity activity = open();
        click(clickInCell(activity, 1, R.id.set_wallpaper), R.id.cancle);
        // A cancelled dialog sets no wallpaper.
        assertNull(WallpaperShadow.last);

        Dialog dialog = clickInCell(activity, 1, R.id.set_wallpaper);
        click(dialog, R.id.ok);
        // OK decodes older's picture and sets it, then toasts and dismisses the dialog.
        assertEquals(Color.RED | 0xF, Saves.colorOf(WallpaperShadow.last));
        assertEquals("Successfully Wallpaper Set", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
