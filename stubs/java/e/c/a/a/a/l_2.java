package e.c.a.a.a;

import android.app.Activity;

import e.b.a.a.g_2;
import e.b.a.a.i_2;
import e.b.a.a.k_2;

import java.util.List;

/**
 * Stand-in (see h_2): starts the purchase flow for the product the client found; a flow that
 * does not end in a payment is reported as a billing error.
 */
public class l_2 implements k_2 {
    public final h_2 processor;
    public final Activity activity;
    public final String developerPayload;

    public l_2(h_2 processor, Activity activity, String developerPayload) {
        this.processor = processor;
        this.activity = activity;
        this.developerPayload = developerPayload;
    }

    @Override
    public void a(g_2 result, List<i_2> skuDetails) {
        if (result.a != 0 || skuDetails.isEmpty()) {
            processor.r(101, new IllegalStateException("Product details not found: " + result.b));
            return;
        }
        g_2 flow = processor.e_4.c(activity, skuDetails.get(0));
        if (flow.a != 0) {
            processor.r(flow.a, new IllegalStateException("Purchase not completed: " + flow.b));
        }
    }
}
