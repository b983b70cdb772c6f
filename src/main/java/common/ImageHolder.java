package common;

import android.graphics.Bitmap;

/**
 * The pictures and paths that the screens hand to one another: intents carry none of them.
 */
public class ImageHolder {
    /** The picked photo that the cut-out starts from; the blend editor's snapshot for its preview. */
    public static Bitmap bitmap;
    /** The cut-out that EraseActivity erases. */
    public static Bitmap savedBitmap;
    /** The erased result that the editor shows. */
    public static Bitmap outputBitmap;
    /** The picture that the blend preview and the full preview show. */
    public static String imagePath;
    /** The picture that Share_Image_Activity shows. */
    public static String sharePath;
    /** Every second blend crop shows an interstitial. */
    public static int adToggle;
    /** Font assets of the text tools. */
    public static String[] fontFiles = {
            "fonts/DejaVuSans.ttf", "fonts/DejaVuSansMono-Bold.ttf", "fonts/DejaVuSerif.ttf",
            "fonts/DejaVuSerif-Italic.ttf", "fonts/DejaVuSansCondensed-Bold.ttf"};
}
