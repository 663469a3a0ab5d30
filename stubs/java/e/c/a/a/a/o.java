package e.c.a.a.a;

/**
 * Stand-in for the billing library's PurchaseInfo (see h_2): the purchase as text m, its
 * signature n and its data p_3.
 */
public class o {
    public final String m;
    public final String n;
    public final m_2 p_3;

    public o(String m, String n, m_2 p_3) {
        this.m = m;
        this.n = n;
        this.p_3 = p_3;
    }
}
