/*
 * Inflates a fixed layout with no parent, then checks for nine required children: three groups,
 * each of an image view, a constraint layout and a text view. The method returns a binding only
 * when all nine are found, and it keeps only the root and the three constraint layouts. The first
 * absent child ends the chain, and the method throws with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

public final class PanelGroupBinding {

    public PanelGroupBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public static PanelGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the inflated root detached. The caller
        // must add it to a container, and layout params from the root tag are not resolved against
        // any parent.
        View root = layoutInflater.inflate(2131558691, null, false);
        // Each id is assigned before its lookup, so a null result leaves id naming that view. For
        // example, if the second group's text view is absent, id stays at that view's id and the
        // exception reports it.
        int id = 2131363084;
        ImageView firstBadge = (ImageView) ViewFinder.findChildViewById(2131363084, root);
        if (firstBadge != null) {
            id = 2131363085;
            ConstraintLayout firstLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131363085, root);
            if (firstLayout != null) {
                id = 2131363094;
                TextView firstTitle = (TextView) ViewFinder.findChildViewById(2131363094, root);
                if (firstTitle != null) {
                    id = 2131363329;
                    ImageView secondBadge = (ImageView) ViewFinder.findChildViewById(2131363329, root);
                    if (secondBadge != null) {
                        id = 2131363330;
                        ConstraintLayout secondLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131363330, root);
                        if (secondLayout != null) {
                            id = 2131363331;
                            TextView secondTitle = (TextView) ViewFinder.findChildViewById(2131363331, root);
                            if (secondTitle != null) {
                                id = 2131363589;
                                ImageView thirdBadge = (ImageView) ViewFinder.findChildViewById(2131363589, root);
                                if (thirdBadge != null) {
                                    id = 2131363590;
                                    ConstraintLayout thirdLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131363590, root);
                                    if (thirdLayout != null) {
                                        id = 2131363594;
                                        TextView thirdTitle = (TextView) ViewFinder.findChildViewById(2131363594, root);
                                        if (thirdTitle != null) {
                                            // The root is cast only after all nine children are
                                            // found, so a layout whose top element is not a
                                            // ConstraintLayout throws ClassCastException at this
                                            // point.
                                            return new PanelGroupBinding((ConstraintLayout) root, firstLayout, secondLayout, thirdLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the id against the root's Resources and throws
        // Resources.NotFoundException if the id is unknown there.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
