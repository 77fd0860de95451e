package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for a card screen with a list. Every field is final and assigned once in the
 * constructor.
 */
public final class RecyclerCardScreenBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout containerOne;

    @NonNull
    public final ConstraintLayout containerTwo;

    @NonNull
    public final View divider;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout containerThree;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout containerFour;

    public RecyclerCardScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout containerOne,
            @NonNull ConstraintLayout containerTwo, @NonNull View divider,
            @NonNull CardView cardView, @NonNull ConstraintLayout containerThree,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout containerFour) {
        this.titleText = titleText;
        this.iconView = iconView;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.divider = divider;
        this.cardView = cardView;
        this.containerThree = containerThree;
        this.recyclerView = recyclerView;
        this.containerFour = containerFour;
    }
}
