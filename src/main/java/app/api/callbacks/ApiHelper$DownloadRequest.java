package app.api.callbacks;

import app.download.Downloader;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ApiHelper's download request: a file that arrives is handed to a Downloader, any other answer
 * is reported through onError.
 */
public class ApiHelper$DownloadRequest implements Callback<ResponseBody> {
    public final ApiHelper this$0;
    public final String val$shareUrl;
    public final boolean val$isAudio;
    public final boolean val$showError;

    public ApiHelper$DownloadRequest(ApiHelper this$0, String shareUrl, boolean isAudio, boolean showError) {
        this.this$0 = this$0;
        this.val$shareUrl = shareUrl;
        this.val$isAudio = isAudio;
        this.val$showError = showError;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            new Downloader(response.body(), val$shareUrl, val$isAudio, new ApiHelper$DownloadRequest$Listener(this));
        } else {
            fail();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fail();
    }

    private void fail() {
        if (this$0.callback != null) {
            this$0.callback.onLoadingChanged(false);
            this$0.callback.onError(val$showError);
        }
    }
}
