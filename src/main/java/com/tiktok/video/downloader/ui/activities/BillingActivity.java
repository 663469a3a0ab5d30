/*
 * Screen that sells the "remove_all_ads_one_month_0_99_price" subscription. onCreate builds the
 * SubscribeDialog and a Handler that shows it, then calls initBilling, which creates the processor
 * with a BillingHandler callback. When that callback reports ready, it requests the subscription's
 * details, registers a purchases callback, and looks the id up to relabel the remove-ads button.
 * Purchase, restore and lookup paths all end in checkSubscriptions or handleOwnedProduct, and a
 * matching id reaches the dialog only as a message to the handler. The handler must exist before
 * initBilling runs, and onDestroy releases the processor and clears queued messages.
 */
package com.tiktok.video.downloader.ui.activities;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tiktok.video.downloader.R;

import app.core.SettingsStore;
import app.core.Utils;
import app.video.dialogs.SubscribeDialog;
import app.ui.listeners.BillingBackClickListener;
import app.ui.listeners.BillingCancelListener;
import app.ui.listeners.BillingCloseClickListener;
import app.ui.listeners.SubscribeClickListener;

import e.b.a.a.c_2;
import e.b.a.a.j_2;
import e.c.a.a.a.d_2;
import e.c.a.a.a.e_2;
import e.c.a.a.a.h_2;
import e.c.a.a.a.o;
import e.c.a.a.a.p;
import e.c.a.a.a.q;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillingActivity extends AppCompatActivity {
    /**
     * Holds the h_2 instance built in initBilling. It stays null when h_2.n(this) returns false,
     * which is why onDestroy and checkSubscriptions test it before use. An error callback replaces
     * it with a fresh instance.
     */
    public h_2 billingProcessor;
    public String tag = "Billing_Billing";
    public String lifecycleTag = "Billing_Activity";
    /**
     * Typed as AlertDialog but holds a SubscribeDialog. A cancel goes to BillingCancelListener,
     * and handleMessage is the only code here that calls show().
     */
    public AlertDialog subscribeDialog;
    /**
     * Created in onCreate before initBilling, so billing callbacks that reach handleOwnedProduct
     * find it already set.
     */
    public Handler handler;
    public TextView removeAdsView;

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.tiktok.video.downloader.R.layout.activity_billing);
        Log.d(this.lifecycleTag, "onCreate");
        subscribeDialog = new SubscribeDialog(BillingActivity.this);
        subscribeDialog.setOnCancelListener(new BillingCancelListener(this));
        // Shows the subscription dialog when an owned subscription is confirmed
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Log.d(tag, "handleMessage");
                // This guard keeps a repeated message from calling show() on a dialog that is
                // already up. For example, two owned-product confirmations in a row still leave a
                // single visible dialog.
                if (subscribeDialog != null && subscribeDialog.isShowing()) {
                    Log.d(tag, "rateDialog != null && rateDialog.isShowing");
                } else {
                    Log.d(tag, "ateDialog.show");
                    subscribeDialog.show();
                }
            }
        };
        // When h_2.n(this) is false, initBilling calls onBackPressed and returns without a
        // processor. The rest of onCreate still runs and wires the buttons.
        initBilling();
        findViewById(R.id.item_view_close).setOnClickListener(new BillingCloseClickListener(this));
        removeAdsView = findViewById(R.id.tv_remove_ads);
        removeAdsView.setOnClickListener(new SubscribeClickListener(this));
        // The event value is the current time in whole seconds. For example, 12,345 ms divided by
        // 1000L gives 12.
        Utils.logEvent("subscription_see_button", "subscription_see_button", String.valueOf(new Date().getTime() / 1000L));
        Utils.logAction("subscription_funnel", "see_button", "true");
    }

    @Override
    public void onDestroy() {
        Log.d(this.lifecycleTag, "onDestroy");
        if (billingProcessor != null) {
            // q() runs on the processor only when initBilling got as far as creating it.
            billingProcessor.q();
        }
        if (handler != null) {
            // A null token removes every pending callback and message, so handleMessage cannot
            // show the dialog after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(this.lifecycleTag, "onPause");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d(this.lifecycleTag, "onRestart");
    }

    @Override
    public void onResume() {
        Log.d(this.lifecycleTag, "onResume");
        super.onResume();
        // The owned check runs on resume only below Android 10 (Q). On newer versions it runs from
        // the billing callbacks set up in initBilling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            checkSubscriptions();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(this.lifecycleTag, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(this.lifecycleTag, "onStop");
    }

    /**
     * When h_2.n(this) is true, creates the processor with an anonymous BillingHandler. Its
     * callbacks handle a purchase (b), an error (c), readiness (d) and a restore (a). An error
     * re-enters this method, which re-checks h_2.n and overwrites billingProcessor with a new
     * instance.
     */
    public final void initBilling() {
        if (!h_2.n(BillingActivity.this)) {
            BillingActivity.this.onBackPressed();
            return;
        }
        billingProcessor = new h_2(BillingActivity.this, "YOUR_LICENSE_KEY", "YOUR_MERCHANT_ID", new BillingHandler() {
            @Override
            public void b(String productId, o details) {
                Log.d(tag, "onProductPurchased productId " + productId + "  purchaseInfo  " + details.m);
                Log.d(tag, "Owned Subscription START purchaseInfo ");
                // Only a state equal to p.PurchasedSuccessfully counts. The id in details.p_3.o
                // then decides in handleOwnedProduct whether the dialog is shown or ads stay
                // enabled.
                boolean existPurchase = details.p_3.q == p.PurchasedSuccessfully;
                if (existPurchase) {
                    Utils.logEvent("subscription_success", "subscription_success", String.valueOf(new Date().getTime() / 1000L));
                    Utils.logAction("subscription_funnel", "subscription_success", "true");
                    handleOwnedProduct(details.p_3.o);
                }
            }

            @Override
            public void c(int errorCode, Throwable error) {
                Log.d(tag, "onBillingError errorCode " + errorCode + "  error  " + error.getMessage());
                BillingActivity.this.initBilling();
            }

            @Override
            public void d() {
                Log.d(tag, "onBillingInitialized");
                // Both the success and the error callback call checkSubscriptions, so the owned
                // check runs whatever the outcome.
                billingProcessor.o(new h_2.j_2() {
                    @Override
                    public void a() {
                        Log.d(tag, "onPurchasesSuccess");
                        checkSubscriptions();
                    }

                    @Override
                    public void b() {
                        Log.d("Billing_", "onPurchasesError");
                        checkSubscriptions();
                    }
                });
                h_2 processor = billingProcessor;
                // Both methods of this listener only log: each returned entry's m, n and A fields,
                // or the error text.
                h_2.k_2 skuDetailsListener = new h_2.k_2() {
                    @Override
                    public void a(List<q> skuDetails) {
                        Log.d(tag, "onSkuDetailsResponse___  " + skuDetails.size());
                        for (q details : skuDetails) {
                            Log.d(tag, "\tdetails " + details.m + " " + details.n + " " + details.A);
                        }
                    }

                    @Override
                    public void b(String error) {
                        Log.d(tag, "onSkuDetailsError  " + error);
                    }
                };
                // Request the subscription details straight from the billing client
                ArrayList<String> productIds = new ArrayList<>();
                productIds.add("remove_all_ads_one_month_0_99_price");
                // The same listenerCaller goes to the e_2 request when the call is made, and to
                // processor.s when it is not.
                d_2 listenerCaller = new d_2(processor, skuDetailsListener);
                c_2 billingClient = processor.e_4;
                boolean requested = false;
                String errorMessage = null;
                // A request is sent only when the client field is set, billingClient.a() returns
                // true and the id list is non-empty. Otherwise the fixed message below becomes the
                // error.
                if (billingClient != null && billingClient.a() && productIds.size() > 0) {
                    try {
                        ArrayList<String> skus = new ArrayList<>(productIds);
                        j_2 params = new j_2();
                        params.a = "subs";
                        params.b = skus;
                        ArrayList<q> skuDetailsList = new ArrayList<>();
                        processor.e_4.b(params, new e_2(processor, skuDetailsList, listenerCaller, productIds));
                        // requested turns true only after b(...) returns without throwing. A
                        // thrown exception goes to processor.r(112, e), and its localized message
                        // becomes errorMessage, which may be null.
                        requested = true;
                    } catch (Exception e) {
                        Log.e("iabv3", "Failed to call getSkuDetails", e);
                        processor.r(112, e);
                        errorMessage = e.getLocalizedMessage();
                    }
                } else {
                    errorMessage = "Failed to call getSkuDetails. Service may not be connected";
                }
                if (!requested) {
                    // Either the request went out or processor.s receives the error and the same
                    // listenerCaller, never both.
                    processor.s(errorMessage, listenerCaller);
                }

                // The second argument is the processor's own field h, passed back into its method
                // h. A null result skips the button change and only logs.
                o subscriptionPurchaseInfo = billingProcessor.h("remove_all_ads_one_month_0_99_price", billingProcessor.h);
                if (subscriptionPurchaseInfo != null) {
                    // Unlike checkSubscriptions, this branch compares only the stored id, ignoring
                    // case, and not the purchase state.
                    boolean subscriptionPurchaseState = subscriptionPurchaseInfo.p_3.o.equalsIgnoreCase("remove_all_ads_one_month_0_99_price");
                    if (subscriptionPurchaseState) {
                        removeAdsView.setText(getString(R.string.tou_have_subscription));
                        // Here this is the anonymous BillingHandler, not the activity. Its
                        // activity field holds the enclosing BillingActivity.
                        removeAdsView.setOnClickListener(new BillingBackClickListener(this));
                    }
                    // Each field is logged in its own try, so an exception while reading one still
                    // lets the next one be logged.
                    try {
                        Log.d(tag, "subscriptionPurchaseInfo 111  " + subscriptionPurchaseInfo.m);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Log.d(tag, "subscriptionPurchaseInfo 222  " + subscriptionPurchaseInfo.n);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Log.d(tag, "subscriptionPurchaseInfo 333  " + subscriptionPurchaseInfo.p_3.o);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d(tag, "subscriptionPurchaseInfo 000   NULL    NULL    NULL    NULL    NULL ");
                }
            }

            @Override
            public void a() {
                Log.d(tag, "onPurchaseHistoryRestored");
                // A restored history goes through the same owned check as a resume.
                checkSubscriptions();
            }
        });
    }

    /**
     * The billing processor's handler; a tap on the subscribed button goes back through it.
     */
    public abstract class BillingHandler implements h_2.i_2 {
        /**
         * Set when the inner handler is constructed. Code that holds only the handler, such as the
         * BillingBackClickListener built in d(), can still reach the activity through it.
         */
        public final BillingActivity activity = BillingActivity.this;
    }

    /**
     * Sets showAdsWithoutSubscription(true) before any check, even when the processor is null. A
     * successful purchase for the id goes to handleOwnedProduct. A found purchase in any other
     * state logs the cancelled events, and no record only logs.
     */
    public final void checkSubscriptions() {
        SettingsStore.instance.setShowAdsWithoutSubscription(true);
        if (billingProcessor == null) {
            return;
        }
        Log.d(tag, "Owned Subscription START");
        o subscriptionPurchaseInfo = billingProcessor.h("remove_all_ads_one_month_0_99_price", billingProcessor.h);
        if (subscriptionPurchaseInfo != null) {
            Log.d(tag, "Owned Subscription START subscriptionPurchaseInfo");
            boolean subscriptionPurchaseState = subscriptionPurchaseInfo.p_3.q == p.PurchasedSuccessfully;
            if (subscriptionPurchaseState) {
                Log.d(tag, "Owned Subscription START subscriptionPurchaseState");
                handleOwnedProduct(subscriptionPurchaseInfo.p_3.o);
            } else {
                Utils.logEvent("subscription_cancelled", "subscription_cancelled", String.valueOf(new Date().getTime() / 1000L));
                Utils.logAction("subscription_funnel", "subscription_cancelled", "true");
            }
        } else {
            Log.d(tag, "subscriptionPurchaseInfo 555   NULL    NULL    NULL    NULL    NULL ");
        }
    }

    /**
     * The id is matched ignoring case, so "REMOVE_ALL_ADS_ONE_MONTH_0_99_PRICE" also counts. A
     * match posts an empty message that makes handleMessage show the dialog. Any other id sets
     * showAdsWithoutSubscription(true). productId must be non-null and handler already created.
     */
    public final void handleOwnedProduct(String productId) {
        Log.d(tag, "Owned Subscription START subscriptionPurchcheckExistProductaseState");
        boolean existProduct = productId.equalsIgnoreCase("remove_all_ads_one_month_0_99_price");
        Log.d(tag, "Owned Subscription START existProduct " + existProduct);

        if (existProduct) {
            // obtainMessage() takes a pooled Message, and putting it at the front of the queue
            // runs handleMessage before messages already waiting.
            handler.sendMessageAtFrontOfQueue(handler.obtainMessage());
        } else {
            SettingsStore.instance.setShowAdsWithoutSubscription(true);
        }
    }
}
