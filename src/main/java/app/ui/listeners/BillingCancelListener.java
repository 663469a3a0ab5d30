/*
 * When the dialog it is attached to is cancelled, turns off the setting for showing ads without a
 * subscription. It then calls onBackPressed on the BillingActivity, so the setting is already
 * written before the activity goes back.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.core.SettingsStore;
import com.tiktok.video.downloader.ui.activities.BillingActivity;

public final class BillingCancelListener implements DialogInterface.OnCancelListener {
    public final BillingActivity billingActivity;

    @Override
    public final void onCancel(DialogInterface it) {
        BillingActivity billingActivity = this.billingActivity;
        SettingsStore.instance.setShowAdsWithoutSubscription(false);
        billingActivity.onBackPressed();
    }

    public BillingCancelListener(BillingActivity billingActivity) {
        this.billingActivity = billingActivity;
    }
}
