package e.c.a.a.a;

/** Stand-in for the billing library's PurchaseState (see h_2). */
public enum p {
    PurchasedSuccessfully, Canceled, Refunded, SubscriptionExpired
}
