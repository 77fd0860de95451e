package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view of a binding's layout by id among the children of a root: the first child that is,
 * or holds, a view with that id; null when the root is no ViewGroup or none has it.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildView(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View findChildViewById(int id, View rootView) {
        return findChildView(id, rootView);
    }

    public static View findView(int id, View rootView) {
        return findChildView(id, rootView);
    }
}
