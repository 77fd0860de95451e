package app.screens

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat

fun setStatusBarColor(activity: Activity, colorRes: Int) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
}

/** Lets the screen draw under a transparent status bar; see [applyStatusBarTopMargin]. */
@Suppress("DEPRECATION")
fun setTransparentStatusBar(activity: Activity) {
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    activity.window.statusBarColor = Color.TRANSPARENT
}

/** Moves [view] down by the status bar's height, so it is not drawn under a transparent bar. */
fun applyStatusBarTopMargin(activity: Activity, view: View) {
    val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    view.layoutParams = params
}
