/*
 * Handles taps on an instruction screen by the type fixed at construction. Type 0 opens the
 * premium screen. Any other type moves the pager forward one page without animation, or opens the
 * permissions screen once the pager is at page 2 or later.
 */
package app.tutorial

import android.content.Intent
import android.view.View
import weatherforecast.radar.widget.PermissionsActivity
import weatherforecast.radar.widget.Premiumactivity
import weatherforecast.radar.widget.tutorial.InstructionActivity2

class InstructionActivity2ClickListener(
    private val activity: InstructionActivity2,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.startActivity(Intent(activity, Premiumactivity::class.java))
            }
            else -> {
                // The !! throws a NullPointerException if the binding or its pager is null.
                if (activity.binding?.viewPager?.currentItem!! >= 2) {
                    activity.startActivity(Intent(activity, PermissionsActivity::class.java))
                } else {
                    val currentItem = activity.binding?.viewPager?.currentItem!! + 1
                    activity.binding?.viewPager?.setCurrentItem(currentItem, false)
                }
            }
        }
    }
}
