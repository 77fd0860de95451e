package weatherforecast.radar.widget.localization

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The language screen's pulse around its done button: while started, the layout and what it holds
 * grow to 110% and back, over and over, until stopped.
 */
class PulsAnimLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var pulse: ObjectAnimator? = null

    fun startAnimation() {
        if (pulse != null) return
        pulse = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.1f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.1f)
        ).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun stopAnimation() {
        pulse?.cancel()
        pulse = null
        scaleX = 1f
        scaleY = 1f
    }
}
