/*
 * Switches MainActivity's chart area to temperature when kind is 0, or to pressure for any other
 * kind, then dismisses the popup held in the shared Ref. Each branch loads an icon into
 * locationIcon through Glide, sets alertText and leaves one chart visible, hiding the rain chart
 * either way.
 */
package app.listeners

import android.view.View
import android.widget.PopupWindow
import com.bumptech.glide.Glide
import ads.helpers.AdUtils.loadImageResource
import kotlin.jvm.internal.Ref
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.R

class PopupDismissListener(
    val activity: MainActivity,
    val popupRef: Ref.ObjectRef<PopupWindow?>,
    val kind: Int
) : View.OnClickListener {

    /**
     * Every binding step is null-safe, so a missing binding turns the view updates into no-ops
     * while the popup is still dismissed.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.binding?.content?.locationIcon?.let {
                    loadImageResource(R.drawable.cloud, Glide.with(activity), it)
                }

                activity.binding?.content?.temperatureChart?.visibility = View.VISIBLE
                activity.binding?.content?.alertText?.text = activity.getString(R.string.temperature)
                activity.binding?.content?.pressureChart?.visibility = View.GONE
                activity.binding?.content?.rainChart?.visibility = View.GONE

                // The popup is read from the Ref at click time, so a window stored after this
                // listener was built still gets dismissed.
                popupRef.element?.dismiss()
            }
            else -> {
                activity.binding?.content?.alertText?.text = activity.getString(R.string.pressure)

                activity.binding?.content?.locationIcon?.let {
                    loadImageResource(R.drawable.ic_arr_up_red, Glide.with(activity), it)
                }

                activity.binding?.content?.temperatureChart?.visibility = View.GONE
                activity.binding?.content?.pressureChart?.visibility = View.VISIBLE
                activity.binding?.content?.rainChart?.visibility = View.GONE

                popupRef.element?.dismiss()
            }
        }
    }
}
