package e.c.a.a.a;

/** Stand-in for the billing library's SkuDetails (see h_2): product id m, title n, price A. */
public class q {
    public final String m;
    public final String n;
    public final String A;

    public q(String m, String n, String A) {
        this.m = m;
        this.n = n;
        this.A = A;
    }
}
