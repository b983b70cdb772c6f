package callbacks;

/**
 * Marker for what a delete dialog's buttons carry back to the screen that asked (PreviewActivityRef).
 */
public interface DeleteCallback {
}
