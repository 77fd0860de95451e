/*
 * Bundles drawer header views that the caller has already found into public final fields through
 * one constructor, with no lookup or checks of its own.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The drawer header views that DrawerScreenBinding keeps: its menu rows, card, icon and time text,
 * under the names DrawerScreenBinding.inflate gives them.
 */
public final class DrawerHeaderBinding {
    @NonNull public final ConstraintLayout item1;
    @NonNull public final ConstraintLayout item2;
    @NonNull public final ConstraintLayout item7;
    @NonNull public final ConstraintLayout item8;
    @NonNull public final ConstraintLayout item24;
    @NonNull public final ConstraintLayout item3;
    @NonNull public final ConstraintLayout item16;
    @NonNull public final ConstraintLayout item9;
    @NonNull public final ConstraintLayout item11;
    @NonNull public final CardView item21;
    @NonNull public final ConstraintLayout items;
    @NonNull public final ConstraintLayout items2;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageView tvTemp14;
    @NonNull public final TextView tvTimeNextTextView;

    /**
     * Arguments are bound by position, and most of them are ConstraintLayout rows, so two rows
     * passed in swapped order compile but put handlers on the wrong rows. item21 takes a CardView,
     * tvTemp14 an ImageView and tvTimeNextTextView a TextView.
     */
    public DrawerHeaderBinding(@NonNull ConstraintLayout item1, @NonNull ConstraintLayout item2,
            @NonNull ConstraintLayout item7, @NonNull ConstraintLayout item8, @NonNull ConstraintLayout item24,
            @NonNull ConstraintLayout item3, @NonNull ConstraintLayout item16, @NonNull ConstraintLayout item9,
            @NonNull ConstraintLayout item11, @NonNull CardView item21, @NonNull ConstraintLayout items,
            @NonNull ConstraintLayout items2, @NonNull ConstraintLayout rootLayout, @NonNull ImageView tvTemp14,
            @NonNull TextView tvTimeNextTextView) {
        this.item1 = item1;
        this.item2 = item2;
        this.item7 = item7;
        this.item8 = item8;
        this.item24 = item24;
        this.item3 = item3;
        this.item16 = item16;
        this.item9 = item9;
        this.item11 = item11;
        this.item21 = item21;
        this.items = items;
        this.items2 = items2;
        this.rootLayout = rootLayout;
        this.tvTemp14 = tvTemp14;
        this.tvTimeNextTextView = tvTimeNextTextView;
    }
}
