package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View references for a tabbed pager screen. Every field is final and set once.
 */
public final class TabbedPagerBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout containerOne;

    @NonNull
    public final ConstraintLayout containerTwo;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout containerThree;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout containerFour;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout containerFive;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Six ConstraintLayout parameters, two TextViews and a plain View sit in one positional list.
     * A swap between same-typed arguments still compiles, so keep the order in step with the
     * callers.
     */
    public TabbedPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout containerOne,
            @NonNull ConstraintLayout containerTwo, @NonNull View divider,
            @NonNull ConstraintLayout containerThree, @NonNull TextView subtitleText,
            @NonNull ConstraintLayout containerFour, @NonNull TabLayout tabLayout,
            @NonNull ConstraintLayout containerFive, @NonNull ViewPager viewPager) {
        this.titleText = titleText;
        this.iconView = iconView;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.divider = divider;
        this.containerThree = containerThree;
        this.subtitleText = subtitleText;
        this.containerFour = containerFour;
        this.tabLayout = tabLayout;
        this.containerFive = containerFive;
        this.viewPager = viewPager;
    }
}
