/*
 * Serves two click roles chosen by caseIndex, with payload cast to match each one. Case 0 loads a
 * background into the activity's imageThree and dismisses a popup held in a shared reference. Any
 * other case builds a panel popup, shows it just below the forecast holder's anchor, and gives its
 * three layouts click listeners that all receive the same popup reference, so a click on any of
 * them can reach the popup created here.
 */
package weatherforecast.radar.widget.accuweather

import ads.helpers.AdUtils
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.alnorio.ForecastViewHolder
import app.alnorio.PopupClickListener
import app.listeners.DialogClickListener
import app.ui.binding.PanelGroupBinding
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import weatherforecast.radar.widget.R
import kotlin.math.roundToInt

class PopupOpenClickListener( private val caseIndex: Int,private val context: Activity?, private val payload: Any?): View.OnClickListener {

    override fun onClick(v: View?) {
        when(caseIndex){
            0 -> {
                // Both casts throw ClassCastException if the context and payload do not have the
                // types this case expects.
                val activity = context as SearchActivity2
                val popupWindowHolder = payload as Ref.ObjectRef<PopupWindow?>
                activity.binding.let { binding ->
                    binding.imageThree?.let {
                        AdUtils.loadImageResource(R.drawable.multi_scary_bg,  Glide.with(activity), it)
                    }
                }
                popupWindowHolder.element?.dismiss()
            }
          else ->{
              val holder = payload as ForecastViewHolder
              // With a null context no popup is built and the click does nothing.
              if (context != null) {
                  val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                  val popupBinding = PanelGroupBinding.inflate(inflater)
                  // Create the PopupWindow
                  val popupWindowHolder = Ref.ObjectRef<PopupWindow?>()
                  // The final true makes the popup focusable, so it takes input while it is shown.
                  popupWindowHolder.element = PopupWindow(

                      popupBinding.rootLayout,
                      ViewGroup.LayoutParams.WRAP_CONTENT,
                      ViewGroup.LayoutParams.WRAP_CONTENT,
                      true
                  )

                  // Set popup window background
                  popupWindowHolder.element?.setBackgroundDrawable(BitmapDrawable())
                  popupWindowHolder.element?.isOutsideTouchable = true
                  // Get the anchor's position on screen
                  val location = IntArray(2)
                  // If anchor is null, location stays at 0,0.
                  holder.anchor?.getLocationOnScreen(location)
                  val popupOffsetY =  35f
                  // Show the PopupWindow below the anchor
                  val popupXOffset = (location[0] / 2.0f).roundToInt()
                  // dp to px: dp * density + 0.5, truncated
                  val density = holder.context.resources.displayMetrics.density
                  // Example: an anchor at x 400 and y 600 with density 2.0 gives an x offset of
                  // 200 and a y offset of 70 plus 600, which is 670.
                  val popupYOffset = (popupOffsetY * density + 0.5f).toInt() + location[1]
                  popupWindowHolder.element?.showAtLocation(
                      holder.anchor,
                      Gravity.NO_GRAVITY,
                      popupXOffset,
                      popupYOffset
                  )
                  // All three listeners share popupWindowHolder, which lets whichever layout is
                  // clicked reach the popup created above.
                  popupBinding.secondLayout?.setOnClickListener(PopupClickListener(holder,context,popupWindowHolder,0))
                  popupBinding.firstLayout?.setOnClickListener(DialogClickListener(holder,1,context,popupWindowHolder))
                  popupBinding.thirdLayout?.setOnClickListener(PopupClickListener(holder,context,popupWindowHolder,1))
              }
          }
        }

    }
}
