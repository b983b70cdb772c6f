/*
 * Provides a text-entry screen with font and color pickers and an alignment toggle, and on Done
 * turns the typed text into a cropped bitmap sticker. Font, color and alignment choices are
 * applied at once to textInput and to previewText, a TextView created here but not placed in any
 * layout. typeface and textColor are also kept in fields for the Done handler. Done copies the
 * text into the txtEnteredText view, snapshots it through its drawing cache into a fresh
 * ImageView, and passes that to captureView and then cropToContent. Each panel button shows its
 * own choice and hides the other two of keyboard, font panel and color panel.
 */
package com.dorletec.cutcopypastephoto.blend;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import adapter.FontListAdapter;

import common.ImageHolder;

import com.dorletec.cutcopypastephoto.R;

import java.util.ArrayList;

/**
 * Text entry screen whose Done button renders the typed text into a bitmap, crops it to its drawn
 * pixels and hands it to Photo_Editor.stickerview. viewBitmap, viewCanvas and resultBitmap are static,
 * so they hold the last capture past this activity's life.
 */
public class AddTextActivity extends AppCompatActivity {
    /**
     * viewBitmap and viewCanvas are replaced on every captureView call, and the canvas always
     * draws into the bitmap created with it.
     */
    public static Bitmap viewBitmap;
    public static Canvas viewCanvas;
    /**
     * Holds the cropped result of the last Done press, or null when the capture had no pixel with
     * alpha above zero, because cropToContent returns null then.
     */
    public static Bitmap resultBitmap;
    public EditText textInput;
    public InputMethodManager inputMethodManager;
    public ImageView doneButton;
    /**
     * Stays null until a font is tapped in fontGrid, and Done passes it to enteredText as it is.
     */
    public Typeface typeface;
    /**
     * Starts white and is replaced by the Integer at the tapped position of colorGrid.
     */
    public int textColor = Color.WHITE;
    public LinearLayout colorPanel;
    public LinearLayout fontPanel;
    public ImageView gravityButton;
    /**
     * Holds 0, 1 or 2 and is advanced by the gravity button; only textInput and previewText follow
     * it, not the Done capture.
     */
    public int gravityState = 0;
    public GridView fontGrid;
    public GridView colorGrid;

    /**
     * Shows the keyboard for textInput and hides both panels.
     */
    class KeyboardButtonListener implements View.OnClickListener {
        KeyboardButtonListener() {
        }

        public void onClick(View v) {
            try {
                ((InputMethodManager) AddTextActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(AddTextActivity.this.textInput, InputMethodManager.SHOW_FORCED);
                fontPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                // A failure is only logged, so the panels stay as they were at the failing call.
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the font grid, closing the color panel and the keyboard.
     */
    public class FontStyleButtonListener implements View.OnClickListener {
        FontStyleButtonListener() {
        }

        public void onClick(View view) {
            try {
                fontPanel.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                ((InputMethodManager) AddTextActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textInput.getWindowToken(), 0);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors FontStyleButtonListener: the keyboard is hidden first, then the color panel is shown
     * and the font panel hidden.
     */
    public class ColorPanelButtonListener implements View.OnClickListener {
        ColorPanelButtonListener() {
        }

        public void onClick(View view) {
            try {
                ((InputMethodManager) AddTextActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textInput.getWindowToken(), 0);
                colorPanel.setVisibility(View.VISIBLE);
                fontPanel.setVisibility(View.GONE);
            } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);

        // A transparent window background lets whatever lies behind this activity show around the
        // layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard at start, and textInput is then given focus so typing lands
        // there.
        inputMethodManager.toggleSoftInput(2, 0);
        final TextView previewText = new TextView(this);
        textInput = (EditText) findViewById(R.id.edittext);
        textInput.requestFocus();

        // fonts panel
        fontPanel = (LinearLayout) findViewById(R.id.lyfontlist);
        fontPanel.setVisibility(View.GONE);
        fontGrid = (GridView) findViewById(R.id.gvfontlist);
        // The click handler below reads ImageHolder.fontFiles by grid position, so position i of
        // the grid must match fontFiles[i].
        fontGrid.setAdapter(new FontListAdapter(this, ImageHolder.fontFiles));
        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // A new Typeface is built from the asset on every tap; the same object is set on
                // both text views and kept for Done.
                typeface = Typeface.createFromAsset(getAssets(), ImageHolder.fontFiles[i]);
                textInput.setTypeface(typeface);
                previewText.setTypeface(typeface);
            }
        });

        // color panel
        colorPanel = (LinearLayout) findViewById(R.id.lycolorlist);
        colorPanel.setVisibility(View.GONE);
        colorGrid = (GridView) findViewById(R.id.gvcolorlist);
        // The palette is built in four runs, with hue stepping by 20 degrees from 0 to 360 for 19
        // hues per run: full saturation and value (19 colors), then three lighter saturations per
        // hue (57), then two darker values (38), and last a gray ramp upward from black in value
        // steps of 0.1.
        ArrayList<Integer> gridArray = new ArrayList();
        int i = 0;
        while (i <= 360) {
            gridArray.add(Integer.valueOf(hsvToColor((float) i, 1.0f, 1.0f)));
            i += 20;
        }
        i = 0;
        while (i <= 360) {
            float f = (float) i;
            gridArray.add(Integer.valueOf(hsvToColor(f, 0.25f, 1.0f)));
            gridArray.add(Integer.valueOf(hsvToColor(f, 0.5f, 1.0f)));
            gridArray.add(Integer.valueOf(hsvToColor(f, 0.75f, 1.0f)));
            i += 20;
        }
        i = 0;
        while (i <= 360) {
            float f = (float) i;
            gridArray.add(Integer.valueOf(hsvToColor(f, 1.0f, 0.5f)));
            gridArray.add(Integer.valueOf(hsvToColor(f, 1.0f, 0.75f)));
            i += 20;
        }
        float f2 = 0.0f;
        while (f2 <= 1.0f) {
            gridArray.add(Integer.valueOf(hsvToColor(0.0f, 0.0f, f2)));
            f2 += 0.1f;
        }
        // The same list serves as the adapter's items and as the swatch colors, so
        // getItemAtPosition in the click handler returns the color shown at that position.
        colorGrid.setAdapter(new ColorSwatchAdapter(this.getApplicationContext(), gridArray, gridArray));
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                try {
                    // The item is an Integer from gridArray; for example, position 0 is
                    // hsvToColor(0, 1, 1), opaque red.
                    textColor = (Integer) adapterView.getItemAtPosition(i);
                    textInput.setTextColor(textColor);
                    previewText.setTextColor(textColor);
                } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        ((ImageView) findViewById(R.id.iv_keyboard)).setOnClickListener(new KeyboardButtonListener());
        ((ImageView) findViewById(R.id.iv_fontstyle)).setOnClickListener(new FontStyleButtonListener());
        ((ImageView) findViewById(R.id.iv_color)).setOnClickListener(new ColorPanelButtonListener());
        gravityButton = (ImageView) findViewById(R.id.iv_gravity);
        gravityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Cycles center, right, left, center. The icon set in each branch shows the
                    // alignment just applied.
                    if (gravityState == 0) {
                        gravityState = 1;
                        gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.alignright));
                        textInput.setGravity(Gravity.RIGHT);
                        previewText.setGravity(Gravity.RIGHT);
                    } else if (gravityState == 1) {
                        gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.alignleft));
                        textInput.setGravity(Gravity.LEFT);
                        previewText.setGravity(Gravity.LEFT);
                        gravityState = 2;
                    } else if (gravityState == 2) {
                        gravityState = 0;
                        gravityButton.setImageDrawable(getResources().getDrawable(R.drawable.aligncenter));
                        textInput.setGravity(Gravity.CENTER);
                        previewText.setGravity(Gravity.CENTER);
                    }
                } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError e) {
                    e.printStackTrace();
                }
            }
        });
        doneButton = (ImageView) findViewById(R.id.iv_done);
        TextView enteredText = (TextView) findViewById(R.id.txtEnteredText);
        // The drawing cache must be on before buildDrawingCache in the Done handler, which reads
        // the text view's pixels from it.
        enteredText.setDrawingCacheEnabled(true);
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The keyboard is hidden through the Done view's window token before the empty
                // check, so it closes even when nothing was typed.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                String inputText = textInput.getText().toString();
                // Empty text gives only a toast and keeps the screen open; text of only spaces
                // passes this check.
                if (inputText.isEmpty()) {
                    Toast.makeText(AddTextActivity.this, "text empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // The capture view copies the current text, typeface and color but is always
                    // centered, whatever gravityState holds.
                    enteredText.setText(inputText);
                    enteredText.setTypeface(typeface);
                    enteredText.setTextColor(textColor);
                    enteredText.setGravity(Gravity.CENTER);
                    // The new ImageView is never attached, so captureView takes its branch for
                    // unmeasured views.
                    ImageView imageview = new ImageView(AddTextActivity.this);
                    enteredText.buildDrawingCache();
                    imageview.setImageBitmap(enteredText.getDrawingCache());
                    // captureView draws the ImageView into a new ARGB_8888 bitmap; cropToContent
                    // then cuts that down to the box of pixels with alpha above zero.
                    resultBitmap = AddTextActivity.captureView(imageview);
                    resultBitmap = AddTextActivity.cropToContent(resultBitmap);
                    // The cache is turned off only after captureView has drawn it into its own
                    // bitmap.
                    enteredText.setDrawingCacheEnabled(false);
                    ((InputMethodManager) AddTextActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textInput.getWindowToken(), 0);
                    // RESULT_OK is set and the sticker is added to Photo_Editor.stickerview before
                    // finish; if anything in this block throws, the error is only logged and the
                    // screen stays open without a sticker.
                    setResult(RESULT_OK);
                    Photo_Editor.stickerview.addSticker(resultBitmap);
                    finish();
                } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | NullPointerException | StackOverflowError | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.app_name);
        TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);


        // The toolbar is installed as the action bar before getSupportActionBar() is read.
        setSupportActionBar(mToolbar);

        ActionBar ab = getSupportActionBar();
        // The toolbar title set above is hidden here and the up arrow is shown; both calls use the
        // same action bar.
        ab.setDisplayShowTitleEnabled(false);
        ActionBar abar = getSupportActionBar();
        abar.setDisplayHomeAsUpEnabled(true);
        abar.setElevation(25.0F);
    }

    @Override
    public final void onBackPressed() {
        // Also reached from the action bar's home item through onOptionsItemSelected.
        super.onBackPressed();

        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Home is consumed here by returning true, so super never sees it.
        if (id == android.R.id.home) {

            try {
                onBackPressed();


            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        // Share and rate both fall through to super.onOptionsItemSelected, whose result is
        // returned; only the rate intent guards against a missing handler.
        if (item.getItemId() == R.id.share_app) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Check Out Cut Cut - CutOut & Photo Background Editor"
                    + ",Cut Paste Photo Effect now allows you to use photos from our vast image search" +
                    " and your own device gallery" +
                    "https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
            startActivity(sendIntent);

        } else if (item.getItemId() == R.id.rate_us) {


            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto");
            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);

            try {
                startActivity(goMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps Color.HSVToColor with full alpha 255; h is in degrees, s and v run from 0 to 1.
     * Example: hsvToColor(120, 1, 1) gives opaque green 0xFF00FF00, and hsvToColor(0, 0, 0.5f)
     * gives a mid gray.
     */
    public static int hsvToColor(float h, float s, float v) {
        return Color.HSVToColor(255, new float[]{h, s, v});
    }

    /**
     * Renders an ImageView into a new ARGB_8888 bitmap of the view's size. A view whose measured
     * height is zero is first measured and laid out at the origin, while a measured one is laid
     * out again at its current bounds. Both paths draw into viewCanvas and return viewBitmap. A
     * zero width or height makes Bitmap.createBitmap throw IllegalArgumentException, which the
     * Done handler catches.
     */
    public static Bitmap captureView(ImageView view) {
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            viewBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        view.draw(viewCanvas);
        return viewBitmap;
    }

    /**
     * Reads every pixel to find the bounding box of pixels with alpha above zero, then copies that
     * box out. top and left start past the far edge and bot and right at -1, so when no pixel
     * qualifies the check below sees right < left and returns null. Example: a 10 by 10 bitmap
     * with visible pixels only at (2, 3) and (5, 7) gives left 2, right 5, top 3, bot 7, so the
     * crop is 4 by 5 starting at (2, 3).
     */
    public static Bitmap cropToContent(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int top = height;
        int bot = -1;
        int left = width;
        int right = -1;
        for (int y = 0; y < bmp.getHeight(); y++) {
            for (int x = 0; x < bmp.getWidth(); x++) {
                // Shifting the ARGB int right by 24 and masking with 255 leaves the alpha byte, so
                // only fully transparent pixels are skipped.
                if (((bmp.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bot) {
                        bot = y;
                    }
                }
            }
        }
        if (right < left || bot < top) {
            return null;
        }
        return Bitmap.createBitmap(bmp, left, top, (right - left) + 1, (bot - top) + 1);
    }

}
