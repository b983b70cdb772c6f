/*
 * A Path that also carries its brush colour, size and edge, starting as opaque red, size 30 and
 * edge 4.
 */
package app.eraser;

import android.graphics.Path;

public final class BrushPath extends Path {
    public int brushColor;
    public float brushEdge;
    public float brushSize;

    public BrushPath() {
        this.brushColor = 0xffff0000;
        this.brushSize = 30.0f;
        this.brushEdge = 4.0f;
    }
}
