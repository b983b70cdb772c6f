package com.dorletec.cutcopypastephoto.add;

/**
 * Runs a second after the text became a sticker: the sticker holds its own copy, so the text
 * view's snapshot is dropped.
 */
public final class DelayedTextStickerTask implements Runnable {
    public final ActivityImageEditor editor;

    public DelayedTextStickerTask(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        // The sticker holds its own copy by now, so only the view's cached bitmap is freed.
        editor.tvText.destroyDrawingCache();
    }
}
