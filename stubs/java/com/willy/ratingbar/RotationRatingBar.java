package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the rotating-stars rating bar (not served): a plain rating bar, see BaseRatingBar. */
public class RotationRatingBar extends BaseRatingBar {

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
