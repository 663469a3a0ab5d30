package app.download;

/**
 * This interface is empty, and Downloader casts any non-null listener to
 * ApiHelper.DownloadRequest.Listener.
 */
public interface DownloadListener {


}
