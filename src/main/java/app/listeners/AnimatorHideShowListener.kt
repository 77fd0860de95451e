/*
 * Hides a Lottie animation view and shows an optional rating bar when the animator reports its
 * end; the start, cancel and repeat callbacks do nothing.
 */
package app.listeners

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.willy.ratingbar.ScaleRatingBar

class AnimatorHideShowListener(
    private val animationView: LottieAnimationView,
    private val ratingBar: ScaleRatingBar?
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        animationView.visibility = View.GONE
        // With a null rating bar, only the animation is hidden.
        ratingBar?.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
