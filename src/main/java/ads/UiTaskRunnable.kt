package ads

import android.content.ComponentName
import com.google.sdk_bmik.FirstOpenAdsFlowListener
import com.skydoves.progressview.ProgressView
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.banners.BannerView
import task.PendingTask
import weatherforecast.radar.widget.WidgetActivity
import weatherforecast.radar.widget.widget.MyProvider7

/**
 * kind selects both the action and the type target is cast to. A mismatched target throws
 * ClassCastException, and every kind above 5 requests widget pinning.
 */
class UiTaskRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> FirstOpenAdsFlowListener.cancelTimeoutTimer(target as kotlin.jvm.internal.b0_2)
            1 -> {
                // Puts the label inside the bar when it fits before the progress end, else after it.
                val progressView = target as ProgressView
                val ignored = ProgressView.C
                // Example: labelSpace 8 and width 40 give labelEnd 48. If the progress end is 100,
                // the label goes at 100-40-8=52, inside the bar, in the inner colour.
                val labelWidth = progressView.labelView.width.toFloat()
                val labelEnd = progressView.labelSpace + labelWidth
                val progressEnd = progressView.c(progressView.i)
                val alignProgress = aa.f_2.ALIGN_PROGRESS
                if (labelEnd < progressEnd) {
                    val position = progressView.c(progressView.i) - progressView.labelView.width - progressView.labelSpace
                    // The position and colour are applied only when the constraint is
                    // ALIGN_PROGRESS; otherwise the label is left untouched.
                    if (progressView.labelConstraints == alignProgress) {
                        progressView.labelView.setTextColor(progressView.labelColorInner)
                        if (progressView.d()) {
                            progressView.labelView.y = position
                        } else {
                            progressView.labelView.x = position
                        }
                    }
                } else {
                    // When the label does not fit, it starts labelSpace past the progress end and
                    // uses the outer colour.
                    val currentEnd = progressView.c(progressView.i)
                    val position = progressView.labelSpace + currentEnd
                    if (progressView.labelConstraints == alignProgress) {
                        progressView.labelView.setTextColor(progressView.labelColorOuter)
                        if (progressView.d()) {
                            progressView.labelView.y = position
                        } else {
                            progressView.labelView.x = position
                        }
                    }
                }
            }
            2 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState)
            3 -> BannerView.a(target as BannerView)
            4 -> PendingTask.execute(target as PendingTask)
            5 -> com.vungle.ads.internal.util.a_2.a(target as com.vungle.ads.internal.util.a_2)
            else -> {
                val widgetActivity = target as WidgetActivity
                val ignored = WidgetActivity.NO_FLAGS
                // The component name targets MyProvider7, so only that widget type is offered for
                // pinning.
                widgetActivity.requestPinWidget(ComponentName(widgetActivity, MyProvider7::class.java))
            }
        }
    }

}
