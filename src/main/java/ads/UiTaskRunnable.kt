/*
 * Runs one of several small UI actions as a Runnable, chosen by kind, with target cast to the type
 * that action needs.
 */
package ads

import android.content.ComponentName
import android.os.CountDownTimer
import com.google.sdk_bmik.FirstOpenAdsFlowListener
import kotlin.jvm.internal.Ref
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.banners.BannerView
import weatherforecast.radar.widget.WidgetActivity
import weatherforecast.radar.widget.widget.MyProvider7

class UiTaskRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        // Only kinds 0, 2, 3 and 5 have their own branch; every other value, 1 and 4 included,
        // takes the widget branch, so target must then be a WidgetActivity.
        when (kind) {
            0 -> FirstOpenAdsFlowListener.cancelTimeoutTimer(target as Ref.ObjectRef<CountDownTimer?>)
            2 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState)
            3 -> BannerView.a(target as BannerView)
            5 -> com.vungle.ads.internal.util.a_2.a(target as com.vungle.ads.internal.util.a_2)
            else -> {
                val widgetActivity = target as WidgetActivity
                val ignored = WidgetActivity.NO_FLAGS
                // The provider is named through a ComponentName built from the activity's package
                // and the MyProvider7 class.
                widgetActivity.requestPinWidget(ComponentName(widgetActivity, MyProvider7::class.java))
            }
        }
    }

}
