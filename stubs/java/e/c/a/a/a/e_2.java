/*
 * Nonzero codes go to processor.s; otherwise requested products are appended to details and handed
 * to caller.
 */
package e.c.a.a.a;

import e.b.a.a.g_2;
import e.b.a.a.i_2;
import e.b.a.a.k_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (see h_2): turns the client's product details into the library's, for d_2. */
public class e_2 implements k_2 {
    public final h_2 processor;
    public final ArrayList<q> details;
    public final d_2 caller;
    public final ArrayList<String> productIds;

    public e_2(h_2 processor, ArrayList<q> details, d_2 caller, ArrayList<String> productIds) {
        this.processor = processor;
        this.details = details;
        this.caller = caller;
        this.productIds = productIds;
    }

    @Override
    public void a(g_2 result, List<i_2> skuDetails) {
        if (result.a != 0) {
            processor.s(result.b, caller);
            return;
        }
        for (i_2 sku : skuDetails) {
            if (productIds.contains(sku.productId)) {
                details.add(new q(sku.productId, sku.title, sku.price));
            }
        }
        caller.a(details);
    }
}
