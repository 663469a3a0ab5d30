/*
 * When run, calls Ads.showBigBanner for the VideoActivity given at construction, on whichever
 * thread runs the runnable.
 */
package app.ui.listeners;

import com.tiktok.video.downloader.ads.Ads;
import com.tiktok.video.downloader.ui.activities.VideoActivity;

public final class AdBannerRunnable implements Runnable {
    public final VideoActivity activity;

    @Override
    public final void run() {
        VideoActivity activity = this.activity;
        Ads.showBigBanner(activity);
    }

    public AdBannerRunnable(VideoActivity activity) {
        this.activity = activity;
    }
}
