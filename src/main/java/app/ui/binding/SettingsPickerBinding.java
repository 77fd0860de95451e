/*
 * Holds direct references to one screen's views: the ad widget, title, value and footer texts, two
 * containers, an icon, four number pickers, four dividers and four switches. The constructor
 * copies each argument into a final field and does nothing else; it neither inflates the layout
 * nor looks views up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.shawnlin.numberpicker.NumberPicker;

public final class SettingsPickerBinding {

    @NonNull
    public final IkmWidgetAdView adView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout containerOne;

    @NonNull
    public final ConstraintLayout containerTwo;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final NumberPicker pickerOne;

    @NonNull
    public final NumberPicker pickerTwo;

    @NonNull
    public final NumberPicker pickerThree;

    @NonNull
    public final NumberPicker pickerFour;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    /**
     * The four switches are plain references; any listeners or checked state must be set by the
     * caller.
     */
    @NonNull
    public final SwitchCompat switchOne;

    @NonNull
    public final SwitchCompat switchTwo;

    @NonNull
    public final SwitchCompat switchThree;

    @NonNull
    public final SwitchCompat switchFour;

    @NonNull
    public final TextView footerText;

    /**
     * The nineteen view arguments follow the field order. Pickers, dividers and switches each come
     * in same-typed groups of four, so swapping two within a group compiles and goes wrong only at
     * runtime. rootView is not stored, so this binding gives no way back to the root.
     */
    public SettingsPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull IkmWidgetAdView adView, @NonNull TextView titleText,
            @NonNull ConstraintLayout containerOne, @NonNull ConstraintLayout containerTwo,
            @NonNull TextView valueText, @NonNull AppCompatImageView iconView,
            @NonNull NumberPicker pickerOne, @NonNull NumberPicker pickerTwo,
            @NonNull NumberPicker pickerThree, @NonNull NumberPicker pickerFour,
            @NonNull View dividerOne, @NonNull View dividerTwo,
            @NonNull View dividerThree, @NonNull View dividerFour,
            @NonNull SwitchCompat switchOne, @NonNull SwitchCompat switchTwo,
            @NonNull SwitchCompat switchThree, @NonNull SwitchCompat switchFour,
            @NonNull TextView footerText) {
        this.adView = adView;
        this.titleText = titleText;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.valueText = valueText;
        this.iconView = iconView;
        this.pickerOne = pickerOne;
        this.pickerTwo = pickerTwo;
        this.pickerThree = pickerThree;
        this.pickerFour = pickerFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.footerText = footerText;
    }
}
