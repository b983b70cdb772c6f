/*
 * Names three ways to fit an image: center, center inside and center crop.
 */
package app.eraser;

public enum ImageScaleMode {
    CENTER,
    CENTER_INSIDE,
    CENTER_CROP;

    private ImageScaleMode() {
    }
}
