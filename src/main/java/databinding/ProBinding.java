/*
 * Inflates activity_pro and finds its policy text, buy and back views once, so callers reach them
 * as fields; inflate is the only way to build one, since the constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import weatherforecast.radar.widget.R;

/**
 * The older premium screen's views (ProActivity, layout activity_pro): the policy text with its
 * two links, the buy button and the back button.
 */
public final class ProBinding {

    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextView privacypolicy;
    @NonNull public final View proButton;
    @NonNull public final View backButton;

    private ProBinding(@NonNull ConstraintLayout rootView, @NonNull TextView privacypolicy,
            @NonNull View proButton, @NonNull View backButton) {
        this.rootView = rootView;
        this.privacypolicy = privacypolicy;
        this.proButton = proButton;
        this.backButton = backButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params here; the cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_pro, null, false);
        TextView privacypolicy = root.findViewById(R.id.privacypolicy);
        View proButton = root.findViewById(R.id.pro_button);
        View backButton = root.findViewById(R.id.back_button);
        // All three views are checked so a layout missing any id fails at once, not at a later
        // click.
        if (privacypolicy == null || proButton == null || backButton == null) {
            throw new NullPointerException("Missing required view in activity_pro");
        }
        return new ProBinding(root, privacypolicy, proButton, backButton);
    }
}
