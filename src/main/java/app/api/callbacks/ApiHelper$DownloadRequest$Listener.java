package app.api.callbacks;

import app.download.DownloadListener;

/** The listener a Downloader reports to: it leads back to the request and its ApiHelper. */
public class ApiHelper$DownloadRequest$Listener implements DownloadListener {
    public final ApiHelper$DownloadRequest this$1;

    public ApiHelper$DownloadRequest$Listener(ApiHelper$DownloadRequest this$1) {
        this.this$1 = this$1;
    }
}
