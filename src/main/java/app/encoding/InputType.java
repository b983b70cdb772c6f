package app.encoding;

/**
 * What an input image was made from.
 */
public enum InputType {
    /**
     * This is the only constant, and InputImageInfo carries it as inputType.
     */
    BITMAP
}
