package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Final view references for a card list, plus a nested header binding.
 */
public final class CardListBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ImagePairBinding header;

    /**
     * rootView and container are both ConstraintLayout, so swapping them compiles. header is a
     * binding object, not a view.
     */
    public CardListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull CardView cardView, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout container, @NonNull View divider,
            @NonNull ImagePairBinding header) {
        this.titleText = titleText;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.divider = divider;
        this.header = header;
    }
}
