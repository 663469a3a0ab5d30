package e.b.a.a;

import java.util.List;

/** Stand-in for Play Billing's SkuDetailsResponseListener (see d_2). */
public interface k_2 {
    void a(g_2 result, List<i_2> skuDetails);
}
