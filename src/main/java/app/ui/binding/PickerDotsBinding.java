/*
 * Holds references to a screen's search input, three images, a card, four number pickers, a
 * ViewPager2 and its worm-dots indicator. The constructor only copies them into final fields; it
 * neither inflates nor looks up views.
 */
package app.ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.shawnlin.numberpicker.NumberPicker;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class PickerDotsBinding {

    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final NumberPicker pickerOne;

    @NonNull
    public final NumberPicker pickerTwo;

    @NonNull
    public final NumberPicker pickerThree;

    @NonNull
    public final NumberPicker pickerFour;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final WormDotsIndicator dotsIndicator;

    /**
     * Unlike the other bindings here, rootView is the tenth parameter, between pickerFour and
     * viewPager, and it is not stored. Callers must keep this order, and the four same-typed
     * pickers or three images can be swapped without a compile error.
     */
    public PickerDotsBinding(@NonNull AutoCompleteTextView searchInput, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull CardView cardView,
            @NonNull ImageView imageThree, @NonNull NumberPicker pickerOne,
            @NonNull NumberPicker pickerTwo, @NonNull NumberPicker pickerThree,
            @NonNull NumberPicker pickerFour, @NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 viewPager, @NonNull WormDotsIndicator dotsIndicator) {
        this.searchInput = searchInput;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.cardView = cardView;
        this.imageThree = imageThree;
        this.pickerOne = pickerOne;
        this.pickerTwo = pickerTwo;
        this.pickerThree = pickerThree;
        this.pickerFour = pickerFour;
        this.viewPager = viewPager;
        this.dotsIndicator = dotsIndicator;
    }
}
