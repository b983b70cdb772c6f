package com.dorletec.cutcopypastephoto.blend;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * The adjustment filters of CBSS_Activity and the slider state that drives them.
 */
public class Filters {
    /**
     * These are filter ids. Any other id gets the plain pass-through filter from create.
     */
    public static final int CONTRAST = 1, SHARPEN = 3, BRIGHTNESS = 11, SATURATION = 15;

    /**
     * A fresh filter of the given kind at its neutral value, where a bar at its middle (50) puts it; any other kind
     * gives the plain filter.
     */
    public static GPUImageFilter create(Context context, int kind) {
        switch (kind) {
            case CONTRAST:
                return new GPUImageContrastFilter(1f);
            case SHARPEN:
                // This uses the library's default sharpness.
                return new GPUImageSharpenFilter();
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0f);
            case SATURATION:
                return new GPUImageSaturationFilter(1f);
            default:
                return new GPUImageFilter();
        }
    }

    /** Holds the listener that maps a 0..100 slider onto the filter's range; null when it has none. */
    public static class FilterState {
        /**
         * Read by the slider code; null for filters with no adjustable value.
         */
        public final Adjuster listener;

        public FilterState(final GPUImageFilter filter) {
            if (filter instanceof GPUImageContrastFilter) {
                // Contrast runs from 0 to 2. Percent 50 gives 1, which leaves the image unchanged.
                listener = new Adjuster(0f, 2f) {
                    @Override
                    void set(float value) {
                        ((GPUImageContrastFilter) filter).setContrast(value);
                    }
                };
            } else if (filter instanceof GPUImageBrightnessFilter) {
                // Brightness runs from -1 to 1. Percent 50 gives 0.
                listener = new Adjuster(-1f, 1f) {
                    @Override
                    void set(float value) {
                        ((GPUImageBrightnessFilter) filter).setBrightness(value);
                    }
                };
            } else if (filter instanceof GPUImageSaturationFilter) {
                // Saturation runs from 0 to 2. Percent 50 gives 1.
                listener = new Adjuster(0f, 2f) {
                    @Override
                    void set(float value) {
                        ((GPUImageSaturationFilter) filter).setSaturation(value);
                    }
                };
            } else if (filter instanceof GPUImageSharpenFilter) {
                // Sharpness runs from -4 to 4. Percent 50 gives 0.
                listener = new Adjuster(-4f, 4f) {
                    @Override
                    void set(float value) {
                        ((GPUImageSharpenFilter) filter).setSharpness(value);
                    }
                };
            } else {
                // Plain filters have no value to drive, so callers must check for null.
                listener = null;
            }
        }
    }

    /** Sets its filter's value from a 0..100 percent, linearly between start and end. */
    public abstract static class Adjuster {
        private final float start, end;

        Adjuster(float start, float end) {
            this.start = start;
            this.end = end;
        }

        /**
         * The float divisor keeps fractions: 25 on a 0..2 range gives 0.5. Values outside 0..100
         * go beyond the range.
         */
        public void apply(int percent) {
            set(start + (end - start) * percent / 100f);
        }

        abstract void set(float value);
    }
}
