/*
 * Handles the Retrofit reply for the trending video list and reports it to the ApiHelper's current
 * callback. Both the success path and the failure path first switch the loading state off. Then
 * they either hand over the list or report a message through onFileSaved with its flag set to
 * true. Every callback use is skipped when host.callback is null.
 */
package app.api.callbacks;

import com.tiktok.video.downloader.App;
import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.models.trend.TrendVideoModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendVideoCallback implements Callback<ArrayList<TrendVideoModel>> {
    public final ApiHelper host;

    @Override
    public void onResponse(Call<ArrayList<TrendVideoModel>> call, Response<ArrayList<TrendVideoModel>> response) {
        if (host.callback != null) {
            host.callback.onLoadingChanged(false);
        }

        // Any status outside 200 to 299 is reported as its bare numeric code, so a 404 sends the
        // text "404".
        if (response.code() < 200 || response.code() >= 300) {
            int code = response.code();

            if (host.callback != null) {
                host.callback.onFileSaved("" + code, true);
            }
        } else {
            if (host.callback != null) {
                if (response.body() != null) {
                    response.body().toString();
                    host.callback.onTrendsLoaded(response.body());
                } else {
                    // A 2xx reply with no body is reported with the localized unavailable-video
                    // message.
                    host.callback.onFileSaved(App.getContext().getString(R.string.sorry_your_video_is_unavailable), true);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ArrayList<TrendVideoModel>> call, Throwable t) {
        t.getMessage();

        if (host.callback != null) {
            host.callback.onLoadingChanged(false);
            // The throwable's message is passed on unchanged and can be null.
            host.callback.onFileSaved(t.getMessage(), true);
        }
    }

    public TrendVideoCallback(ApiHelper host) {
        this.host = host;
    }
}
