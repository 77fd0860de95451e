/*
 * Binds the card_list layout. inflate builds the view tree, finds a title, a card, a list, an
 * inner container, a divider and a header view, then wraps the header in an ImagePairBinding. The
 * root is kept privately and handed out through getRoot. A layout that lacks any of these views
 * fails when it is inflated, not later when a field is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;
import weatherforecast.radar.widget.R;

public final class CardListBinding {

    /**
     * Kept private and read only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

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

    public CardListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull CardView cardView, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout container, @NonNull View divider,
            @NonNull ImagePairBinding header) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.divider = divider;
        this.header = header;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the card list layout with no parent; a missing view throws NullPointerException. */
    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to build params from
        // and are ignored; the caller attaches the returned root itself.
        View root = inflater.inflate(R.layout.card_list, null, false);
        TextView titleText = (TextView) ViewFinder.findChildView(R.id.card_title, root);
        CardView cardView = (CardView) ViewFinder.findChildView(R.id.card_view, root);
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(R.id.recycler_view, root);
        ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildView(R.id.container, root);
        View divider = ViewFinder.findChildView(R.id.divider, root);
        View header = ViewFinder.findChildView(R.id.header, root);
        // All six lookups run before this check, so one missing view aborts the whole binding.
        if (titleText == null || cardView == null || recyclerView == null || container == null || divider == null
                || header == null) {
            throw new NullPointerException("Missing required view in card_list");
        }
        // The root is cast to ConstraintLayout, and a different root type throws
        // ClassCastException; header is bound only after the null check passes.
        return new CardListBinding((ConstraintLayout) root, titleText, cardView, recyclerView, container, divider,
                ImagePairBinding.bind(header));
    }
}
