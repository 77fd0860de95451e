/*
 * Routes clicks from many unrelated screens through one listener: the int code fixed at
 * construction decides how the untyped target b is cast and which action runs, so a code paired
 * with a target of the wrong type throws ClassCastException on click. Codes 0, 1 and 5 forward the
 * target and the clicked view to static handlers, codes 6 to 12 act on one specific activity or
 * dialog, and every other code drives the widget tutorial pager.
 */
package com.applovin.impl.a.a.b.a

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import cities.AddCityCallback
import com.applovin.impl.mediation.debugger.ui.callbacks.e_2
import com.vungle.ads.b0_2
import ads.core.CoreController
import weatherforecast.radar.widget.FeedbackActivity
import weatherforecast.radar.widget.PermissionsActivity
import weatherforecast.radar.widget.Premiumactivity
import weatherforecast.radar.widget.SearchActivity
import weatherforecast.radar.widget.accuweather.SearchActivity2
import weatherforecast.radar.widget.days.DayDetailActivity
import weatherforecast.radar.widget.seldevik.SeldeVikActivity
import weatherforecast.radar.widget.widget.WidgettutorialActivity

// Shared click listener; [a] selects the handler that runs for [b].
class d_2(val b: Any, val a: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Codes 2 to 4 have no branch of their own and fall into else, so they also expect a
        // WidgettutorialActivity.
        when (a) {
            0 -> {
                val localTarget = b as c_2
                c_2.a(localTarget, view)
            }
            1 -> {
                val localTarget = b as e_2
                e_2.b(localTarget, view)
            }
            5 -> {
                val localTarget = b as b0_2
                b0_2.e(localTarget, view)
            }

            6 -> {
                (b as FeedbackActivity).onBackPressed()
            }

            7 -> {
                (b as Dialog).dismiss()
            }

            8 -> {
                (b as PermissionsActivity).fetchCurrentLocation()
            }

            9 -> {
                (b as SearchActivity).apply {
                    // Does nothing when binding or searchInput is null.
                    binding?.searchInput?.setText("")
                }
            }

            10 -> {
                (b as SearchActivity2).apply { showPopMenuForGraph(binding.cardView) }
            }

            11 -> {
                (b as DayDetailActivity).apply {
                    startActivity(
                        Intent(
                            this,
                            Premiumactivity::class.java
                        )
                    )
                }
            }

            12 -> {
                (b as SeldeVikActivity).apply {
                    CoreController.instanceHolder.getInstance().showFullAds(
                        this,
                        addButtonScreenName,
                        addButtonClickTag,
                        AddCityCallback(this)
                    )
                }
            }

            else -> {
                (b as WidgettutorialActivity).apply {
                    // Page index 2 or above is treated as the last page, so the tutorial closes,
                    // and a null binding reads as page 0; for example, on page 1 a click moves to
                    // page 2, and the next click finishes the activity.
                    if ((binding?.viewPager?.currentItem ?: 0) >= 2){
                        finish()
                    }else {
                        val nextPage = (binding?.viewPager?.currentItem ?: 0) + 1
                        // Passing false turns off the smooth scroll, so the page switches at once.
                        binding?.viewPager?.setCurrentItem(nextPage, false)
                    }

                }
            }
        }
    }
}
