/*
 * Expands or collapses one FAQ entry each time it runs, choosing by the current visibility of the
 * view passed as titleView. Expanding shows that view, swaps the arrow to the minus icon and
 * paints the container with the white_dark colour. Collapsing hides the view, restores the plus
 * icon and clears the background.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tiktok.video.downloader.R;
import com.tiktok.video.downloader.ui.activities.FaqActivity;

import app.core.Utils;

public final class FaqToggleRunnable implements Runnable {
    public final FaqActivity activity;
    public final TextView titleView;
    public final ImageView arrowView;
    public final RelativeLayout detailsContainer;

    @Override
    public final void run() {
        FaqActivity activity = this.activity;
        TextView titleView = this.titleView;
        ImageView arrowView = this.arrowView;
        RelativeLayout detailsContainer = this.detailsContainer;

        int visibility = titleView.getVisibility();
        // Only GONE counts as collapsed. A view that is INVISIBLE takes the else branch and is set
        // to GONE. After that, each run flips between GONE and VISIBLE.
        if (visibility == View.GONE) {
            Utils.setImage(arrowView, R.drawable.ic_green_minus);
            titleView.setVisibility(View.VISIBLE);
            detailsContainer.setBackgroundColor(activity.getResources().getColor(R.color.white_dark));
        } else {
            Utils.setImage(arrowView, R.drawable.ic_green_plus);
            titleView.setVisibility(View.GONE);
            detailsContainer.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    public FaqToggleRunnable(FaqActivity activity, TextView titleView, ImageView arrowView, RelativeLayout detailsContainer) {
        this.activity = activity;
        this.titleView = titleView;
        this.arrowView = arrowView;
        this.detailsContainer = detailsContainer;
    }
}
