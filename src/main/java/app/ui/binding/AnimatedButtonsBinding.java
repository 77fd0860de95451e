/*
 * Holds a screen's two buttons, an inner ConstraintLayout, a Lottie animation view and the ad
 * widget; the constructor copies them into final fields and does nothing else.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

public final class AnimatedButtonsBinding {

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final IkmWidgetAdView adView;

    /**
     * container is a separate layout from rootView; rootView itself is not kept, so the binding
     * offers no access to the screen's root.
     */
    public AnimatedButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
            @NonNull ConstraintLayout container, @NonNull LottieAnimationView animationView,
            @NonNull IkmWidgetAdView adView) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.animationView = animationView;
        this.adView = adView;
    }
}
