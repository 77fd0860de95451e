/*
 * Holds direct references to one screen's views: an icon, the ad widget, title and subtitle texts,
 * three plain divider views and a ViewPager. Nothing here inflates or looks up views; the
 * constructor only copies the references it receives into final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

public final class AdPagerBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final IkmWidgetAdView adView;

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
     * rootView is accepted but not stored, so this binding has no way back to the root; every
     * other argument must already have been found in the inflated layout.
     */
    public AdPagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView,
            @NonNull IkmWidgetAdView adView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull View dividerOne,
            @NonNull View dividerTwo, @NonNull View dividerThree,
            @NonNull ViewPager viewPager) {
        this.iconView = iconView;
        this.adView = adView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.viewPager = viewPager;
    }
}
