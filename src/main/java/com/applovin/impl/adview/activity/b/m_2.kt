/*
 * One click listener with two setups: each public constructor fixes code a to 0 or 1, so an
 * instance only runs the branch that matches the objects it was given.
 */
package com.applovin.impl.adview.activity.b

import android.app.Activity
import android.view.View
import com.applovin.impl.sdk.n_2
import com.google.gson.internal.c_2
import app.dayforecast.DayForecastViewHolder

// Shared click listener; [a] selects the handler that runs.
class m_2 private constructor(
    val a: Int,
    val b: Activity?,
    val c: Any,
    val d: Any
) : View.OnClickListener {
    constructor(b: Activity?, c: DayForecastViewHolder, d: List<*>) : this(
        1,
        b,
        c,
        d
    )

    constructor(c: d_2, b: Activity?, d: n_2) : this(
        0,
        b,
        c,
        d
    )

    override fun onClick(view: View?) {
        when (a) {
            0 -> {
                val localTarget = c as d_2
                d_2.v(localTarget, b, d as n_2, view)
            }

            else -> {
                val owner = c as DayForecastViewHolder
                // The static flag c_2.i is set even when the activity is null, in which case
                // nothing is rebound.
                c_2.i = true
                b?.let { owner.bindDays(it, d as List<Nothing>) }
            }
        }

    }
}
