package e.b.a.a;

/** Stand-in for Play Billing's SkuDetails (see d_2): product id, type, title and price. */
public class i_2 {
    public final String productId;
    public final String type;
    public final String title;
    public final String price;

    public i_2(String productId, String type, String title, String price) {
        this.productId = productId;
        this.type = type;
        this.title = title;
        this.price = price;
    }
}
