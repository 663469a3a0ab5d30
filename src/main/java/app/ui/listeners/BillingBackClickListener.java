/*
 * Sends every click to onBackPressed of the activity reached through the given
 * BillingActivity.BillingHandler. Which view was clicked makes no difference.
 */
package app.ui.listeners;

import android.view.View;

import com.tiktok.video.downloader.ui.activities.BillingActivity;

public final class BillingBackClickListener implements View.OnClickListener {
    public final BillingActivity.BillingHandler billingActivity;

    @Override
    public final void onClick(View it) {
        this.billingActivity.activity.onBackPressed();
    }

    public BillingBackClickListener(BillingActivity.BillingHandler billingActivity) {
        this.billingActivity = billingActivity;
    }
}
