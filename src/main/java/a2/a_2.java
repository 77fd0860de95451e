package a2;

import android.view.View;

import views.ViewFinder;

/**
 * The bindings' view lookup under its short name: the child view of a root with the given id, as
 * the type the caller asks for; null when none has it. The lookup itself is {@link ViewFinder}'s.
 */
public final class a_2 {

    private a_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T a(int id, View rootView) {
        return (T) ViewFinder.findChildViewById(id, rootView);
    }
}
