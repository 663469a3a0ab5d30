package e.i.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Stand-in for the rating bar library's base bar (not served): android.widget.RatingBar with the
 * library's change listener, a.
 */
public class b_2 extends RatingBar {

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(a listener) {
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.a(this, rating, fromUser));
    }

    /** OnRatingChangeListener: told each new rating. */
    public interface a {
        default void a(b_2 ratingBar, float rating, boolean fromUser) {
        }
    }
}
