package e.b.a.a;

import java.util.List;

/** Stand-in for Play Billing's SkuDetailsParams (see d_2): product type a and product ids b. */
public class j_2 {
    public String a;
    public List<String> b;
}
