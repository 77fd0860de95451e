/*
 * Holds references to a pager screen's title and subtitle texts, three divider views and a
 * ViewPager, set once by the constructor with no inflation or lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public final class SimplePagerBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final ViewPager viewPager;

    /**
     * rootView is taken but not stored; the three dividers share a type, so their order in the
     * call decides which field each fills.
     */
    public SimplePagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull View dividerOne, @NonNull View dividerTwo,
            @NonNull View dividerThree, @NonNull ViewPager viewPager) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.viewPager = viewPager;
    }
}
