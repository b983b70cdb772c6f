package filters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/**
 * The looks of the editors' filter list (positions 0..20, as in FilterItem lists of both editors).
 */
public class FilterFactory {
    /**
     * Codes for column 0 of each look. They are compared with ==, which is exact for these
     * whole-number floats.
     */
    private static final float COLOUR = 0f, GREY = 1f, SEPIA = 2f;

    /** Per position: base tone, saturation, contrast, brightness, red, green, blue gains. */
    private static final float[][] LOOKS = {
            null,                                            // 0 Original
            {COLOUR, 1.5f, 1.1f, 0.02f, 1.05f, 1.08f, 0.9f}, // 1 Tropic
            {COLOUR, 1.1f, 0.9f, 0.05f, 1.1f, 1f, 0.88f},    // 2 Valencia
            {COLOUR, 0.9f, 0.85f, 0.08f, 1.1f, 0.95f, 1.05f}, // 3 Nashville
            {GREY, 1f, 1.2f, 0f, 1f, 1f, 1f},                // 4 B&W
            {COLOUR, 1.3f, 1.4f, -0.05f, 1.05f, 1.05f, 0.85f}, // 5 Lomo
            {COLOUR, 1.1f, 1.05f, 0f, 1.15f, 0.95f, 0.7f},   // 6 Autumn
            {COLOUR, 1.2f, 1.05f, 0.06f, 0.95f, 1.05f, 1.1f}, // 7 Fresh
            {COLOUR, 0.7f, 1.1f, 0.03f, 1.02f, 1f, 1.08f},   // 8 Elegance
            {COLOUR, 0.8f, 0.8f, 0.1f, 1.05f, 1.02f, 0.95f}, // 9 Mellow
            {SEPIA, 1f, 0.9f, 0.03f, 1f, 1f, 1f},            // 10 Time
            {COLOUR, 0.85f, 0.95f, 0.04f, 1.15f, 1f, 0.8f},  // 11 Earlybird
            {COLOUR, 0.9f, 1.3f, -0.2f, 1f, 1f, 1f},         // 12 Dark
            {COLOUR, 0.5f, 1.2f, 0f, 1f, 1.1f, 0.8f},        // 13 Retro
            {COLOUR, 0.9f, 1.1f, -0.05f, 0.9f, 0.85f, 1.2f}, // 14 Twilight
            {GREY, 1f, 1.5f, -0.05f, 1f, 1f, 1f},            // 15 Inkwell
            {COLOUR, 1.05f, 0.9f, 0.1f, 1.08f, 1.03f, 0.95f}, // 16 Rise
            {COLOUR, 1.2f, 1.2f, 0f, 0.85f, 1.05f, 1.15f},   // 17 Myth
            {COLOUR, 0.85f, 0.7f, 0.12f, 1f, 1f, 1f},        // 18 Soft
            {COLOUR, 1.1f, 0.95f, 0.06f, 1.1f, 0.92f, 1.05f}, // 19 Sweet
            {COLOUR, 1.1f, 1.15f, -0.03f, 0.85f, 1.12f, 0.85f} // 20 Forest
    };

    /** Position 0 is the plain filter (no change); every other position is its look's chain of filters. */
    public static GPUImageFilter create(Context context, int position) {
        // A position outside 0..20 throws ArrayIndexOutOfBoundsException.
        float[] look = LOOKS[position];
        if (look == null) {
            // The plain GPUImageFilter passes the picture through unchanged.
            return new GPUImageFilter();
        }
        List<GPUImageFilter> filters = new ArrayList<>();
        // The grey or sepia tone goes first in the chain, so saturation, contrast, brightness and
        // the gains adjust the toned picture.
        if (look[0] == GREY) {
            filters.add(new GPUImageGrayscaleFilter());
        } else if (look[0] == SEPIA) {
            filters.add(new GPUImageSepiaToneFilter());
        }
        filters.add(new GPUImageSaturationFilter(look[1]));
        filters.add(new GPUImageContrastFilter(look[2]));
        filters.add(new GPUImageBrightnessFilter(look[3]));
        // Each gain multiplies its channel and 1 leaves it unchanged. For example, Autumn's blue
        // gain of 0.7 keeps 70% of the blue.
        filters.add(new GPUImageRGBFilter(look[4], look[5], look[6]));
        // The group applies its filters in list order, one after another.
        return new GPUImageFilterGroup(filters);
    }
}
