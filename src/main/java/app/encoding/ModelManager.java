package app.encoding;

import android.content.Context;

import com.google.android.datatransport.Transformer;

/**
 * Helpers shared by the cut-out and the text tools: dp to pixels and the colour palette. It is also the
 * Transformer that hands encoded log bytes to a transport as they are.
 */
public class ModelManager implements Transformer<byte[], byte[]> {
    public static final ModelManager instance = new ModelManager();

    /** The text colours; entry 0 stands for "no colour" and is shown as the transparency pattern. */
    public static final int[] colors = {
            0x00000000, 0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548};

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 2.5 is 7.5, giving 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public byte[] apply(byte[] bytes) {
        // The same array is returned, not a copy, so caller and transport share it.
        return bytes;
    }
}
