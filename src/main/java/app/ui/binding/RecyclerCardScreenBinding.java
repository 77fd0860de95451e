/*
 * Binds the recycler_card_screen layout. inflate builds the tree, looks up nine child views by id
 * in a fixed order and fails on the first missing one. It then casts each view to its field type
 * and hands them all to the constructor. The resulting public final fields give callers direct
 * access to the root, texts, containers, card and RecyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;
import weatherforecast.radar.widget.R;

public final class RecyclerCardScreenBinding {

    @NonNull
    public final ConstraintLayout root;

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
        this.root = rootView;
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

    /** Inflates recycler_card_screen with no parent; a missing view throws NullPointerException. */
    @NonNull
    public static RecyclerCardScreenBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.recycler_card_screen, null, false);
        // Each id's position here is the index read in the return statement: title_text is
        // views[0], divider is views[4] kept as a plain View, and recycler_view is views[7].
        // Inserting an id means shifting every later cast.
        int[] ids = {R.id.title_text, R.id.icon_view, R.id.container_one, R.id.container_two, R.id.divider, R.id.card_view, R.id.container_three, R.id.recycler_view, R.id.container_four};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildView(ids[i], root);
            if (views[i] == null) {
                // The loop stops at the first absent id. For example, if container_two is missing
                // it throws at i = 3 with that id's resource name, and the views found earlier are
                // discarded.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast throws ClassCastException if the view with that id has a different type, and
        // so does the root cast to ConstraintLayout.
        return new RecyclerCardScreenBinding((ConstraintLayout) root, (TextView) views[0], (AppCompatImageView) views[1], (ConstraintLayout) views[2],
                (ConstraintLayout) views[3], views[4], (CardView) views[5], (ConstraintLayout) views[6],
                (RecyclerView) views[7], (ConstraintLayout) views[8]);
    }
}
