/*
 * Holds direct references to a detail screen's views: the ad widget, five ConstraintLayout
 * containers, an icon, title, subtitle, caption, footer and badge texts, and one divider. The
 * constructor only copies the arguments into final fields. Nothing here inflates the layout, and
 * beyond the annotations nothing checks that the views are non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

public final class DetailBinding {

    @NonNull
    public final IkmWidgetAdView adView;

    @NonNull
    public final ConstraintLayout containerOne;

    @NonNull
    public final ConstraintLayout containerTwo;

    @NonNull
    public final ConstraintLayout containerThree;

    @NonNull
    public final ConstraintLayout containerFour;

    @NonNull
    public final ConstraintLayout containerFive;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView badgeText;

    /**
     * Callers must pass views found in one inflated layout, in this exact order. Several
     * parameters share a type, so swapping two containers or two texts compiles without error and
     * shows up only on screen. rootView is not stored.
     */
    public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull IkmWidgetAdView adView,
            @NonNull ConstraintLayout containerOne, @NonNull ConstraintLayout containerTwo,
            @NonNull ConstraintLayout containerThree, @NonNull ConstraintLayout containerFour,
            @NonNull ConstraintLayout containerFive, @NonNull AppCompatImageView iconView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView captionText, @NonNull View divider,
            @NonNull TextView footerText, @NonNull TextView badgeText) {
        this.adView = adView;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.containerFour = containerFour;
        this.containerFive = containerFive;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.divider = divider;
        this.footerText = footerText;
        this.badgeText = badgeText;
    }
}
