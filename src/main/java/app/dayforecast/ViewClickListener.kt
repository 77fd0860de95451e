package app.dayforecast

import android.view.View

/**
 * Set on the list rows' root views (kind 0 daily rows, 1 hourly rows, 2 saved cities): it takes
 * the click so that it does not reach the views behind the row, and does nothing with it.
 */
class ViewClickListener(val kind: Int = 0) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
