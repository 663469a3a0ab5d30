/*
 * On a click, logs two analytics events for the subscription funnel. It goes further only when the
 * activity's billingProcessor exists and its m() check passes. It then works out whether
 * subscriptions are supported and caches the answer in the processor's k flag, so after one
 * success the check is skipped. If supported, it passes a j_2 holding the type "subs" and a
 * one-item product list to e_4.b, along with an l_2 bound to the processor and the activity.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tiktok.video.downloader.ui.activities.BillingActivity;

import app.core.Utils;

import e.b.a.a.d_2;
import e.b.a.a.j_2;
import e.b.a.a.q;
import e.c.a.a.a.h_2;
import e.c.a.a.a.l_2;

import java.util.ArrayList;
import java.util.Date;

public final class SubscribeClickListener implements View.OnClickListener {
    public final BillingActivity billingActivity;

    @Override
    public final void onClick(View it) {
        BillingActivity billingActivity = this.billingActivity;
        {
            // The timestamp is in whole seconds, so 12345678 ms becomes "12345".
            long time = (new Date()).getTime();
            String timestamp = String.valueOf(time / 1000L);
            Utils.logEvent("subscription_click_button", "subscription_click_button", timestamp);
        }

        {
            String clicked = String.valueOf(true);
            Utils.logAction("subscription_funnel", "click_button", clicked);
        }

        h_2 processor = billingActivity.billingProcessor;
        if (processor != null && processor.m()) {
            h_2 checkedProcessor = billingActivity.billingProcessor;
            boolean supported = true;
            // Re-evaluate the cached flag only while it is not set
            if (!checkedProcessor.k) {
                // When m() fails here, supported becomes false but k is not written, so the next
                // click runs the check again.
                if (!checkedProcessor.m()) {
                    supported = false;
                } else {
                    d_2 client = (d_2) checkedProcessor.e_4;
                    // Which q constant is read depends first on client.a() and then on client.i.
                    // An a field of zero on that constant means supported; any other value leaves
                    // supported false.
                    if ((!client.a() ? q.l : (client.i ? q.k : q.h)).a != 0) {
                        supported = false;
                    }
                    checkedProcessor.k = supported;
                }
            }

            if (supported) {
                h_2 purchaseProcessor = billingActivity.billingProcessor;
                if (purchaseProcessor.m() && !TextUtils.isEmpty("remove_all_ads_one_month_0_99_price") && !TextUtils.isEmpty("subs")) {
                    if (TextUtils.isEmpty("remove_all_ads_one_month_0_99_price")) {
                        purchaseProcessor.r(106, null);
                    } else {
                        try {
                            // The processor receives the key "subs:" plus the product id before
                            // the request is sent.
                            purchaseProcessor.u("subs:remove_all_ads_one_month_0_99_price");
                            ArrayList<String> skus = new ArrayList<>();
                            skus.add("remove_all_ads_one_month_0_99_price");
                            ArrayList<String> skuList = new ArrayList<>(skus);
                            j_2 params = new j_2();
                            params.a = "subs";
                            params.b = skuList;
                            purchaseProcessor.e_4.b(params, new l_2(purchaseProcessor, billingActivity, null));
                        } catch (Exception e) {
                            // Any exception while building or sending the request is logged under
                            // the iabv3 tag and passed to r with code 110, instead of propagating
                            // out of onClick.
                            Log.e("iabv3", "Error in purchase", e);
                            purchaseProcessor.r(110, e);
                        }
                    }
                } else if (!purchaseProcessor.m()) {
                    purchaseProcessor.t();
                }
            }
        }
    }

    public SubscribeClickListener(BillingActivity billingActivity) {
        this.billingActivity = billingActivity;
    }
}
