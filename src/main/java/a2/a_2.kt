package a2

import android.view.View
import views.ViewFinder

/**
 * views.ViewFinder under the name the screens' hand-written bindings call: the view with an id
 * among a root's children, or null; typed where the caller names the type.
 */
object a_2 {
    @JvmStatic
    fun a(id: Int, root: View): View? = ViewFinder.findChildView(id, root)

    @JvmStatic
    @JvmName("typed")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> a(id: Int, root: View): T? = ViewFinder.findChildView(id, root) as T?
}
