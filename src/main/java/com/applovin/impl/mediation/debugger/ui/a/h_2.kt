/*
 * Implements a rating-bar change callback and an activity-created callback in one class, casting
 * its four untyped fields differently in each. For a rating, it swaps the image and the optional
 * title according to the star value and always sets the subtitle. For activity creation, it
 * forwards the fields and the new activity to a static handler, so the casts throw if the instance
 * was built for the other callback.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.bumptech.glide.Glide
import com.willy.ratingbar.BaseRatingBar
import ads.helpers.AdUtils
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.R

/**
 * One class serves two callbacks. The meaning of a to d depends on which callback runs, so each
 * instance only works for the callback it was built for.
 */
class h_2(
        val a: Any, val b: Any,
        val c: Any?, val d: Any?,
) : BaseRatingBar.a_2, com.applovin.impl.sdk.utils.b_2.a_2 {
    override fun a(f: Float) {
        val thiz = a as MainActivity
        val imageView = b as ImageView
        val titleView = c as TextView?
        val subtitleView = d as TextView?
        if (f == 0.0f) {
            // Values 0 and 5 load ic_reason straight through Glide, and 0 keeps the current title.
            // Values 1 to 4 go through AdUtils.loadImageResource with a drawable for each star
            // count.
            Glide.with(thiz)
                .load(R.drawable.ic_reason)
                .into(imageView)
        } else if (f == 1.0f) {
            titleView?.apply {
                // Ratings 1 and 2 share this title, 3 uses rate_us_title, and 4 and 5 share good.
                setText(thiz.getString(R.string.toast_already_rated_title))
            }
            AdUtils.loadImageResource(
                R.drawable.ic_1star,
                Glide.with(thiz),
                imageView
            )
        } else if (f == 2.0f) {
            titleView?.apply {
                setText(thiz.getString(R.string.toast_already_rated_title))
            }
            AdUtils.loadImageResource(
                R.drawable.ic_2star,
                Glide.with(thiz),
                imageView
            )
        } else if (f == 3.0f) {
            titleView?.apply {
                setText(thiz.getString(R.string.rate_us_title))
            }
            AdUtils.loadImageResource(
                R.drawable.ic_3star,
                Glide.with(thiz),
                imageView
            )
        } else if (f == 4.0f) {
            titleView?.apply {
                setText(thiz.getString(R.string.good))
            }
            AdUtils.loadImageResource(
                R.drawable.ic_4star,
                Glide.with(thiz),
                imageView
            )
        } else if (f == 5.0f) {
            titleView?.apply {
                setText(thiz.getString(R.string.good))
            }
            Glide.with(thiz)
                .load(R.drawable.ic_reason)
                .into(imageView)
        }
        subtitleView?.apply {
            setText(
                thiz.getString(R.string.share_us_non_disclosure_description)
            )
        }
    }

    override fun onActivityCreated(activity: Activity) {
        // All five casts must match. If this instance was built for the rating callback, this
        // throws ClassCastException.
        a_2.b(
            a as com.applovin.impl.mediation.debugger.ui.d.c_2,
            b as com.applovin.impl.mediation.debugger.b.a.a_2,
            c as com.applovin.impl.mediation.debugger.b.a.b_2,
            d as com.applovin.impl.sdk.n_2,
            activity as MaxDebuggerAdUnitDetailActivity
        )
    }
}
