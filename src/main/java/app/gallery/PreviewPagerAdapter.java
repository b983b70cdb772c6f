package app.gallery;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.z;

/**
 * Pager adapter for the preview screen. It passes its argument to the base class and adds no
 * behavior of its own.
 */
public final class PreviewPagerAdapter extends d0_2 {
    public PreviewPagerAdapter(z z) {
        super(z);
    }
}
