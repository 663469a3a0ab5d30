package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the rotating-stars rating bar (not served): a plain rating bar, see e.i.a.b_2. */
public class RotationRatingBar extends e.i.a.b_2 {

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
