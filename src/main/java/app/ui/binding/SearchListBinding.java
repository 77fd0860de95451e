/*
 * Binds the activity_feedback layout to an icon, a RecyclerView, a text view and an EditText.
 * Unlike the ViewFinder-based bindings, inflate looks views up with findViewById on the root,
 * which is cast to ConstraintLayout right after inflation. The root is private and exposed through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import weatherforecast.radar.widget.R;

public final class SearchListBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final EditText searchInput;

    public SearchListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText,
            @NonNull EditText searchInput) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.searchInput = searchInput;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the feedback screen (activity_feedback) with no parent. */
    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast comes before any lookup, so a different root type throws ClassCastException
        // before the null checks run.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_feedback, null, false);
        // findViewById searches the root and all its descendants and returns null when no view has
        // the id.
        ImageView iconView = root.findViewById(R.id.icon_view);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        TextView emptyText = root.findViewById(R.id.empty_text);
        EditText searchInput = root.findViewById(R.id.search_input);
        // Any single null aborts, and the message names the layout, not which view was missing.
        if (iconView == null || recyclerView == null || emptyText == null || searchInput == null) {
            throw new NullPointerException("Missing required view in activity_feedback");
        }
        return new SearchListBinding(root, iconView, recyclerView, emptyText, searchInput);
    }
}
