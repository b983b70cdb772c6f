/*
 * Runs the photo editing screen: a background photo that can be filtered, replaced or moved by
 * touch, a sticker layer, and a styled text view fed from an autocomplete field. onCreate binds
 * the views, attaches a listener object that receives this activity to each toolbar button and
 * seek bar, and fills the filter, font, sticker, frame, background and color lists. The shared
 * field editTarget decides which text or layer property applyTextColor changes, so it has to be
 * set before a color arrives. Bottom panels open with slideUp and close with slideDown, and
 * onBackPressed closes them one at a time before asking to add the text or to leave. Typed text is
 * copied into the text view, and whatever is left in the field is saved as a favorite when the
 * activity is destroyed.
 */
package com.dorletec.cutcopypastephoto.add;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;

import app.encoding.ModelManager;
import app.fontcolor.ColorAdapter;
import app.fontcolor.FavoriteItem;
import app.fontcolor.FavoritesStore;
import app.fontcolor.FontAdapter;

import butterknife.ButterKnife;

import filters.FilterAdapter;
import filters.FilterItem;

import common.ImageHolder;

import filters.FilterFactory;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorletec.cutcopypastephoto.R;
import com.dorletec.cutcopypastephoto.addedit.BlurringView;
import com.dorletec.cutcopypastephoto.addedit.CustomTextView;
import com.dorletec.cutcopypastephoto.addedit.DottedSeekbar;
import com.xiaopo.flying.sticker.StickerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.yalantis.ucrop.UCrop;
import gesture.MultiTouchListener;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import panels.ColorPickerSeekListener;
import panels.DefaultPanelClickListener;
import panels.HidePanelClickListener;
import panels.PanelClickListener;
import panels.PanelSwitchAnimationListener;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own listener for the filter, font and color lists and the TextWatcher of
 * edttext, so those adapters and the field call straight back into its methods.
 */
@SuppressLint("ResourceType")
public class ActivityImageEditor extends AppCompatActivity implements FilterAdapter.FilterSelectionListener,
        FontAdapter.FontSelectionListener, ColorAdapter.ColorSelectionListener, TextWatcher {
    /**
     * Full-size colored layer, made visible and stretched only when applyTextColor runs with
     * editTarget "layer".
     */
    ImageView imgSticker;
    /**
     * Background photo: it starts as ImageHolder.outputBitmap, is replaced by filtered copies or
     * by a picked image URI, and is moved by a multi-touch listener.
     */
    ImageView imgBg;
    ImageView imgBgblur;
    /**
     * Sticker canvas, set up in onCreate with close, scale and flip icons and a transparent
     * background, and unlocked again in every onResume.
     */
    StickerView stickerView;

    /**
     * Text preview that mirrors edttext; its color, background, shadow, outline, typeface and
     * shader are changed in place on this one view.
     */
    CustomTextView tvText;
    BlurringView blurring_view;
    LinearLayout lltextureshader;
    LinearLayout llTextbackground;
    LinearLayout llTextalign;
    ImageView imgdone, imgtemp, imgtextdone;
    ImageView imgdown;
    LinearLayout llemoji, scrollView, Llcolor;
    LinearLayout llAddText, lltexteditor, llframe, llbackground;
    LinearLayout llborder, llFilter, llback, textfullscreen, llTextshadow;
    LinearLayout llCahngeText, llremovetext;
    /**
     * llPanel is the last thing onBackPressed closes; while it is hidden, back asks whether to
     * leave the page instead.
     */
    public LinearLayout llPanel, llDefaultPanel;
    /**
     * Horizontal list of the background drawables in imageIds, served by ImageShapeAdapter.
     */
    public RecyclerView rvImageList;
    LinearLayout txtscrollView, llTextColor, llTextstyle;
    RelativeLayout cardScreen, rlmainscreen, Rltextview;
    /**
     * Rvthumbnails holds the filter thumbnails, RvFontlist a four-column font grid and Rvcolorlist
     * the ModelManager palette; onBackPressed checks the first two by visibility.
     */
    RecyclerView Rvthumbnails, Rvstickerlist, RvFontlist, Rvcolorlist;
    SeekBar sbOpacitybar;
    /**
     * Both lists use ShapeAdapter, stickers with mode 1 and frames with mode 2.
     */
    RecyclerView Rvsticker_list, RvFramlist;
    CardView Cardtext;
    LinearLayout llframelist;
    /**
     * Source of the text shown in tvText; it suggests saved favorite texts, and any non-blank text
     * left in it is stored as a favorite in onDestroy.
     */
    AutoCompleteTextView edttext;
    /**
     * The color picker bar starts hidden; onColorSelected resets it to 0 and gives it a gradient
     * from the chosen color to white.
     */
    SeekBar seekbartextpadding, seekBarColorPicker;
    SeekBar seekbartextsize, borderSeekbar;
    public BitmapShader shader;
    /**
     * Set to zero saturation in onCreate, which makes the matrix map colors to grays.
     */
    public ColorMatrix colorMatrix;
    /**
     * Created in onCreate before the filter adapter, since onFilterChosen uses it on the first
     * thumbnail tap.
     */
    public GPUImage gpuImage;
    SeekBar seekbartextspace;
    /**
     * Dotted bar for shadows, hidden at start and marked with dots at progress 9, 19 and 29.
     */
    DottedSeekbar seekBarshadowcolor;
    /**
     * Alpha for toolbar buttons that are not the active one, and for the letter spacing bar while
     * it is disabled.
     */
    public final float dimAlpha = 0.4f;
    public FilterAdapter filterAdapter;
    public InterstitialAd interstitialAd;
    /**
     * Outline width copied into tvText when editTarget is "T_bcolor".
     */
    public float strokeWidth = 1.5f;
    /**
     * Last palette color picked; applyColorAlpha keeps its red, green and blue and swaps only the
     * alpha.
     */
    public int textColor = Color.BLACK;
    /**
     * Starts as a single space so the text view and the field are not empty; the quotes result in
     * onActivityResult replaces it.
     */
    public String currentText = " ";
    public String savedFilePath;
    /**
     * Chooses what applyTextColor changes: "T_color", "T_bgcolor", "layer", "T_shadowcolor" or
     * "T_bcolor"; any other value, including this empty start value, makes it change nothing.
     */
    public String editTarget = "";
    /**
     * Names copied in order from savedTexts to feed the dropdown adapter.
     */
    public String[] texts;
    /**
     * Favorites store created in onCreate, read and seeded in setupAutoComplete and written again
     * in onDestroy.
     */
    public FavoritesStore textStorage;
    /**
     * Assigned by the ImageShapeAdapter constructor, so it stays null until that adapter is built
     * in onCreate.
     */
    public int[] backgroundImages;
    /**
     * Fifty-eight sticker drawables, listed in this order by ShapeAdapter in mode 1.
     */
    public final int[] stickerIds = new int[]{R.drawable.s1, R.drawable.s2, R.drawable.s3,
            R.drawable.s4, R.drawable.s5, R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9,
            R.drawable.s10, R.drawable.s11, R.drawable.s12, R.drawable.s13, R.drawable.s14,
            R.drawable.s15, R.drawable.s16, R.drawable.s17, R.drawable.s18, R.drawable.s19,
            R.drawable.s20, R.drawable.s21, R.drawable.s22, R.drawable.s23, R.drawable.s24,
            R.drawable.s25, R.drawable.s26, R.drawable.s27, R.drawable.s28, R.drawable.s29,
            R.drawable.s30, R.drawable.s31, R.drawable.s32, R.drawable.s33, R.drawable.s34,
            R.drawable.s35, R.drawable.s36, R.drawable.s37, R.drawable.s38, R.drawable.s39,
            R.drawable.s40, R.drawable.s41, R.drawable.s42, R.drawable.s43, R.drawable.s44,
            R.drawable.s45, R.drawable.s46, R.drawable.s47, R.drawable.s48, R.drawable.s49,
            R.drawable.s50, R.drawable.s51, R.drawable.s52, R.drawable.s53, R.drawable.s54,
            R.drawable.s55, R.drawable.s56, R.drawable.s57, R.drawable.s58};
    /**
     * Thirteen frame drawables in on-screen order, beginning with ic_trans; shown by ShapeAdapter
     * in mode 2.
     */
    public final int[] frameIds = new int[]{R.mipmap.ic_trans, R.drawable.ic_f1, R.drawable.ic_f3,
            R.drawable.ic_f4, R.drawable.ic_f5, R.drawable.ic_f6, R.drawable.ic_f7, R.drawable.ic_f8,
            R.drawable.ic_f2, R.drawable.ic_f9, R.drawable.ic_f10, R.drawable.ic_f11, R.drawable.ic_f12};
    /**
     * The array reference is final but its entries are not: entry 0 is replaced by each chosen
     * color, while entry 1 stays white as the gradient end.
     */
    public final int[] gradientColors = new int[]{Color.BLACK, Color.WHITE};
    /**
     * Fixed shadow radius passed to setShadow whenever a shadow color is applied.
     */
    public final int shadowRadius = 6;
    public ArrayList<FavoriteItem> savedTexts = new ArrayList<>();
    /**
     * Both offsets start at 0, so a new shadow sits straight under the glyphs until an offset is
     * changed.
     */
    public int shadowOffsetX = 0;
    public int shadowOffsetY = 0;
    public int alignStep = 1;

    static {
        // No code here calls into the native image library, so the editor opens without it.
        try {
            System.loadLibrary("NativeImageProcessor");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads favorite texts into the edttext dropdown; when the store returns null, four greetings
     * are added both to memory and to the store. It needs textStorage and the bound edttext, so
     * onCreate calls it last.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupAutoComplete() {
        try {
            savedTexts = textStorage.loadFavorites(this);
            // Only null triggers seeding; an empty list skips it and leaves the dropdown with no
            // entries.
            if (savedTexts == null) {
                try {
                    savedTexts = new ArrayList<>();
                    FavoriteItem goodMorning = new FavoriteItem();
                    goodMorning.name = "Good Morning";
                    savedTexts.add(goodMorning);
                    textStorage.addFavorite(this, goodMorning);

                    FavoriteItem goodNight = new FavoriteItem();
                    goodNight.name = "Good Night";
                    savedTexts.add(goodNight);
                    textStorage.addFavorite(this, goodNight);

                    FavoriteItem birthDay = new FavoriteItem();
                    birthDay.name = "Happy Birthday";
                    savedTexts.add(birthDay);
                    textStorage.addFavorite(this, birthDay);

                    FavoriteItem congrats = new FavoriteItem();
                    congrats.name = "Congratulations";
                    savedTexts.add(congrats);
                    textStorage.addFavorite(this, congrats);
                } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            // Names keep list order; with only the four seeds the array is Good Morning, Good
            // Night, Happy Birthday, Congratulations.
            texts = new String[savedTexts.size()];
            for (int i = 0; i < savedTexts.size(); i++) {
                texts[i] = savedTexts.get(i).name;
            }
            edttext.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, texts));

            edttext.setThreshold(0);
            // Focus and touch both open the dropdown directly, so suggestions appear before
            // anything is typed.
            edttext.setOnFocusChangeListener((view, hasFocus) -> edttext.showDropDown());
            edttext.setOnTouchListener((view, motionEvent) -> {
                edttext.showDropDown();
                // Returning false lets the field go on handling the touch for cursor placement and
                // the keyboard.
                return false;
            });
            // Registering here is what routes every later edit to onTextChanged.
            edttext.addTextChangedListener(this);
        } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds textColor with a new alpha and sends it through applyTextColor, so it changes
     * whatever editTarget names. Example: textColor 0xFFFF0000 with alpha 128 gives 0x80FF0000.
     */
    public static void applyColorAlpha(ActivityImageEditor activityImageEditor, int alpha) {
        activityImageEditor.applyTextColor(Color.argb(alpha, Color.red(activityImageEditor.textColor),
                Color.green(activityImageEditor.textColor), Color.blue(activityImageEditor.textColor)));
    }

    // Runs the default back handling, bypassing this activity's override
    public static void invokeSuperBackPressed(ActivityImageEditor activityImageEditor) {
        activityImageEditor.superOnBackPressed();
    }

    /**
     * Instance bridge that lets the static helper above reach the superclass onBackPressed, which
     * a static method cannot call through super.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs this activity's own onBackPressed, panel closing and prompts included.
     */
    public void callonback() {
        onBackPressed();
    }

    /**
     * Each pick filters ImageHolder.outputBitmap again, so filters replace one another instead of
     * stacking, and an image picked from the gallery is replaced by the filtered original.
     */
    @Override
    public final void onFilterChosen(int position) {
        // Swap the filter on the GPU image, then redraw the background bitmap with it
        GPUImageFilter filter = FilterFactory.create(this, position);
        gpuImage.setFilter(filter);
        imgBg.setImageBitmap(gpuImage.getBitmapWithFilterApplied(ImageHolder.outputBitmap));
    }

    /**
     * Closes at most one thing per press, in a fixed order: color bar, frames, stickers, text
     * card, filters, sticker list, fonts; then an open text editor gets an add text prompt; then,
     * with llPanel hidden, a leave prompt; otherwise llPanel slides down.
     */
    @Override
    public final void onBackPressed() {
        // Undims the toolbar and hides the down arrow first, so every branch below starts from
        // that state.
        resetButtonAlpha();
        imgdown.setVisibility(View.GONE);
        try {
            // The keyboard is hidden before the panels are checked; a failure here is only
            // printed, so the checks still run.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(edttext.getWindowToken(), 0);
        } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
            e.printStackTrace();
        }
        if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        } else if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        } else if (Rvsticker_list.getVisibility() == View.VISIBLE) {
            slideDown(Rvsticker_list);
        } else if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        } else if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);
        } else if (Rvstickerlist.getVisibility() == View.VISIBLE) {
            slideDown(Rvstickerlist);
        } else if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        } else if (txtscrollView.getVisibility() == View.VISIBLE) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Warning !");
            dialog.setMessage("Would you like to add this text on photo ?");
            dialog.setPositiveButton(getText(R.string.yes), new ConfirmTextClickListener(this));
            dialog.setNegativeButton(getText(R.string.no), new DiscardTextClickListener(this));
            dialog.create().show();
        } else if (llPanel.getVisibility() != View.VISIBLE) {
            try {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("Leave this page ?");
                // finish runs only on yes; the superclass back handling is not used on this path.
                dialog.setPositiveButton(getText(R.string.yes), (dialogInterface, i) -> {
                    dialogInterface.cancel();
                    finish();
                });
                dialog.setNegativeButton(getText(R.string.no), new CancelDialogClickListener());
                dialog.create().show();
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else {
            slideDown(llPanel);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout and ButterKnife binding come first, since every later step uses bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_image);
        ButterKnife.bind(this);
        textStorage = new FavoritesStore();
        // Built before the filter adapter, because onFilterChosen uses it as soon as a
        // thumbnail is tapped.
        gpuImage = new GPUImage(this);
        // List order sets the position passed to onFilterChosen, so entries must stay in
        // step with the filter chosen for each position.
        ArrayList<FilterItem> thumbnailList = new ArrayList<>();
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_1, "Original"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_2, "Tropic"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_3, "Valencia"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_4, "Nashville"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_5, "B&W"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_6, "Lomo"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_7, "Autumn"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_8, "Fresh"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_9, "Elegance"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_10, "Mellow"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_11, "Time"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_12, "Earlybird"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_13, "Dark"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_14, "Retro"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_15, "Twilight"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_16, "Inkwell"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_17, "Rise"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_18, "Myth"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_19, "Soft"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_20, "Sweet"));
        thumbnailList.add(new FilterItem(R.drawable.filter_thumb_21, "Forest"));
        // The adapter receives this activity as its selection listener, which is how a tapped
        // thumbnail reaches onFilterChosen.
        this.filterAdapter = new FilterAdapter(this, thumbnailList);
        this.Rvthumbnails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.Rvthumbnails.setAdapter(this.filterAdapter);
        llDefaultPanel.setOnClickListener(new DefaultPanelClickListener(this));
        llPanel.setOnClickListener(new PanelClickListener(this));
        llbackground.setOnClickListener(new BackgroundClickListener(this));
        colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        new ColorMatrixColorFilter(colorMatrix);
        // These four controls start hidden.
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
        seekbartextpadding.setVisibility(View.GONE);
        // The text view starts with the same single space that edttext gets later.
        tvText.setText(currentText);
        imgdown.setOnClickListener(new HidePanelClickListener(this));
        llTextstyle.setOnClickListener(new TextStyleClickListener(this));
        llTextalign.setOnClickListener(new TextAlignClickListener(this));
        llTextshadow.setOnClickListener(new ShadowColorClickListener(this));
        textfullscreen.setOnClickListener(new ResetPanelsClickListener(this));
        lltexteditor.setOnClickListener(new AddTextClickListener(this));
        llTextbackground.setOnClickListener(new BgColorClickListener(this));
        // Text color and text background buttons share one listener class.
        llTextColor.setOnClickListener(new BgColorClickListener(this));
        llFilter.setOnClickListener(new ThumbnailsClickListener(this));
        llemoji.setOnClickListener(new EmojiToggleListener(this));
        imgdone.setOnClickListener(new SaveImageListener(this));
        llAddText.setOnClickListener(new TextInputToggleListener(this));
        llback.setOnClickListener(new BackClickListener(this));
        llCahngeText.setOnClickListener(new CategoryClickListener(this));
        llframe.setOnClickListener(new FrameToggleListener(this));
        llremovetext.setOnClickListener(new ResetTextClickListener(this));
        lltextureshader.setOnClickListener(new TextureClickListener(this));
        llborder.setOnClickListener(new BorderToggleListener(this));
        imgtextdone.setOnClickListener(new TextStickerClickListener(this));

        tvText.setDrawingCacheEnabled(true);
        tvText.setOnClickListener(new AddTextTriggerListener(this));
        // Dots at progress 9, 19 and 29, each drawn with seekbar_line.
        seekBarshadowcolor.setDots(new int[]{9, 19, 29});
        seekBarshadowcolor.setDotsDrawable(R.drawable.seekbar_line);

        seekbartextpadding.setOnSeekBarChangeListener(new TextPaddingSeekListener(this));
        seekbartextspace.setOnSeekBarChangeListener(new TextSpacingSeekListener(this));
        seekbartextsize.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        seekBarshadowcolor.setOnSeekBarChangeListener(new ShadowSeekListener(this));
        borderSeekbar.setOnSeekBarChangeListener(new BorderSeekListener(this));
        sbOpacitybar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        seekBarColorPicker.setOnSeekBarChangeListener(new ColorPickerSeekListener(this));

        try {
            // Shows the shared output bitmap; if this fails the error is printed and setup goes on
            // with the lists.
            imgBg.setImageBitmap(ImageHolder.outputBitmap);
            imgBg.setOnTouchListener(new MultiTouchListener());
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }

        // Grid positions index ImageHolder.fontFiles, the same array onFontSelected reads.
        RvFontlist.setLayoutManager(new GridLayoutManager(this, 4));
        RvFontlist.setHasFixedSize(true);
        RvFontlist.setAdapter(new FontAdapter(this, ImageHolder.fontFiles));

        Rvsticker_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        Rvsticker_list.setHasFixedSize(true);
        // The last argument tells the shared adapter which list it serves: 1 here for stickers, 2
        // below for frames.
        Rvsticker_list.setAdapter(new ShapeAdapter(this, this.stickerIds, 1));

        rvImageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvImageList.setHasFixedSize(true);
        // Building this adapter also sets backgroundImages to imageIds as a side effect.
        rvImageList.setAdapter(new ImageShapeAdapter(this, this.imageIds));

        RvFramlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RvFramlist.setHasFixedSize(true);
        RvFramlist.setAdapter(new ShapeAdapter(this, this.frameIds, 2));

        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        // Palette positions index ModelManager.colors, which onColorSelected reads by the same
        // position.
        Rvcolorlist.setAdapter(new ColorAdapter(this, ModelManager.colors));

        // Each icon gets a drawable, the library's placement argument and the event it fires:
        // delete, zoom, or horizontal flip.
        try {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
            BitmapStickerIcon iconClose = new BitmapStickerIcon(drawable, 0);
            iconClose.setIconEvent(new DeleteIconEvent());
            Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
            BitmapStickerIcon iconScale = new BitmapStickerIcon(drawable2, 3);
            iconScale.setIconEvent(new ZoomIconEvent());
            Drawable drawable3 = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
            BitmapStickerIcon iconFlip = new BitmapStickerIcon(drawable3, 1);
            iconFlip.setIconEvent(new FlipHorizontallyEvent());
            List<BitmapStickerIcon> icons = Arrays.asList(iconClose, iconScale, iconFlip);
            stickerView.setIcons(icons);
            // Fully transparent, so the photo below shows through the sticker layer.
            stickerView.setBackgroundColor(Color.parseColor("#00000000"));
            stickerView.setLocked(false);
            stickerView.setConstrained(true);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        // Set before setupAutoComplete registers the watcher, so this first text does not run
        // onTextChanged.
        edttext.setText(currentText);
        setupAutoComplete();
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; interstitialAd stays null until InterstitialLoadedCallback
        // stores the loaded ad.
        InterstitialAd.load(this, getString(R.string.ad_id_interstitial), adRequest, new InterstitialLoadedCallback(this));
    }

    /**
     * Receives the loaded interstitial; its dismissal opens the share screen.
     */
    public static final class InterstitialLoadedCallback extends InterstitialAdLoadCallback {
        /**
         * Activity that receives the loaded ad.
         */
        public final ActivityImageEditor editor;

        public InterstitialLoadedCallback(ActivityImageEditor editor) {
            this.editor = editor;
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            // Stored on the activity for later use; until this runs the field is null.
            editor.interstitialAd = interstitialAd;
            // The dismissal callback gets this loader object, through which it can reach editor.
            interstitialAd.setFullScreenContentCallback(new ShareImageCallback(this));
        }
    }

    /**
     * Runs after the superclass teardown; only the check trims, so whitespace-only text is skipped
     * while saved text keeps its spaces, for example "  Hi " is stored as "  Hi ".
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!edttext.getText().toString().trim().equals("")) {
            FavoriteItem f = new FavoriteItem();
            f.name = edttext.getText().toString();
            textStorage.addFavorite(this, f);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Unlocks the sticker view each time the screen returns to the foreground.
        stickerView.setLocked(false);
    }

    /**
     * color is a palette position, not a color value: it becomes textColor and gradient entry 0,
     * the picker goes back to 0 with a new gradient to white, and the color goes at once to
     * whatever editTarget names.
     */
    @Override
    public final void onColorSelected(int color) {
        textColor = ModelManager.colors[color];
        gradientColors[0] = textColor;
        seekBarColorPicker.setProgress(0);
        applyTextColor(gradientColors[0]);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
        seekBarColorPicker.setProgressDrawable(gradientDrawable);
    }

    /**
     * Sends one color to the property named by editTarget; matching is exact and case-sensitive,
     * each branch prints its own failures, and an unmatched target changes nothing.
     */
    public final void applyTextColor(int i) {
        if (editTarget.equals("T_color")) {
            try {
                tvText.invalidate();
                // Clearing the paint shader lets the flat color show instead of an earlier texture
                // or gradient shader.
                tvText.getPaint().setShader(null);
                tvText.setTextColor(i);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else if (editTarget.equals("T_bgcolor")) {
            try {
                tvText.setBackgroundColor(i);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else if (editTarget.equals("layer")) {
            try {
                // The layer is shown and stretched to fill its FrameLayout parent before it is
                // colored.
                imgSticker.setVisibility(View.VISIBLE);
                imgSticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                imgSticker.setBackgroundColor(i);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else if (editTarget.equals("T_shadowcolor")) {
            try {
                // The current field text is copied in first, so the shadow is drawn for up-to-date
                // text.
                tvText.setText(edttext.getText().toString());
                tvText.prepareShadow();
                // Radius is always shadowRadius; the offsets come from shadowOffsetX and
                // shadowOffsetY.
                tvText.setShadow(shadowRadius, shadowOffsetX, shadowOffsetY, i);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else if (editTarget.equals("T_bcolor")) {
            try {
                CustomTextView customTextView = tvText;
                tvText.setText(edttext.getText().toString());
                // Outline settings go into the view's public fields: width from strokeWidth, 1.5
                // unless changed, a miter join and a miter limit of 10.
                customTextView.strokeWidth = strokeWidth;
                customTextView.strokeColor = i;
                customTextView.strokeJoin = Paint.Join.MITER;
                customTextView.strokeMiter = 10.0f;
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the file path for a content URI through the media DATA column, reading the first
     * row.
     * Gives null when the URI has no such row or column.
     */
    public final String getImagePath(Uri uri) {
        Cursor cursor = null;
        int columnIndex = 0;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            // managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
            cursor = managedQuery(uri, projection, null, null, null);
            columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError | Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Sets all fifteen toolbar buttons back to full opacity; highlightPanel dims the same fifteen,
     * so a new button has to be added to both.
     */
    public final void resetButtonAlpha() {
        llFilter.setAlpha(1.0f);
        llemoji.setAlpha(1.0f);
        llframe.setAlpha(1.0f);
        lltexteditor.setAlpha(1.0f);
        llAddText.setAlpha(1.0f);
        llCahngeText.setAlpha(1.0f);
        llTextstyle.setAlpha(1.0f);
        llTextColor.setAlpha(1.0f);
        llTextbackground.setAlpha(1.0f);
        llTextshadow.setAlpha(1.0f);
        llborder.setAlpha(1.0f);
        llDefaultPanel.setAlpha(1.0f);
        lltextureshader.setAlpha(1.0f);
        llTextalign.setAlpha(1.0f);
        textfullscreen.setAlpha(1.0f);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result undims the toolbar, canceled ones included.
        resetButtonAlpha();
        // This result replaces the background with the picked image URI; the path
        // is only looked up to be printed.
        if (resultCode == RESULT_OK && requestCode == 100) {
            try {
                // A null intent with RESULT_OK throws here and is only printed.
                Uri uri = intent.getData();
                String imagePath = getImagePath(uri);
                System.out.println("Image Path : " + imagePath);
                imgBg.setImageURI(uri);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        // Each check is a separate if, so all three are tested for every result; code 33 brings
        // text in the "quotes" extra, written to tvText, currentText and edttext, and the last one
        // also runs onTextChanged.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            try {
                String quotestxt = intent.getStringExtra("quotes");
                tvText.setText(quotestxt);
                currentText = quotestxt;
                edttext.setText(quotestxt);
                tvText.setVisibility(View.VISIBLE);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            try {
                UCrop.getError(intent);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Required by TextWatcher; nothing is done before a change.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Mirrors every edit into the text view and opens suggestions once there is text. Letter
     * spacing is offered only for Latin text.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int i = charSequence.toString().length();
        try {
            if (i == 0) {
                tvText.setText(String.valueOf(charSequence));
            } else {
                tvText.setText(String.valueOf(charSequence));
            }
        } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
            e.printStackTrace();
        }
        if (charSequence.length() != 0) {
            try {
                edttext.showDropDown();
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | NullPointerException | IllegalArgumentException | StackOverflowError | Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        // Any character outside Basic Latin disables and dims the spacing bar and returns at once;
        // "Hi" leaves the bar enabled, while "Hé" disables it because é falls outside that block.
        char[] text = charSequence.toString().toCharArray();
        for (char a : text) {
            if (Character.UnicodeBlock.of(a) != Character.UnicodeBlock.BASIC_LATIN) {
                seekbartextspace.setEnabled(false);
                seekbartextspace.setAlpha(dimAlpha);
                return;
            }
        }
        seekbartextspace.setEnabled(true);
        seekbartextspace.setAlpha(1.0f);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    /**
     * position indexes ImageHolder.fontFiles, the array the font grid was built from; each pick
     * loads the typeface from assets again.
     */
    @Override
    public final void onFontSelected(int position) {
        tvText.setTypeface(Typeface.createFromAsset(getAssets(), ImageHolder.fontFiles[position]));
    }

    /**
     * The panel is made visible before it animates up, and the down arrow appears only when the
     * animation ends.
     */
    public void slideUp(final View llPanel) {
        llPanel.setVisibility(View.VISIBLE);
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        llPanel.startAnimation(slideUp);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgdown.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The arrow hides at once, but the panel stays visible until SlideDownAnimationListener sets
     * it GONE, so visibility checks in onBackPressed still see it as open during the slide.
     */
    public void slideDown(final View llPanel) {
        imgdown.setVisibility(View.GONE);
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        llPanel.startAnimation(slideDown);
        slideDown.setAnimationListener(new SlideDownAnimationListener(llPanel));
        resetButtonAlpha();
    }

    /**
     * Dims all fifteen toolbar buttons to dimAlpha, then restores the given one, so only the
     * chosen button stays bright when it is one of the fifteen.
     */
    public final void highlightPanel(LinearLayout linearLayout) {
        llFilter.setAlpha(this.dimAlpha);
        llemoji.setAlpha(this.dimAlpha);
        llframe.setAlpha(this.dimAlpha);
        lltexteditor.setAlpha(this.dimAlpha);
        llAddText.setAlpha(this.dimAlpha);
        llCahngeText.setAlpha(this.dimAlpha);
        llTextstyle.setAlpha(this.dimAlpha);
        llTextColor.setAlpha(this.dimAlpha);
        llTextbackground.setAlpha(this.dimAlpha);
        llTextshadow.setAlpha(this.dimAlpha);
        llborder.setAlpha(this.dimAlpha);
        lltextureshader.setAlpha(this.dimAlpha);
        llDefaultPanel.setAlpha(this.dimAlpha);
        llTextalign.setAlpha(this.dimAlpha);
        textfullscreen.setAlpha(this.dimAlpha);
        linearLayout.setAlpha(1.0f);
    }

    /**
     * Animates the first layout down; PanelSwitchAnimationListener receives this activity and both
     * layouts for the end of the animation.
     */
    public final void slideOutPanel(final LinearLayout linearLayout, final LinearLayout linearLayout2) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        linearLayout.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new PanelSwitchAnimationListener(this, linearLayout, linearLayout2));
    }

    /**
     * Twenty background drawables; field initializers run when the activity is constructed, so
     * this is ready before onCreate builds rvImageList.
     */
    public final int[] imageIds = new int[]{R.drawable.img_1, R.drawable.img_2, R.drawable.img_3, R.drawable.img_4, R.drawable.img_5, R.drawable.img_6, R.drawable.img_7, R.drawable.img_8, R.drawable.img_9
            , R.drawable.img_10, R.drawable.img_11, R.drawable.img_12, R.drawable.img_13, R.drawable.img_14, R.drawable.img_15, R.drawable.img_16, R.drawable.img_17, R.drawable.img_18, R.drawable.img_19, R.drawable.img_20};

    /**
     * Lists background drawables. Its constructor writes the array into the activity's
     * backgroundImages and then reads it from there, so all instances share that one array.
     */
    public final class ImageShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ActivityImageEditor editor = ActivityImageEditor.this;
        public final LayoutInflater inflater;

        public ImageShapeAdapter(Context context, int[] iArr) {
            this.inflater = LayoutInflater.from(context);
            backgroundImages = iArr;
        }

        @Override
        public final int getItemCount() {
            return backgroundImages.length;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            ImageView imgView = ((ImageShapeViewHolder) viewHolder).imageView;
            try {
                if (i == 0) {
                    imgView.setImageResource(backgroundImages[i]);
                } else {
                    imgView.setImageResource(backgroundImages[i]);
                }
                // Stretches each thumbnail to fill the item, ignoring its aspect ratio.
                imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            } catch (
                    NullPointerException | IllegalArgumentException | ActivityNotFoundException |
                    StackOverflowError | Resources.NotFoundException | OutOfMemoryError |
                    ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // A new listener is made on each bind, carrying this adapter and the bound position.
            imgView.setOnClickListener(new ResourceImageClickListener(this, i));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ImageShapeViewHolder(inflater.inflate(R.layout.bgitem, viewGroup, false));
        }

        public final class ImageShapeViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;

            public ImageShapeViewHolder(View view) {
                super(view);
                // The bgitem layout must contain an imgShape view for binding to work.
                imageView = view.findViewById(R.id.imgShape);
            }
        }
    }

    /**
     * One list type for stickers and frames; mode records which one, and each tap hands a listener
     * this adapter and the position.
     */
    public final class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ActivityImageEditor editor = ActivityImageEditor.this;
        /**
         * The default of 1 is always replaced by the constructor argument.
         */
        public int mode = 1;
        public final LayoutInflater inflater;
        public final int[] drawableIds;

        public ShapeAdapter(Context context, int[] iArr, int i) {
            inflater = LayoutInflater.from(context);
            drawableIds = iArr;
            mode = i;
        }

        @Override
        public final int getItemCount() {
            return drawableIds.length;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ImageView imgView = ((ShapeViewHolder) viewHolder).imageView;
            try {
                if (i == 0) {
                    imgView.setImageResource(drawableIds[i]);
                } else {
                    imgView.setImageResource(drawableIds[i]);
                }
            } catch (
                    NullPointerException | IllegalArgumentException | ActivityNotFoundException |
                    StackOverflowError | Resources.NotFoundException | OutOfMemoryError |
                    ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // A new listener is made on each bind with this adapter and the bound position.
            imgView.setOnClickListener(new StyleApplyClickListener(this, i));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ShapeViewHolder(inflater.inflate(R.layout.shapetlistitem, viewGroup, false));
        }

        public final class ShapeViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;

            public ShapeViewHolder(View view) {
                super(view);
                // The shapetlistitem layout must contain an imgShape view for binding to work.
                imageView = view.findViewById(R.id.imgShape);
            }
        }
    }
}
