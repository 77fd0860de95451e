/*
 * When the Lottie animation ends, hides the animation view and shows the rating bar in its place.
 * Start, cancel and repeat do nothing, so a cancelled animation does not swap the views.
 */
package weatherforecast.radar.widget

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.willy.ratingbar.ScaleRatingBar

class MainActivityLottieAnimatorListener(
    private val animationView: LottieAnimationView,
    private val ratingBar: ScaleRatingBar?
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        animationView.visibility = View.GONE
        ratingBar?.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
