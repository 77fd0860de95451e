/*
 * Holds the settings views the caller has looked up, one per public final field, all set by one
 * constructor that does no lookup or checks.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The settings screen's views (layout 0x7f0d0031) that SettingsActivity keeps after looking them
 * up: its rows, back button, banner container and notification switch.
 */
public final class SettingsBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ConstraintLayout versionLayout;
    @NonNull public final ConstraintLayout rateLayout;
    @NonNull public final ConstraintLayout notificationLayout;
    @NonNull public final ConstraintLayout unitsLayout;
    @NonNull public final ConstraintLayout languageLayout;
    @NonNull public final ConstraintLayout widgetLayout;
    @NonNull public final ConstraintLayout feedbackLayout;
    @NonNull public final AppCompatImageView backButton;
    @NonNull public final View adContainer;
    @NonNull public final ConstraintLayout privacyLayout;
    @NonNull public final ConstraintLayout shareLayout;
    /**
     * The checked state belongs to notificationSwitch; notificationLayout is a separate row view.
     */
    @NonNull public final SwitchCompat notificationSwitch;

    /**
     * Arguments are matched by position, and ten of them are ConstraintLayout rows, so a swapped
     * pair still compiles but sends taps to the wrong row. The caller has to pass them in the
     * order this list gives.
     */
    public SettingsBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout versionLayout,
            @NonNull ConstraintLayout rateLayout, @NonNull ConstraintLayout notificationLayout,
            @NonNull ConstraintLayout unitsLayout, @NonNull ConstraintLayout languageLayout,
            @NonNull ConstraintLayout widgetLayout, @NonNull ConstraintLayout feedbackLayout,
            @NonNull AppCompatImageView backButton, @NonNull View adContainer,
            @NonNull ConstraintLayout privacyLayout, @NonNull ConstraintLayout shareLayout,
            @NonNull SwitchCompat notificationSwitch) {
        this.rootLayout = rootLayout;
        this.versionLayout = versionLayout;
        this.rateLayout = rateLayout;
        this.notificationLayout = notificationLayout;
        this.unitsLayout = unitsLayout;
        this.languageLayout = languageLayout;
        this.widgetLayout = widgetLayout;
        this.feedbackLayout = feedbackLayout;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.privacyLayout = privacyLayout;
        this.shareLayout = shareLayout;
        this.notificationSwitch = notificationSwitch;
    }
}
