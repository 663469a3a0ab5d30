package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Stand-in for the rating bar library's base bar (not served): android.widget.RatingBar with the
 * library's change listener.
 */
public class BaseRatingBar extends RatingBar {

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChange(this, rating, fromUser));
    }

    /** Told each new rating. */
    public interface OnRatingChangeListener {
        default void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        }
    }
}
