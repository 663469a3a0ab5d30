/*
 * Carries the trend video dialog's download choice back to the TrendingActivity. It closes the
 * activity's dialog if that dialog is still showing, then logs a download_from_trend_window event
 * stamped in seconds. Last, it starts the download with the chosen audio-only flag and video.
 */
package app.ui.listeners;

import com.tiktok.video.downloader.models.trend.TrendVideoModel;
import com.tiktok.video.downloader.ui.activities.TrendingActivity;

import app.core.Utils;
import app.ui.dialogs.TrendVideoDialog;

import java.util.Date;

public final class TrendDownloadCallback implements TrendVideoDialog.DownloadListener {
    public final TrendingActivity.TrendItemListener owner;

    public final void onDownloadSelected(boolean audioOnly, TrendVideoModel video) {
        TrendingActivity.TrendItemListener owner = this.owner;
        // Checking for null and isShowing means dismiss is only called on a dialog that exists and
        // is still on screen.
        if (owner.activity.dialog != null && owner.activity.dialog.isShowing()) {
            owner.activity.dialog.dismiss();
        }

        {
            long time = (new Date()).getTime();
            String timestamp = String.valueOf(time / 1000L);
            Utils.logAction("download_from_trend_window", "download_from_trend_window", timestamp);
        }

        owner.activity.downloadVideo(audioOnly, video);
    }

    public TrendDownloadCallback(TrendingActivity.TrendItemListener owner) {
        this.owner = owner;
    }
}
