package res;

/**
 * Attribute sets read with obtainStyledAttributes.
 */
public final class Styleables {
    /** The platform background of a Gallery item. */
    public static final int[] gallery = {android.R.attr.galleryItemBackground};
}
