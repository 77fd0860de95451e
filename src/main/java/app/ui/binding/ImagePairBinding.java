/*
 * Wraps an already-inflated view tree. bind looks up two image views and one text view inside it
 * by resource id, and uses the given view itself as the root constraint layout. It either returns
 * a binding holding all four references or throws, naming the first required child that was not
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

public final class ImagePairBinding {

    public ImagePairBinding(@NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView titleText) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public static ImagePairBinding bind(@NonNull View view) {
        // When the throw below is reached, id holds the resource id of the first lookup that
        // returned null, so the message names that view.
        int id = 2131361882;
        ImageView firstImage = (ImageView) ViewFinder.findChildViewById(2131361882, view);
        if (firstImage != null) {
            id = 2131362018;
            ImageView secondImage = (ImageView) ViewFinder.findChildViewById(2131362018, view);
            if (secondImage != null) {
                // The root is cast rather than searched, so a view that is not a ConstraintLayout
                // fails here with ClassCastException instead of the missing-view error.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                TextView titleText = (TextView) ViewFinder.findChildViewById(2131363401, view);
                if (titleText != null) {
                    return new ImagePairBinding(firstImage, secondImage, rootLayout, titleText);
                }
                id = 2131363401;
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
