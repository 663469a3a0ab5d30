/*
 * Turns a click on an FAQ entry into a deferred toggle. It builds a FaqToggleRunnable from the
 * activity, the details text, the arrow icon and the details container. It then posts that
 * runnable to the title view, so the toggle runs on the UI thread after the current click handling
 * returns.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tiktok.video.downloader.ui.activities.FaqActivity;

public final class FaqClickListener implements View.OnClickListener {
    public final FaqActivity activity;
    public final TextView titleView;
    public final TextView detailsView;
    public final ImageView arrowView;
    public final RelativeLayout detailsContainer;

    @Override
    public final void onClick(View v) {
        final FaqActivity activity = this.activity;
        final TextView titleView = this.titleView;
        final TextView detailsView = this.detailsView;
        final ImageView arrowView = this.arrowView;
        final RelativeLayout detailsContainer = this.detailsContainer;

        // The details view fills the toggle's titleView parameter, so the details text is what
        // gets shown or hidden. The title view here only supplies the queue.
        FaqToggleRunnable run = new FaqToggleRunnable(activity, detailsView, arrowView, detailsContainer);
        titleView.post(run);

    }

    public FaqClickListener(FaqActivity activity, TextView titleView, TextView detailsView, ImageView arrowView, RelativeLayout detailsContainer) {
        this.activity = activity;
        this.titleView = titleView;
        this.detailsView = detailsView;
        this.arrowView = arrowView;
        this.detailsContainer = detailsContainer;
    }
}
