package e.b.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play Billing's client (billing is not rebuilt here). Its store sells the one
 * subscription the app offers and never takes a payment: a purchase flow always answers "user
 * canceled". Only a test's own call to recordPurchase makes a product owned.
 */
public class d_2 extends c_2 {
    private static final Map<String, String[]> catalogue = new HashMap<>();
    private static final List<String> owned = new ArrayList<>();

    static {
        catalogue.put("remove_all_ads_one_month_0_99_price", new String[]{"subs", "Remove all ads for one month", "0.99 USD"});
    }

    /** Subscriptions are supported by this store. */
    public boolean i = true;
    private boolean connected = true;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** For tests only: marks a product as bought. */
    public static synchronized void recordPurchase(String productId) {
        owned.add(productId);
    }

    /** For tests only: forgets every purchase. */
    public static synchronized void clearPurchases() {
        owned.clear();
    }

    @Override
    public boolean a() {
        return connected;
    }

    @Override
    public void b(j_2 params, k_2 listener) {
        List<i_2> found = new ArrayList<>();
        for (String id : params.b) {
            String[] product = catalogue.get(id);
            if (product != null && product[0].equals(params.a)) {
                found.add(new i_2(id, product[0], product[1], product[2]));
            }
        }
        handler.post(() -> listener.a(connected ? q.k : q.l, found));
    }

    @Override
    public g_2 c(Activity activity, i_2 skuDetails) {
        return connected ? q.m : q.l;
    }

    @Override
    public List<String> d(String type) {
        List<String> ids = new ArrayList<>();
        synchronized (d_2.class) {
            for (String id : owned) {
                if (catalogue.containsKey(id) && catalogue.get(id)[0].equals(type)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    @Override
    public void e() {
        connected = false;
    }
}
