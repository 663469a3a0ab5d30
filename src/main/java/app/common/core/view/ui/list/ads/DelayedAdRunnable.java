package app.common.core.view.ui.list.ads;

import com.tiktok.video.downloader.ads.Ads;
import com.tiktok.video.downloader.ui.adapter.holder.TrendingVideoModelViewHolder;

/** Shows the banner in an ad row of the trending list. */
public final class DelayedAdRunnable implements Runnable {
    public final TrendingVideoModelViewHolder holder;

    public DelayedAdRunnable(TrendingVideoModelViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Ads.showVideoBanner(holder.ad_view_container);
    }
}
