package e.b.a.a;

import android.app.Activity;

import java.util.List;

/** Stand-in for Play Billing's BillingClient (see d_2). */
public abstract class c_2 {
    /** isReady */
    public abstract boolean a();

    /** querySkuDetailsAsync */
    public abstract void b(j_2 params, k_2 listener);

    /** launchBillingFlow */
    public abstract g_2 c(Activity activity, i_2 skuDetails);

    /** queryPurchases: the product ids owned, of the given type */
    public abstract List<String> d(String type);

    /** endConnection */
    public abstract void e();
}
