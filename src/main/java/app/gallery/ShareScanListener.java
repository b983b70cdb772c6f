/*
 * Completion callback of the media scan started by the grid's share dialog. It builds a send
 * intent carrying the scanned content URI and the given text, then starts a chooser from the
 * adapter's activity. AppOpenManager's ad fields are reset first, and any exception or
 * OutOfMemoryError is printed, not rethrown.
 */
package app.gallery;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.dorletec.cutcopypastephoto.AppOpenManager;

public final class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final String text;
    public final ImageAdapter adapter;

    public ShareScanListener(String str, ImageAdapter imageAdapter) {
        this.text = str;
        this.adapter = imageAdapter;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        try {
            AppOpenManager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
            Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // uri is what the scanner returned for the path; it is null if the scan failed, and
            // the intent is still sent in that case.
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            this.adapter.activity.startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (NullPointerException | OutOfMemoryError | IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
