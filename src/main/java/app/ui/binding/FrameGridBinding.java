/*
 * Holds direct references to seven FrameLayout slots, an icon and a divider of one screen; the
 * constructor copies them into final fields and does no lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameGridBinding {

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    @NonNull
    public final FrameLayout frameFive;

    @NonNull
    public final FrameLayout frameSix;

    @NonNull
    public final FrameLayout frameSeven;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final View divider;

    /**
     * All seven frames share one type, so the argument order alone decides which slot lands in
     * which field, and a swapped pair compiles silently. rootView is accepted but not kept.
     */
    public FrameGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameOne,
            @NonNull FrameLayout frameTwo,
            @NonNull FrameLayout frameThree,
            @NonNull FrameLayout frameFour,
            @NonNull FrameLayout frameFive,
            @NonNull FrameLayout frameSix,
            @NonNull FrameLayout frameSeven,
            @NonNull AppCompatImageView iconView,
            @NonNull View divider) {
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.iconView = iconView;
        this.divider = divider;
    }
}
