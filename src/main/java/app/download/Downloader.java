/*
 * Starts one background save of an HTTP response body and routes its outcome to the listener's
 * callback. The constructor names the output files, reports onStart and builds a handler that maps
 * message codes 3, 4 and 5 to progress, finish and error callbacks. It then runs a DownloadTask on
 * a single-thread executor. That task reads the public fields and calls publishProgress and
 * getPathFromUri.
 */
package app.download;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Pair;

import com.tiktok.video.downloader.App;

import app.api.callbacks.ApiHelper;

import okhttp3.ResponseBody;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Downloader {

    /**
     * DownloadTask overwrites this before the scan and finish message on every path that reaches
     * them.
     */
    public File outputFile = new File("temp/tikTok_file.mp4");
    public String sourceUrl = "";
    public ResponseBody source;
    public boolean isAudio = false;
    public String folderName = "tikTok";
    public String fileNamePrefix = "tikTok_";
    public String audioFileName = "";
    public String videoFileName = "";
    public DownloadListener listener;
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Replaced in the constructor before any message is sent.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public Downloader(ResponseBody source, String sourceUrl, boolean isAudio, DownloadListener listener) {
        this.source = source;
        this.sourceUrl = sourceUrl;
        this.isAudio = isAudio;
        this.listener = listener;
        // One timestamp serves both names: millis 1234 gives tikTok_1234.mp4 and tikTok_1234.mp3,
        // and isAudio picks which one is used.
        long timeMillis = new Date().getTime();

        videoFileName = fileNamePrefix + timeMillis + ".mp4";
        audioFileName = fileNamePrefix + timeMillis + ".mp3";

        // The listener is always ApiHelper's download listener; events are forwarded to the helper's DownloadCallback.
        if (listener != null) {
            ((ApiHelper.DownloadRequest.Listener) listener).request.helper.callback.onStart();
        }
        // Handler() binds to the constructing thread's Looper, so the constructor must run on a
        // looper thread, and the callbacks arrive on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // With a null listener every message is dropped, just as onStart was skipped
                // above.
                if (Downloader.this.listener != null) {
                    switch (message.arg1) {
                        case 3:
                            int progress = (Integer) message.obj;
                            ((ApiHelper.DownloadRequest.Listener) Downloader.this.listener).request.helper.callback.onProgress(progress);
                            break;
                        case 4:
                            String absPath = (String) message.obj;
                            ApiHelper.DownloadRequest.Listener finishListener = (ApiHelper.DownloadRequest.Listener) Downloader.this.listener;
                            finishListener.request.helper.callback.onLoadingChanged(false);
                            finishListener.request.helper.callback.onFinished(absPath, isAudio);
                            break;
                        case 5:
                            ApiHelper.DownloadRequest request = ((ApiHelper.DownloadRequest.Listener) Downloader.this.listener).request;
                            request.helper.callback.onError(request.showError);
                            break;
                    }
                }
            }

        };
        // The handler is built first because the task posts to it from the executor thread.
        executor.execute(new DownloadTask(this));
        // The one task still runs; then the executor's thread ends.
        executor.shutdown();


    }

    /**
     * Code 3 carries a whole percentage: 3000 of 12000 bytes gives 25. A zero or negative total
     * sends none, so the error pair (-1, -1L) sends only code 5.
     */
    public void publishProgress(Pair<Integer, Long>... progress) {
        if (progress[0].second > 0) {
            double currentProgress =
                    ((double) progress[0].first.intValue() / (double) progress[0].second.longValue()) * 100;

            Message msg = handler.obtainMessage();
            msg.arg1 = 3;
            msg.obj = (int) currentProgress;
            handler.sendMessage(msg);
        }
        if (progress[0].first == -1) {
            Message msg = handler.obtainMessage();
            msg.arg1 = 5;
            msg.obj = "Error downloading";
            handler.sendMessage(msg);
        }
    }

    /**
     * For a content Uri, the path comes from the first row's DATA column, or from the Uri's own
     * path if the query returns no cursor. Any other scheme, or an empty result, yields an empty
     * string.
     */
    public String getPathFromUri(final Uri uri) {
        String[] projection = {MediaStore.Files.FileColumns.DATA};

        Cursor cursor = App.getContext().getContentResolver().query(uri, projection, null, null, null);
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (cursor == null) {
                return uri.getPath();
            }
            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            if (cursor.moveToFirst()) {
                String path = cursor.getString(column_index);
                cursor.close();
                return path;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return "";
    }

}
