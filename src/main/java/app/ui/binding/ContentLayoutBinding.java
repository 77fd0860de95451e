package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentLayoutBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout list;

    @NonNull
    public final View divider;

    /**
     * header is a nested binding object, not a view. Its views are reached through it.
     */
    @NonNull
    public final ImagePairBinding header;

    /**
     * Nothing here checks for null despite the annotations.
     */
    public ContentLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout list,
            @NonNull View divider,
            @NonNull ImagePairBinding header) {
        this.root = root;
        this.list = list;
        this.divider = divider;
        this.header = header;
    }
}
