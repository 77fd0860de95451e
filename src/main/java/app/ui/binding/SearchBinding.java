package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View references for the city search screen: the city field, the suggestions panel, the empty or
 * error text and the loading view. Every field is final and set once.
 */
public final class SearchBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final View resultsView;

    @NonNull
    public final View emptyView;

    @NonNull
    public final View loadingView;

    public SearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoCompleteTextView searchInput, @NonNull View resultsView,
            @NonNull View emptyView, @NonNull View loadingView) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.resultsView = resultsView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }
}
