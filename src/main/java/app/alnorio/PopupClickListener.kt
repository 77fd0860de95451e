/*
 * Switches the chart popup of a ForecastViewHolder to a single chart and then closes the popup. A
 * caseIndex of 0 shows the temperature chart with its icon and title; any other index shows the
 * wind chart instead. The rain chart is hidden in both cases.
 */
package app.alnorio

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import com.bumptech.glide.Glide
import ads.helpers.AdUtils
import kotlin.jvm.internal.Ref

/**
 * popupRef is a shared Ref, so this listener can be created before its PopupWindow exists; if
 * element is still null when clicked, nothing is dismissed.
 */
class PopupClickListener(
    val holder: ForecastViewHolder,
    val activity: Activity,
    val popupRef: Ref.ObjectRef<PopupWindow?>,
    val caseIndex: Int
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        // Only 0 picks the temperature branch; 1, 5 or any negative value all take the wind
        // branch.
        when (caseIndex) {
            0 -> {
                val popupIcon = holder.popupIcon
                val tempChart = holder.tempChart
                val popupTitle = holder.popupTitle
                val windChart = holder.windChart
                val rainChart = holder.rainChart


                popupIcon?.let {
                    AdUtils.loadImageResource(
                        2131231608,
                        Glide.with(holder.context),
                        it
                    )
                }
                tempChart?.visibility = View.VISIBLE
                popupTitle?.setText(activity.getString(2131886654))
                windChart?.visibility = View.GONE
                rainChart?.visibility = View.GONE
                // The popup closes only after the chart views have been switched, so the new chart
                // is ready when the popup goes away.
                popupRef.element?.dismiss()
            }
            else -> {
                val popupIcon = holder.popupIcon
                val tempChart = holder.tempChart
                val popupTitle = holder.popupTitle
                val windChart = holder.windChart
                val rainChart = holder.rainChart


                popupTitle?.setText(activity.getString(2131886861))
                popupIcon?.let {
                    AdUtils.loadImageResource(
                        2131231853,
                        Glide.with(holder.context),
                        it
                    )
                }
                arrayOf(tempChart).forEach { it?.visibility = View.GONE }
                windChart?.visibility = View.VISIBLE
                arrayOf(rainChart).forEach { it?.visibility = View.GONE }
                popupRef.element?.dismiss()
            }
        }
    }
}
