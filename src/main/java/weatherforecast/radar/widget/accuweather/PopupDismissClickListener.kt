/*
 * Handles a click inside a popup by loading a background drawable into the activity's imageThree
 * view through AdUtils and Glide, then dismissing the popup kept in the shared reference;
 * caseIndex 0 loads one drawable and any other value loads another.
 */
package weatherforecast.radar.widget.accuweather

import ads.helpers.AdUtils
import android.view.View
import android.widget.PopupWindow
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import weatherforecast.radar.widget.R

class PopupDismissClickListener(private val activity: SearchActivity2, private val popupWindowHolder: Ref.ObjectRef<PopupWindow?>,private val caseIndex: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(caseIndex){
            0 ->{
                activity.binding.let { binding ->
                    binding.imageThree?.let {
                        AdUtils.loadImageResource(R.drawable.multi_potent_bg,  Glide.with(activity), it)
                    }
                }
                // Dismissal runs even when imageThree is null, and an empty holder skips it
                // without error.
                popupWindowHolder.element?.dismiss()
            }
            else ->{
                activity.binding.let { binding ->
                    binding.imageThree?.let {
                        AdUtils.loadImageResource(R.drawable.number_19_potentbg,  Glide.with(activity), it)
                    }
                }
                popupWindowHolder.element?.dismiss()
            }
        }
    }
}
