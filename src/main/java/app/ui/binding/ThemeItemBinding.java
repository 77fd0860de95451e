/*
 * Holds references to a title text, four images and two containers of one layout, copied into
 * final fields by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThemeItemBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ConstraintLayout containerOne;

    @NonNull
    public final ConstraintLayout containerTwo;

    @NonNull
    public final ImageView imageFour;

    /**
     * Unlike most bindings here, the constructor takes no root view at all; the four images share
     * a type, so argument order alone decides which field each fills.
     */
    public ThemeItemBinding(@NonNull TextView titleText, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
            @NonNull ConstraintLayout containerOne, @NonNull ConstraintLayout containerTwo,
            @NonNull ImageView imageFour) {
        this.titleText = titleText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.imageFour = imageFour;
    }
}
