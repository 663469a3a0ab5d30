package e.c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import e.b.a.a.c_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the billing library's BillingProcessor (billing is not rebuilt here): it talks to
 * the store stand-in e.b.a.a.d_2, which never takes a payment. The licence key is kept but never
 * turns anything into a purchase: only a test's own call to d_2.recordPurchase does. Member names
 * are the ones the app's code calls.
 */
public class h_2 {
    public c_2 e_4;
    public final i_2 handler;
    /** Cached subscription purchases, by product id. */
    public final Map<String, o> h = new HashMap<>();
    /** Whether the client supports the purchase flow, once checked. */
    public boolean k = false;
    public String pendingPurchase;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** isIabServiceAvailable: the store stand-in is always there. */
    public static boolean n(Context context) {
        return true;
    }

    public h_2(Context context, String licenseKey, String merchantId, i_2 handler) {
        this.handler = handler;
        t();
    }

    /** initialize: connects and reports the processor ready. */
    public void t() {
        e_4 = new e.b.a.a.d_2();
        mainHandler.post(() -> {
            if (m()) {
                handler.d();
            }
        });
    }

    /** isInitialized */
    public boolean m() {
        return e_4 != null && e_4.a();
    }

    /** release */
    public void q() {
        if (e_4 != null) {
            e_4.e();
        }
    }

    /** loadOwnedPurchasesFromGoogleAsync: refreshes the cache h from the store. */
    public void o(j_2 listener) {
        if (!m()) {
            listener.b();
            return;
        }
        h.clear();
        List<String> owned = e_4.d("subs");
        for (String id : owned) {
            m_2 data = new m_2();
            data.o = id;
            data.q = p.PurchasedSuccessfully;
            h.put(id, new o("{\"productId\":\"" + id + "\"}", "", data));
        }
        listener.a();
    }

    /** getPurchaseInfo from a cache */
    public o h(String productId, Map<String, o> cache) {
        return cache.get(productId);
    }

    /** reportBillingError */
    public void r(int errorCode, Throwable error) {
        Log.d("iabv3", "billing error " + errorCode);
        handler.c(errorCode, error);
    }

    /** reportSkuDetailsErrorCaller */
    public void s(String error, d_2 caller) {
        Log.e("iabv3", "sku details error " + error);
        caller.b(error);
    }

    /** saves the purchase being started */
    public void u(String purchasePayload) {
        pendingPurchase = purchasePayload;
    }

    /** IBillingHandler */
    public interface i_2 {
        void a();

        void b(String productId, o details);

        void c(int errorCode, Throwable error);

        void d();
    }

    /** IPurchasesResponseListener */
    public interface j_2 {
        void a();

        void b();
    }

    /** ISkuDetailsResponseListener */
    public interface k_2 {
        void a(List<q> skuDetails);

        void b(String error);
    }
}
