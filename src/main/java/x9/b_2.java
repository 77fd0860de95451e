/*
 * The layout's first child is treated as the tab strip, and each tab's layout params are rewritten
 * from the c_2 it holds. When the strip or its tabs do not exist yet, the run does nothing.
 */
package x9;

import android.view.View;
import android.view.ViewGroup;

/**
 * Posted on the tab layout: gives each tab of the strip the spacing {@link c_2} holds.
 */
public final class b_2 implements Runnable {
    private final c_2 spacing;

    public b_2(c_2 spacing) {
        this.spacing = spacing;
    }

    @Override
    public void run() {
        // These checks return early on a missing layout, no children, or a first child that is not
        // a ViewGroup, so the cast below cannot throw.
        if (spacing.tabLayout == null || spacing.tabLayout.getChildCount() == 0 || !(spacing.tabLayout.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) spacing.tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            ViewGroup.LayoutParams params = tab.getLayoutParams();
            // A tab whose params lack margins skips the gap but still gets the width and height.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = spacing.gap;
                margins.rightMargin = spacing.gap;
            }
            if (spacing.width != -1) {
                params.width = spacing.width;
            }
            if (spacing.height != -1) {
                params.height = spacing.height;
            }
            // The params are passed back through setLayoutParams so the edits take effect in the
            // next layout.
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
