// Stand-in for the willy rating bar library (com.willy.ratingbar), which is not served here:
// a row of five stars; a touch on a star sets the rating to that star's number and tells the
// listener. Each star is a PartialView tagged with its number.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;

    private float rating;
    private a_2 onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int star = 1; star <= NUM_STARS; star++) {
            PartialView partial = new PartialView(context);
            partial.setTag(star);
            addView(partial, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(NUM_STARS, rating));
        for (int i = 0; i < getChildCount(); i++) {
            ((PartialView) getChildAt(i)).setFilled(Math.max(0f, Math.min(1f, this.rating - i)));
        }
        if (onRatingChangeListener != null) {
            onRatingChangeListener.a(this.rating);
        }
    }

    public void setOnRatingChangeListener(a_2 listener) {
        onRatingChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            PartialView partial = (PartialView) getChildAt(i);
            if (event.getX() >= partial.getLeft() && event.getX() < partial.getRight()) {
                float star = (Integer) partial.getTag();
                if (star != rating) {
                    setRating(star);
                }
                break;
            }
        }
        return true;
    }

    /** The rating listener, told the new rating. */
    public interface a_2 {
        void a(float rating);
    }
}
