package e.c.a.a.a;

/** Stand-in for the billing library's PurchaseData (see h_2): product id o, state q. */
public class m_2 {
    public String o;
    public p q;
}
