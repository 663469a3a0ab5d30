/*
 * Calls onBackPressed on the held BillingActivity for any click, so the clicked view behaves like
 * the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.tiktok.video.downloader.ui.activities.BillingActivity;

public final class BillingCloseClickListener implements View.OnClickListener {
    public final BillingActivity billingActivity;

    @Override
    public final void onClick(View it) {
        this.billingActivity.onBackPressed();
    }

    public BillingCloseClickListener(BillingActivity billingActivity) {
        this.billingActivity = billingActivity;
    }
}
