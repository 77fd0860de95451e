/*
 * Keeps the instruction screen's page indicators and title in step with the pager. When positions
 * 0 to 4 are selected, exactly one of five indicator views gets the selected drawable and the
 * other four get the unselected one. The step-4 indicator is kept visible and the activity is
 * asked to inflate its native ad again. The title is then set from the same position, and the
 * scroll callbacks do nothing.
 */
package app.tutorial

import android.view.View
import androidx.viewpager.widget.ViewPager
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.tutorial.InstructionsActivity

class InstructionsPageChangeListener(private val activity: InstructionsActivity) :
    ViewPager.OnPageChangeListener {

    /**
     * No work is done while scrolling; indicators change only in onPageSelected.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Positions 0, 1, 2, 3 and 4 select viewOne, viewTwo, viewThree, vIndicatorStep4 and viewFive
     * in that order. Each branch sets all five views, so a new page needs a branch that also
     * resets every other indicator.
     */
    override fun onPageSelected(position: Int) {
        // A position outside 0 to 4 changes no indicator and requests no ad.
        when (position) {
            0 -> {
                activity.binding.viewOne.setBackgroundResource(R.drawable.drawable_pager_select)
                activity.binding.viewTwo.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.viewThree.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.viewFive.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.vIndicatorStep4.visibility = View.VISIBLE
                activity.binding.vIndicatorStep4.setBackgroundResource(R.drawable.drawable_pager_unselect)
                // The ad is requested again on each selection, including when the user swipes back
                // to a page already seen.
                activity.inflateNativeAd()
            }
            1 -> {
                activity.binding.viewOne.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.viewTwo.setBackgroundResource(R.drawable.drawable_pager_select)
                activity.binding.viewThree.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.viewFive.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.vIndicatorStep4.visibility = View.VISIBLE
                activity.binding.vIndicatorStep4.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.inflateNativeAd()
            }
            2 -> {
                activity.binding.viewOne.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.viewTwo.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.viewThree.setBackgroundResource(R.drawable.drawable_pager_select)
                activity.binding.vIndicatorStep4.visibility = View.VISIBLE
                activity.binding.vIndicatorStep4.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.viewFive.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.inflateNativeAd()
            }
            3 -> {
                activity.binding.viewOne.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.viewTwo.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.viewThree.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.viewFive.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.vIndicatorStep4.visibility = View.VISIBLE
                activity.binding.vIndicatorStep4.setBackgroundResource(R.drawable.drawable_pager_select)
                activity.inflateNativeAd()
            }
            4 -> {
                activity.binding.viewOne.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.viewTwo.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.viewThree.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.binding.vIndicatorStep4.visibility = View.VISIBLE
                activity.binding.viewFive.setBackgroundResource(R.drawable.drawable_pager_select)
                activity.binding.vIndicatorStep4.setBackgroundResource(R.drawable.drawable_pager_unselect)
                activity.inflateNativeAd()
            }

        }

        // This check sits outside the when, so it runs for every position. Only position 5 gets
        // the set-up title; position 2, for example, shows the welcome title.
        if (position == 5) {
            activity.binding.titleText.setText(R.string.set_up_widget_in_less_than_a_minute)
        } else {
            activity.binding.titleText.setText(R.string.welcome_to_widget_up)
        }
    }

    /**
     * Scroll state changes are ignored as well.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }
}
