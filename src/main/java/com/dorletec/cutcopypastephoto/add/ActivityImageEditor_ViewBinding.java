/*
 * Binds the image editor's views. The constructor looks up each resource id in the source
 * hierarchy, checks its type and stores it in the matching field of the ActivityImageEditor
 * target. It then attaches a debounced click handler to the back button that calls
 * target.callonback(). The lookups run in a fixed order, and the first missing or mistyped view
 * stops them with an exception, leaving later fields unset. unbind only detaches that one click
 * handler; the target's view fields stay assigned.
 */
package com.dorletec.cutcopypastephoto.add;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorletec.cutcopypastephoto.R;
import com.dorletec.cutcopypastephoto.addedit.BlurringView;
import com.dorletec.cutcopypastephoto.addedit.CustomTextView;
import com.dorletec.cutcopypastephoto.addedit.DottedSeekbar;
import com.xiaopo.flying.sticker.StickerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Butter Knife's Unbinder; the instance is what callers hold to undo the one listener
 * it sets.
 */
public class ActivityImageEditor_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the back-button view; it is the single view this class retains,
   * since every other lookup is written straight into the target.
   */
  public final View imgBackView;

  /**
   * source must already contain every id listed here, so this runs only after the target's layout
   * has been inflated; target is final because the click listener below captures it.
   */
  public ActivityImageEditor_ViewBinding(final ActivityImageEditor target, View source) {
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the quoted string is only the description used in that error message.
    target.blurring_view = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
    target.cardScreen = Utils.findRequiredViewAsType(source, R.id.cardScreen, "field 'cardScreen'", RelativeLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", CustomTextView.class);
    target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", ImageView.class);
    target.llbackground = Utils.findRequiredViewAsType(source, R.id.llbackground, "field 'llbackground'", LinearLayout.class);
    target.llTextColor = Utils.findRequiredViewAsType(source, R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
    target.llTextstyle = Utils.findRequiredViewAsType(source, R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
    target.llTextalign = Utils.findRequiredViewAsType(source, R.id.llTextalign, "field 'llTextalign'", LinearLayout.class);
    target.llTextshadow = Utils.findRequiredViewAsType(source, R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
    target.textfullscreen = Utils.findRequiredViewAsType(source, R.id.textfullscreen, "field 'textfullscreen'", LinearLayout.class);
    target.lltexteditor = Utils.findRequiredViewAsType(source, R.id.lltexteditor, "field 'lltexteditor'", LinearLayout.class);
    target.imgSticker = Utils.findRequiredViewAsType(source, R.id.imgSticker, "field 'imgSticker'", ImageView.class);
    target.llTextbackground = Utils.findRequiredViewAsType(source, R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
    target.llemoji = Utils.findRequiredViewAsType(source, R.id.llemoji, "field 'llemoji'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    target.llCahngeText = Utils.findRequiredViewAsType(source, R.id.llCahngeText, "field 'llCahngeText'", LinearLayout.class);
    target.llborder = Utils.findRequiredViewAsType(source, R.id.llborder, "field 'llborder'", LinearLayout.class);
    target.lltextureshader = Utils.findRequiredViewAsType(source, R.id.lltextureshader, "field 'lltextureshader'", LinearLayout.class);
    target.llAddText = Utils.findRequiredViewAsType(source, R.id.llAddText, "field 'llAddText'", LinearLayout.class);
    target.llback = Utils.findRequiredViewAsType(source, R.id.llback, "field 'llback'", LinearLayout.class);
    target.llframe = Utils.findRequiredViewAsType(source, R.id.llframe, "field 'llframe'", LinearLayout.class);
    target.llframelist = Utils.findRequiredViewAsType(source, R.id.llframelist, "field 'llframelist'", LinearLayout.class);
    target.Llcolor = Utils.findRequiredViewAsType(source, R.id.Llcolor, "field 'Llcolor'", LinearLayout.class);
    target.llremovetext = Utils.findRequiredViewAsType(source, R.id.llremovetext, "field 'llremovetext'", LinearLayout.class);
    target.imgBgblur = Utils.findRequiredViewAsType(source, R.id.imgBgblur, "field 'imgBgblur'", ImageView.class);
    target.rlmainscreen = Utils.findRequiredViewAsType(source, R.id.rlmainscreen, "field 'rlmainscreen'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    target.txtscrollView = Utils.findRequiredViewAsType(source, R.id.txtscrollView, "field 'txtscrollView'", LinearLayout.class);
    target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
    target.Rvstickerlist = Utils.findRequiredViewAsType(source, R.id.Rvstickerlist, "field 'Rvstickerlist'", RecyclerView.class);
    target.Rvthumbnails = Utils.findRequiredViewAsType(source, R.id.Rvthumbnails, "field 'Rvthumbnails'", RecyclerView.class);
    target.Rvsticker_list = Utils.findRequiredViewAsType(source, R.id.Rvsticker_list, "field 'Rvsticker_list'", RecyclerView.class);
    // The field name and id differ here: the view with id Rvbg_list lands in llPanel, and if it is
    // missing the error reports field 'bg'.
    target.llPanel = Utils.findRequiredViewAsType(source, R.id.Rvbg_list, "field 'bg'", LinearLayout.class);
    // Likewise the rvbg view becomes rvImageList and is reported as 'bglist' on failure.
    target.rvImageList = Utils.findRequiredViewAsType(source, R.id.rvbg, "field 'bglist'", RecyclerView.class);
    target.RvFramlist = Utils.findRequiredViewAsType(source, R.id.RvFramlist, "field 'RvFramlist'", RecyclerView.class);
    target.Rltextview = Utils.findRequiredViewAsType(source, R.id.Rltextview, "field 'Rltextview'", RelativeLayout.class);
    target.Cardtext = Utils.findRequiredViewAsType(source, R.id.Cardtext, "field 'Cardtext'", CardView.class);
    target.edttext = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
    target.seekBarColorPicker = Utils.findRequiredViewAsType(source, R.id.seekBarColorPicker, "field 'seekBarColorPicker'", SeekBar.class);
    target.seekBarshadowcolor = Utils.findRequiredViewAsType(source, R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'", DottedSeekbar.class);
    target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
    target.sbOpacitybar = Utils.findRequiredViewAsType(source, R.id.sbOpacitybar, "field 'sbOpacitybar'", SeekBar.class);
    target.seekbartextsize = Utils.findRequiredViewAsType(source, R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
    target.seekbartextpadding = Utils.findRequiredViewAsType(source, R.id.seekbartextpadding, "field 'seekbartextpadding'", SeekBar.class);
    target.seekbartextspace = Utils.findRequiredViewAsType(source, R.id.seekbartextspace, "field 'seekbartextspace'", SeekBar.class);
    target.imgtextdone = Utils.findRequiredViewAsType(source, R.id.imgtextdone, "field 'imgtextdone'", ImageView.class);
    target.imgtemp = Utils.findRequiredViewAsType(source, R.id.imgtemp, "field 'imgtemp'", ImageView.class);
    target.imgdown = Utils.findRequiredViewAsType(source, R.id.imgdown, "field 'imgdown'", ImageView.class);
    // The view with id erase is stored as llDefaultPanel, and a failed lookup names it 'erase'.
    target.llDefaultPanel = Utils.findRequiredViewAsType(source, R.id.erase, "field 'erase'", LinearLayout.class);
    View view;
    // findRequiredView skips the type check, since only setOnClickListener, which every View has,
    // is used; the description names the callonback method it serves.
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // it posts, so a fast double tap calls callonback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears only the listener, so later back taps do nothing; the view reference and the target's
    // fields are kept, and a second call simply sets null again.
    imgBackView.setOnClickListener(null);
  }
}
