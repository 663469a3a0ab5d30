package e.b.a.a;

/** Stand-in for Play Billing's BillingResult (see d_2): a response code a and its message b. */
public class g_2 {
    public final int a;
    public final String b;

    public g_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
