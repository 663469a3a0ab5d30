/*
 * Events a download flow reports: start, loading state, errors, a loaded video or trend list,
 * percent progress, the finished path and a saved file. Downloader's code calls onStart,
 * onProgress, onLoadingChanged, onFinished and onError.
 */
package app.download;

import com.tiktok.video.downloader.models.TT_VideoModel;
import com.tiktok.video.downloader.models.trend.TrendVideoModel;

import java.util.ArrayList;

public interface DownloadCallback {

    void onStart();

    void onLoadingChanged(boolean currentlyLoading);

    void onError(boolean showError);

    void onVideoLoaded(TT_VideoModel videoModel);

    void onTrendsLoaded(ArrayList<TrendVideoModel> trendVideoModels);

    void onProgress(int progress);

    void onFinished(String path, boolean isAudio);

    void onFileSaved(String path, boolean showError);
}
