package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.tabs.TabLayout;

/**
 * View references for a screen with an ad widget, a tab strip and a pager. Every field is final
 * and set once.
 */
public final class TabbedAdScreenBinding {

    @NonNull
    public final IkmWidgetAdView adView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout containerOne;

    @NonNull
    public final ConstraintLayout containerTwo;

    @NonNull
    public final ConstraintLayout containerThree;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout containerFour;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Five ConstraintLayout parameters, the root included, share one type, so the compiler cannot
     * catch two of them swapped. Keep the argument order in step with the callers.
     */
    public TabbedAdScreenBinding(@NonNull ConstraintLayout root,
            @NonNull IkmWidgetAdView adView,
            @NonNull TextView titleText,
            @NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout containerOne,
            @NonNull ConstraintLayout containerTwo,
            @NonNull ConstraintLayout containerThree,
            @NonNull TabLayout tabLayout,
            @NonNull ConstraintLayout containerFour,
            @NonNull ViewPager viewPager) {
        this.adView = adView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.tabLayout = tabLayout;
        this.containerFour = containerFour;
        this.viewPager = viewPager;
    }
}
