package app.api.callbacks;

import com.tiktok.video.downloader.App;
import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.models.trend.TrendVideoModel;

import java.util.ArrayList;

import m.d_2;
import m.f_2;
import m.y;

/**
 * Passes the outcome of the trend list request to the host's callback. Every outcome first clears
 * the loading state.
 */
public class TrendVideoCallback implements f_2<ArrayList<TrendVideoModel>> {
    public final ApiHelper host;

    @Override
    public void a(d_2<ArrayList<TrendVideoModel>> call, y<ArrayList<TrendVideoModel>> response) {
        if (host.callback != null) {
            host.callback.onLoadingChanged(false);
        }

        // Codes outside 200–299 are reported as errors, with the bare code as the text. For
        // example, 404 becomes "404".
        if (response.a.p < 200 || response.a.p >= 300) {
            int code = response.a.p;

            if (host.callback != null) {
                host.callback.onFileSaved("" + code, true);
            }
        } else {
            if (host.callback != null) {
                // A success with no body is reported as an unavailable video, not as an empty
                // list.
                if (response.b != null) {
                    response.b.toString();
                    host.callback.onTrendsLoaded(response.b);
                } else {
                    host.callback.onFileSaved(App.getContext().getString(R.string.sorry_your_video_is_unavailable), true);
                }
            }
        }
    }

    @Override
    public void b(d_2<ArrayList<TrendVideoModel>> call, Throwable t) {
        t.getMessage();

        // Passes the throwable's message as the error text. That message may be null.
        if (host.callback != null) {
            host.callback.onLoadingChanged(false);
            host.callback.onFileSaved(t.getMessage(), true);
        }
    }

    public TrendVideoCallback(ApiHelper host) {
        this.host = host;
    }
}
