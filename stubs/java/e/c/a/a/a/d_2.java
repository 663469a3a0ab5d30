package e.c.a.a.a;

import java.util.List;

/** Stand-in (see h_2): hands a product-details answer, or its error, to the app's listener. */
public class d_2 {
    public final h_2 processor;
    public final h_2.k_2 listener;

    public d_2(h_2 processor, h_2.k_2 listener) {
        this.processor = processor;
        this.listener = listener;
    }

    public void a(List<q> details) {
        listener.a(details);
    }

    public void b(String error) {
        listener.b(error);
    }
}
