/*
 * Receives the media scanner's completion for a file the Downloader wrote and only logs the
 * scanned path, its content URI and that downloader's sourceUrl. The scan result is not used any
 * further.
 */
package app.download;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** Logs the media scan of a finished download. */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Downloader downloader;

    public MediaScanListener(Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScan", "scanned " + path + " -> " + uri + " from " + downloader.sourceUrl);
    }
}
