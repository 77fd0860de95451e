/*
 * Holds settings and state for tracking an ad view's visibility: minimum size, visible percent,
 * delay, last visible time and a pending job.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import tasks.TrackerTask
import java.lang.ref.WeakReference

class VisibilityTracker(
    context: Context,
    adView: AdView2?,
    rootView: View?,
    minWidth: Int,
    minHeight: Int,
    delayMillis: Long,
    visiblePercent: Int,
) {

    val view: View? = adView
    val rootView: View? = rootView
    /**
     * Held weakly so the tracker keeps no activity alive; a non-Activity context gives an empty
     * reference.
     */
    val activityRef = WeakReference(context as? Activity)
    var observerRef = WeakReference<ViewTreeObserver?>(null)
    val visibleRect = Rect()
    var lastVisibleTime: Long? = null

    val checkRunnable = TrackerTask(this, 1)

    var listener: Listener? = null

    var attached = false

    val delayMillis: Long = delayMillis

    val visiblePercent: Int = visiblePercent

    val minWidth: Int = minWidth

    val minHeight: Int = minHeight

    var pendingCheck: kotlinx.coroutines.Job? = null

    interface Listener
}
