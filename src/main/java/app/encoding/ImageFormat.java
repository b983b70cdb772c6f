package app.encoding;

/**
 * The pixel format of an input image.
 */
public enum ImageFormat {
    /**
     * This is the only constant, and InputImageInfo carries it as imageFormat.
     */
    BITMAP
}
