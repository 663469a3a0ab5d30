package e.b.a.a;

/** Stand-in for Play Billing's fixed results (see d_2). */
public class q {
    public static final g_2 h = new g_2(-2, "Feature not supported");
    public static final g_2 k = new g_2(0, "OK");
    public static final g_2 l = new g_2(-1, "Service disconnected");
    public static final g_2 m = new g_2(1, "User canceled");
}
