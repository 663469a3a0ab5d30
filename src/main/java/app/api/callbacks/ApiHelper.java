package app.api.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.tiktok.video.downloader.App;
import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.api.ApiService;

import app.download.DownloadCallback;
import app.download.DownloadListener;
import app.download.Downloader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Talks to the backend: the Retrofit service, the request signature and the file downloads. Every
 * outcome is reported to the one callback.
 */
public class ApiHelper {
    public final DownloadCallback callback;
    public final ApiService apiService;

    public ApiHelper(DownloadCallback callback) {
        this.callback = callback;
        this.apiService = new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // The callers touch views, so every answer is handed over on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    /**
     * SHA-256 of the request id and its time, in lower-case hex, e.g. for "trending" and
     * "28000000". Null when the digest is not available.
     */
    public String createSignature(String id, String time) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((id + time).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Fetches url and saves it through a Downloader: the sound when isAudio, else the video.
     * shareUrl names the video in the download's events.
     */
    public void startDownload(String url, String shareUrl, boolean isAudio) {
        Call<ResponseBody> call = apiService.downloadFile(url);
        call.enqueue(new DownloadRequest(this, shareUrl, isAudio, true));
    }

    /**
     * The download request: a file that arrives is handed to a Downloader, any other answer is
     * reported through onError.
     */
    public static class DownloadRequest implements Callback<ResponseBody> {
        public final ApiHelper helper;
        public final String shareUrl;
        public final boolean isAudio;
        public final boolean showError;

        public DownloadRequest(ApiHelper helper, String shareUrl, boolean isAudio, boolean showError) {
            this.helper = helper;
            this.shareUrl = shareUrl;
            this.isAudio = isAudio;
            this.showError = showError;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.isSuccessful() && response.body() != null) {
                new Downloader(response.body(), shareUrl, isAudio, new Listener(this));
            } else {
                fail();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            fail();
        }

        private void fail() {
            if (helper.callback != null) {
                helper.callback.onLoadingChanged(false);
                helper.callback.onError(showError);
            }
        }

        /** The listener a Downloader reports to: it leads back to the request and its ApiHelper. */
        public static class Listener implements DownloadListener {
            public final DownloadRequest request;

            public Listener(DownloadRequest request) {
                this.request = request;
            }
        }
    }
}
