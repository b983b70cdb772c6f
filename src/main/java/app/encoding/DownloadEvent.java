package app.encoding;

/**
 * The DownloadEvent message that DownloadEventEncoder writes: four fields, one per proto tag, named for their tag.
 */
public final class DownloadEvent {
    /**
     * Every field starts null and is handed to the encoder as it is.
     */
    public Object field1;
    public Object field2;
    public Object field3;
    public Object field4;
}
