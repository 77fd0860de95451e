/*
 * Binds the content_layout screen. inflate builds it, finds a LinearLayout list, a divider and a
 * header view, and wraps the header in an ImagePairBinding. All fields are final and public, the
 * root included.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;
import weatherforecast.radar.widget.R;

public final class ContentLayoutBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout list;

    @NonNull
    public final View divider;

    @NonNull
    public final ImagePairBinding header;

    public ContentLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout list,
            @NonNull View divider,
            @NonNull ImagePairBinding header) {
        this.root = root;
        this.list = list;
        this.divider = divider;
        this.header = header;
    }

    /** Inflates the content layout with no parent; a missing view throws NullPointerException. */
    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller attaches it itself.
        View root = inflater.inflate(R.layout.content_layout, null, false);
        LinearLayout list = (LinearLayout) ViewFinder.findChildView(R.id.list, root);
        View divider = ViewFinder.findChildView(R.id.divider, root);
        View header = ViewFinder.findChildView(R.id.header, root);
        // All three lookups run first; one null result stops the whole binding.
        if (list == null || divider == null || header == null) {
            throw new NullPointerException("Missing required view in content_layout");
        }
        // Casting root to ConstraintLayout throws ClassCastException if the layout's top view is
        // another type; the header is bound only after the null check passes.
        return new ContentLayoutBinding((ConstraintLayout) root, list, divider, ImagePairBinding.bind(header));
    }
}
