package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Scales a picked picture to a given width, keeping its aspect ratio, and saves it as a PNG.
 */
public class ImageScaler {

    public static void scaleAndSave(int width, String srcPath, String outPath) throws Exception {
        // Large photos are decoded at a power-of-two reduction that still covers the width.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = 1;
        // Stops at the largest power of two that keeps the width at or above the target. For
        // example, 4000 px to 1000: 2 gives 2000, 4 gives 1000, 8 would give 500, so 4 is used.
        while (options.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap src = BitmapFactory.decodeFile(srcPath, options);
        Bitmap scaled = Bitmap.createScaledBitmap(src, width,
                Math.max(1, Math.round((float) src.getHeight() * width / src.getWidth())), true);

        File out = new File(outPath);
        // Creates any missing folders on the output path.
        out.getParentFile().mkdirs();
        FileOutputStream stream = new FileOutputStream(out);
        try {
            // PNG is lossless, and the quality value 100 is ignored for it.
            scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } finally {
            stream.close();
        }
    }
}
