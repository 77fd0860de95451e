/*
 * Holds direct references to a screen's ad widget, title and subtitle texts, five plain views and
 * a ViewPager. The constructor fills them once and they never change. It neither inflates nor
 * searches the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

public final class AdViewPagerBinding {

    @NonNull
    public final IkmWidgetAdView adView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View vIndicatorStep4;

    @NonNull
    public final View viewFive;

    @NonNull
    public final ViewPager viewPager;

    public AdViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull IkmWidgetAdView adView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull View viewOne, @NonNull View viewTwo, @NonNull View viewThree,
            @NonNull View viewFour, @NonNull View viewFive, @NonNull ViewPager viewPager) {
        this.adView = adView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        // The fourth view argument, viewFour, lands in vIndicatorStep4, so code after the fourth
        // of the five views must use that field name; rootView is dropped.
        this.vIndicatorStep4 = viewFour;
        this.viewFive = viewFive;
        this.viewPager = viewPager;
    }
}
