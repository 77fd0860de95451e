package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Final references to the search field, its result list and the empty-state text.
 */
public final class SearchListBinding {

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
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.searchInput = searchInput;
    }
}
