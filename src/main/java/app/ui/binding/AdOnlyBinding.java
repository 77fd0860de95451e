/*
 * Holds only the ad widget of a ConstraintLayout screen; the constructor ignores the root passed
 * in and keeps just the ad view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

public final class AdOnlyBinding {

    @NonNull
    public final IkmWidgetAdView adView;

    public AdOnlyBinding(@NonNull ConstraintLayout root, @NonNull IkmWidgetAdView adView) {
        this.adView = adView;
    }
}
