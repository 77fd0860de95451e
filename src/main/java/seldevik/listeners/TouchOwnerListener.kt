/*
 * On each touch-down, passes its CityViewHolder to onViewHolderBound when that is set. It returns
 * false so the touch is not consumed.
 */
package seldevik.listeners

import android.view.MotionEvent
import android.view.View
import app.screens.onViewHolderBound

class TouchOwnerListener(
    private val host: CityViewHolder,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) onViewHolderBound?.invoke(host)
        return false
    }
}
