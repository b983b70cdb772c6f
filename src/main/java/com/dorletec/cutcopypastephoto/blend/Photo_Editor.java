/*
 * Sets up the editing screen and keeps the picture that every edit starts from. onCreate wires the
 * views, loads and fits the incoming picture, and fills the effect list; after that, all work is
 * driven by taps. Filters are rendered with GPUImage from sourcePicture into currentPicture, and
 * stickers go onto the static sticker layout. onResume makes any new currentPicture the base for
 * later filters. The Done button hands this activity to SaveButtonListener, which reads its views,
 * its path fields and the interstitial ad that loads in the background during onCreate.
 */
package com.dorletec.cutcopypastephoto.blend;

import filters.FilterAdapter;
import filters.FilterFactory;
import filters.FilterItem;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorletec.cutcopypastephoto.Blend_Full_Image_Preview_Activity;
import com.dorletec.cutcopypastephoto.R;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import res.Styleables;

import sticker.StickerLayout;

import util.ImageScaler;

/**
 * Photo editing screen. The source image arrives either as an ACTION_SEND stream or, for
 * ACTION_MAIN, from MainActivity.blendedBitmap. The tool buttons open other activities, and the effect
 * and sticker panels toggle in place.
 */
public class Photo_Editor extends AppCompatActivity implements FilterAdapter.FilterSelectionListener {
    // ─── Views ───────────────────────────────────────────────────────────────
    public RelativeLayout footer, rel;
    /**
     * pictureView shows the working picture; onFilterChosen and onResume read its drawable back as
     * a BitmapDrawable, so it must always hold a bitmap set through setImageBitmap.
     */
    public ImageView btnDone, pictureView;
    public LinearLayout logoLayout, effectll;
    public ImageView enhancer, crop, orientation, effects, overlays, border, stickers, txt;
    /**
     * Created once in onCreate before any thumbnail tap can reach onFilterChosen; it keeps
     * whichever filter was set last, and each tap replaces it.
     */
    public GPUImage gpuImage;
    public Gallery stickergallery;
    /**
     * Static so SaveButtonListener can reach it through the class; each onCreate replaces it with
     * the layout of the newest editor screen.
     */
    public static StickerLayout stickerview;
    /**
     * Slides the footer in once, at the end of the sticker setup in onCreate.
     */
    public Animation anim_bottomUp;

    public RecyclerView effectRecycler;   // effect thumbnails recycler
    public FilterAdapter filterAdapter;
    /**
     * Static so the other editing activities can read and replace them. onResume redraws from
     * currentPicture, so whatever another screen writes there shows on return.
     */
    public static Bitmap sourcePicture, currentPicture;  // sourcePicture == source, currentPicture == current

    /**
     * Backs only the placeholder adapter set on the recycler before the filled list is built;
     * nothing in this class adds to it.
     */
    public final ArrayList<FilterItem> filterItems = new ArrayList<>();
    /**
     * Shared by the effects and stickers toggles: side_right plays when a panel is hidden and
     * side_left when it is shown again.
     */
    public Animation slideLeftAnimation, slideRightAnimation;
    /**
     * effectPanelState drives the effects panel and stickerPanelState drives the sticker gallery. Each toggle
     * also sets the other flag to 1, so the next tap on the other button always opens its own
     * panel.
     */
    public int effectPanelState = 0, stickerPanelState = 0;

    // Save flow helpers
    public String fileName, filePath;

    // Sticker drawables
    public final Integer[] mThumbIds = {
            R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5,
            R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10,
            R.drawable.s11, R.drawable.s12, R.drawable.s13, R.drawable.s14, R.drawable.s15,
            R.drawable.s16, R.drawable.s17, R.drawable.s18, R.drawable.s19, R.drawable.s20,
            R.drawable.s21, R.drawable.s22, R.drawable.s23, R.drawable.s24, R.drawable.s25,
            R.drawable.s26, R.drawable.s27, R.drawable.s28, R.drawable.s29, R.drawable.s30,
            R.drawable.s31, R.drawable.s32, R.drawable.s33, R.drawable.s34, R.drawable.s35,
            R.drawable.s36, R.drawable.s37, R.drawable.s38, R.drawable.s39, R.drawable.s40,
            R.drawable.s41, R.drawable.s42, R.drawable.s43, R.drawable.s44, R.drawable.s45,
            R.drawable.s46, R.drawable.s47, R.drawable.s48, R.drawable.s49, R.drawable.s50,
            R.drawable.s51, R.drawable.s52, R.drawable.s53, R.drawable.s54, R.drawable.s55,
            R.drawable.s56, R.drawable.s57, R.drawable.s58
    };

    /**
     * Null until the load callback in onCreate stores a loaded ad; SaveButtonListener shows it
     * when set and opens the preview directly otherwise.
     */
    public InterstitialAd interstitialAd;

    // ─── Lifecycle ───────────────────────────────────────────────────────────
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.activity_photoeditor);

        // Hook views
        RelativeLayout header = findViewById(R.id.header);
        // The footer stays invisible until the slide-up animation starts further down, so it never
        // appears before animating in.
        footer = findViewById(R.id.footer); footer.setVisibility(View.INVISIBLE);
        rel = findViewById(R.id.rel);
        RelativeLayout rl  = findViewById(R.id.forcalrel);
        logoLayout = findViewById(R.id.logo_ll);

        enhancer      = findViewById(R.id.enhancer);
        crop          = findViewById(R.id.crop);
        orientation   = findViewById(R.id.orientation);
        effects       = findViewById(R.id.effects);
        overlays      = findViewById(R.id.overlays);
        border        = findViewById(R.id.border);
        stickers      = findViewById(R.id.stickers);
        txt           = findViewById(R.id.text);
        btnDone       = findViewById(R.id.done);
        pictureView   = findViewById(R.id.image);
        ImageView btnBack = findViewById(R.id.back);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) { onBackPressed(); }
        });

        // Stickers gallery
        stickerview = findViewById(R.id.sticker_layout);
        // The handle icons are set before the gallery can add any sticker.
        stickerview.setZoomRes(R.mipmap.ic_resize);
        stickerview.setRemoveRes(R.mipmap.ic_remove);
        stickerview.setRotateRes(R.mipmap.ic_rotate);

        stickergallery = findViewById(R.id.stickergallery);
        // Gallery positions come from ImageAdapter, whose count equals mThumbIds.length.
        stickergallery.setAdapter(new ImageAdapter(this));
        stickergallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes mThumbIds directly; any exception while adding is
                // logged and the tap does nothing else.
                try { stickerview.addSticker(mThumbIds[position]); }
                catch (NoSuchMethodError | IllegalArgumentException | NullPointerException e) { e.printStackTrace(); }
                catch (Exception e) { e.printStackTrace(); }
            }
        });

        anim_bottomUp   = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
        footer.setVisibility(View.VISIBLE);
        footer.startAnimation(anim_bottomUp);

        // ── Load incoming image (ACTION_SEND or MAIN)
        Intent intent = getIntent();
        String action = intent.getAction();

        if (action.equals(Intent.ACTION_SEND)) {
            // Without a stream extra nothing is loaded here, and the static pictures keep whatever
            // they held before.
            Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (imageUri != null) {
                try {
                    String fileDir = null;
                    String resultantPath = null;

                    // A content Uri is resolved to a file path through the media DATA column; when
                    // the query yields no cursor, the Uri's own path is used.
                    Cursor cursor = getContentResolver().query(imageUri, null, null, null, null);
                    if (cursor == null) {
                        fileDir = imageUri.getPath();
                    } else {
                        try {
                            // Only the first row is read, and its DATA column is taken as the file
                            // path for the resizer.
                            cursor.moveToFirst();
                            int idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            fileDir = cursor.getString(idx);
                        } finally {
                            // Closing in finally frees the cursor even when reading the column
                            // throws; the exception still reaches the outer catch.
                            cursor.close();
                        }
                    }

                    // The screen-width-resized copy is written to a fixed file. It is overwritten
                    // on every share; a failed resize goes to the outer catch, not to the decode.
                    resultantPath = Environment.getExternalStorageDirectory() + "/MUS.png";
                    try {
                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        // The screen width in pixels is the target handed to the resizer.
                        int screenwidth = displaymetrics.widthPixels;
                        ImageScaler.scaleAndSave(screenwidth, fileDir, resultantPath);
                    } catch (Exception e) { e.printStackTrace(); throw e; }

                    // From here on the image comes from the resized file, not from the shared
                    // original.
                    sourcePicture = BitmapFactory.decodeFile(resultantPath); // original
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);

                    // Both sizes are floats so the ratios and products below keep their fractions
                    // until the final int casts.
                    final float px = metrics.widthPixels;   // screen width
                    final float py = metrics.heightPixels;  // screen height

                    // If decodeFile returned null, this throws. The outer catch tells the user
                    // and closes the editor, which has no picture to work on.
                    final float bitmapWidth = sourcePicture.getWidth();
                    // The two ratios are reciprocals; the fitting test below uses both.
                    final float widthToHeight = bitmapWidth / (float) sourcePicture.getHeight(); // float ratio
                    final float heightToWidth = (float) sourcePicture.getHeight() / bitmapWidth; // float ratio

                    float newWidth, newHeight;

                    // fit to the screen width, or to the screen height for tall images
                    if (bitmapWidth > px || !(sourcePicture.getHeight() > py) && (widthToHeight > 0.75f || !(heightToWidth > 1.5f))) {
                        newWidth  = px;
                        newHeight = px * heightToWidth;
                    } else {
                        newWidth  = py * widthToHeight;
                        newHeight = py;
                    }

                    // The int casts truncate the float sizes, and false asks for unfiltered
                    // scaling, so enlarged images are not smoothed.
                    sourcePicture = Bitmap.createScaledBitmap(sourcePicture, (int) newWidth, (int) newHeight, false);
                    // Both fields point to the same bitmap until an edit replaces currentPicture.
                    currentPicture = sourcePicture; // current
                } catch (Exception e) {
                    // This catch covers every step from the query to the scaling.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Can't open the shared image.", Toast.LENGTH_SHORT).show();
                    // finish only schedules closing; the rest of onCreate still runs with whatever
                    // sourcePicture now holds.
                    finish();
                }
            }
        } else if (action.equals(Intent.ACTION_MAIN)) {
            // This picture is used at its stored size, with no fitting to the screen; any other
            // action leaves both static pictures as they were.
            sourcePicture  = MainActivity.blendedBitmap;
            currentPicture = sourcePicture;
        }

        // A display error is only logged, so the button handlers below are still wired.
        try { pictureView.setImageBitmap(sourcePicture); }
        catch (OutOfMemoryError | RuntimeException e) { e.printStackTrace(); }
        catch (Exception e) { e.printStackTrace(); }

        // Button handlers
        enhancer.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                // A failed start is logged and the editor stays open; the same holds for the other
                // tool buttons.
                try { startActivity(new Intent(Photo_Editor.this, CBSS_Activity.class)); }
                catch (OutOfMemoryError | RuntimeException e) { e.printStackTrace(); }
                catch (Exception e) { e.printStackTrace(); }
            }
        });
        crop.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                try { startActivity(new Intent(Photo_Editor.this, Crop_Photo_Activity.class)); }
                catch (OutOfMemoryError | RuntimeException e) { e.printStackTrace(); }
                catch (Exception e) { e.printStackTrace(); }
            }
        });
        orientation.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                try { startActivity(new Intent(Photo_Editor.this, Orientation_Activity.class)); }
                catch (OutOfMemoryError | RuntimeException e) { e.printStackTrace(); }
                catch (Exception e) { e.printStackTrace(); }
            }
        });

        // Loaded before any toggle can run, so both animations exist by the first tap.
        slideLeftAnimation  = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.side_left);
        slideRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.side_right);

        effects.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                // 0 means the next tap hides the panel and 1 means it shows it again; since the
                // field starts at 0, the first tap runs the hiding branch, and the sticker gallery
                // is hidden in both branches.
                if (effectPanelState == 0) {
                    // effectll is only looked up further down in onCreate; this works because
                    // click handlers run after onCreate has returned.
                    effectll.startAnimation(slideRightAnimation);
                    effectll.setVisibility(View.GONE);
                    stickergallery.setVisibility(View.GONE);
                    effectPanelState = 1;
                } else if (effectPanelState == 1) {
                    effectll.startAnimation(slideLeftAnimation);
                    effectll.setVisibility(View.VISIBLE);
                    stickergallery.setVisibility(View.GONE);
                    effectPanelState = 0;
                } else {
                    return;
                }
                stickerPanelState = 1;
            }
        });

        overlays.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                try { startActivity(new Intent(Photo_Editor.this, Overlays_Activity.class)); }
                catch (OutOfMemoryError | RuntimeException e) { e.printStackTrace(); }
                catch (Exception e) { e.printStackTrace(); }
            }
        });
        border.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                try { startActivity(new Intent(Photo_Editor.this, BorderView_Activity.class)); }
                catch (OutOfMemoryError | RuntimeException e) { e.printStackTrace(); }
                catch (Exception e) { e.printStackTrace(); }
            }
        });
        stickers.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                // Same scheme as the effects toggle: 0 hides the gallery, 1 shows it, and the
                // effects panel is hidden either way.
                if (stickerPanelState == 0) {
                    stickergallery.startAnimation(slideRightAnimation);
                    stickergallery.setVisibility(View.GONE);
                    effectll.setVisibility(View.GONE);
                    stickerPanelState = 1;
                } else if (stickerPanelState == 1) {
                    stickergallery.startAnimation(slideLeftAnimation);
                    stickergallery.setVisibility(View.VISIBLE);
                    effectll.setVisibility(View.GONE);
                    stickerPanelState = 0;
                } else {
                    return;
                }
                effectPanelState = 1;
            }
        });
        txt.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                try { startActivity(new Intent(getApplicationContext(), AddTextActivity.class)); }
                catch (OutOfMemoryError | RuntimeException e) { e.printStackTrace(); }
                catch (Exception e) { e.printStackTrace(); }
            }
        });

        // The listener gets the activity itself, since the save flow reads its views, its fileName
        // and filePath fields and its ad.
        btnDone.setOnClickListener(new SaveButtonListener(this));

        // effect list (RecyclerView)
        gpuImage = new GPUImage(this);
        effectRecycler = findViewById(R.id.rvselect);
        effectll = findViewById(R.id.effectll);

        // Initial adapter, replaced below with the full list
        effectRecycler.setAdapter(new FilterAdapter(this, filterItems));

        ArrayList<FilterItem> data = new ArrayList<>();
        // The list position is passed to onFilterChosen and mapped to a filter by FilterFactory.create, so the
        // order here must match that mapping.
        data.add(new FilterItem(R.drawable.filter_thumb_1, "Original"));
        data.add(new FilterItem(R.drawable.filter_thumb_2, "Tropic"));
        data.add(new FilterItem(R.drawable.filter_thumb_3, "Valencia"));
        data.add(new FilterItem(R.drawable.filter_thumb_4, "Nashville"));
        data.add(new FilterItem(R.drawable.filter_thumb_5, "B&W"));
        data.add(new FilterItem(R.drawable.filter_thumb_6, "Lomo"));
        data.add(new FilterItem(R.drawable.filter_thumb_7, "Autumn"));
        data.add(new FilterItem(R.drawable.filter_thumb_8, "Fresh"));
        data.add(new FilterItem(R.drawable.filter_thumb_9, "Elegance"));
        data.add(new FilterItem(R.drawable.filter_thumb_10, "Mellow"));
        data.add(new FilterItem(R.drawable.filter_thumb_11, "Time"));
        data.add(new FilterItem(R.drawable.filter_thumb_12, "Earlybird"));
        data.add(new FilterItem(R.drawable.filter_thumb_13, "Dark"));
        data.add(new FilterItem(R.drawable.filter_thumb_14, "Retro"));
        data.add(new FilterItem(R.drawable.filter_thumb_15, "Twilight"));
        data.add(new FilterItem(R.drawable.filter_thumb_16, "Inkwell"));
        data.add(new FilterItem(R.drawable.filter_thumb_17, "Rise"));
        data.add(new FilterItem(R.drawable.filter_thumb_18, "Myth"));
        data.add(new FilterItem(R.drawable.filter_thumb_19, "Soft"));
        data.add(new FilterItem(R.drawable.filter_thumb_20, "Sweet"));
        // Twenty-one entries, so the positions passed to onFilterChosen run from 0 to 20.
        data.add(new FilterItem(R.drawable.filter_thumb_21, "Forest"));

        filterAdapter = new FilterAdapter(this, data);
        // A horizontal list, not reversed, so the thumbnails appear in the order they were added.
        effectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        effectRecycler.setAdapter(filterAdapter);

        AdRequest adr = new AdRequest.Builder().build();
        // Loading is asynchronous and only onAdLoaded is overridden, so a failed load leaves
        // interstitialAd null and saving goes straight to the preview.
        InterstitialAd.load(
                this,
                getString(R.string.ad_id_interstitial),
                adr,
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(InterstitialAd interstitialAd1) {
                        InterstitialAd loadedAd = interstitialAd1;
                        Photo_Editor.this.interstitialAd = loadedAd;
                        // EditorDismissHandler receives the ad's full-screen content events, such
                        // as its dismissal.
                        loadedAd.setFullScreenContentCallback(new EditorDismissHandler(Photo_Editor.this));
                    }
                });

    }

    /**
     * Called by SaveButtonListener when no ad is loaded; a failed start is only logged.
     */
    public final void openBlendPreview() {
        try {
            Intent intent = new Intent(getApplicationContext(), Blend_Full_Image_Preview_Activity.class);
            startActivity(intent);
        } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ─── Effect click ────────────────────────────────────────────────────────
    @Override
    public final void onFilterChosen(int filterPosition) {
        // If FilterFactory.create throws, nothing below runs, so the picture and both static
        // fields stay as they were.
        try {
            // The filter is always applied to the original sourcePicture, not to currentPicture, so filters
            // never stack on each other.
            GPUImageFilter filter = FilterFactory.create(this, filterPosition);

            gpuImage.setFilter(filter);

            // The bitmap stored next is exactly the one now on screen, so onResume's identity
            // check finds no change and keeps sourcePicture as the unfiltered base for the next
            // filter.
            pictureView.setImageBitmap(gpuImage.getBitmapWithFilterApplied(sourcePicture));
            // The filtered picture is the current one, which the tools, the return and the save see.
            currentPicture = ((BitmapDrawable) pictureView.getDrawable()).getBitmap();
        } catch (OutOfMemoryError | RuntimeException e) { e.printStackTrace(); }
        catch (Exception e) { e.printStackTrace(); }
    }

    // ─── Options menu ────────────────────────────────────────────────────────
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes back the same way as the back button and consumes the event.
        if (id == android.R.id.home) {
            try { onBackPressed(); } catch (Exception e) { e.printStackTrace(); }
            return true;
        } else if (id == R.id.share_app) {
            // Any app that accepts plain-text sends can receive the invitation text with the store
            // listing address; like rate_us, this branch then falls through to the superclass
            // result.
            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            myIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Cut Cut - CutOut & Photo Background Editor," +
                    "Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery" +
                    "https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
            startActivity(myIntent);
        } else if (id == R.id.rate_us) {
            // The store listing opens as a web address; when no app can handle it, a toast is
            // shown instead.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
            Intent cIntent = new Intent(Intent.ACTION_VIEW, uri);
            try { startActivity(cIntent); }
            catch (ActivityNotFoundException e) { Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show(); }
        }
        return super.onOptionsItemSelected(item);
    }

    // ─── Gallery adapter ─────────────────────────────────────────────────────
    public final class ImageAdapter extends BaseAdapter {
        public final Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
            // The styled attribute array is recycled right after the read, as a TypedArray must be
            // once done with.
            TypedArray typedArray = obtainStyledAttributes(Styleables.gallery);
            typedArray.getResourceId(0, 0);
            typedArray.recycle();
        }

        /**
         * Feeds the sticker gallery: the count equals the array length, so every position the
         * gallery passes is a valid index, and the item and id are the position itself.
         */
        @Override public final int getCount() { return mThumbIds.length; }
        @Override public final Object getItem(int position) { return position; }
        @Override public final long getItemId(int position) { return position; }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // A fresh ImageView is built for each call; convertView is not used.
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(mThumbIds[position]);
            // The cell is 160x100 pixels; with 30 pixels of padding on each side, 100x100 remain,
            // and FIT_XY stretches the drawable to fill them.
            imageView.setLayoutParams(new Gallery.LayoutParams(160, 100));
            imageView.setPadding(30, 0, 30, 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Picks up any edit that another activity stored in currentPicture while this screen was
        // paused.
        // A tool's result (currentPicture replaced while away) is the source that the filters start from.
        if (currentPicture != ((BitmapDrawable) pictureView.getDrawable()).getBitmap()) sourcePicture = currentPicture;
        // After either load branch in onCreate, both pictures are already the one on screen, so
        // the first resume only sets it again.
        pictureView.setImageBitmap(currentPicture);
    }
}
