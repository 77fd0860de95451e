/*
 * Acts as both a billing product-details listener and a debugger list click callback, reading its
 * four untyped fields differently for each. On a product-details response, it starts a coroutine
 * on the billing manager's scope. It launches the purchase-launch coroutine when products came
 * back, or the failure coroutine with a logged message and error 101 when none did. The click
 * callback forwards the fields, the ad and the type to a static handler.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.app.Activity
import app.billing.BillingManager2
import com.google.sdk_bmik.BillingFailCoroutine as b8
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.BillingLaunchCoroutine as l8_2
import coroutines.CoroutineLauncher
import app.billing.listener.BillingListener as NonConsumableUserListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener as SkuResponseListener

class i_2(
        val a: Any,
        val b: Any,
        val c: Any?,
        val d: Any,
) :
        com.applovin.impl.mediation.debugger.ui.d.d_2.a_2,
    SkuResponseListener{
    override fun onProductDetailsResponse(
        billingResult: com.android.billingclient.api.c_2,
        list: List<ProductDetails>
    ) {
        val owner = a as BillingManager2
        val activity = b as Activity
        // The listener may be null and is handed to the launch coroutine as it is.
        val listener = c as NonConsumableUserListener?
        val productId = d as String
        // Only the list decides the branch, so an empty list is the sole trigger for the mismatch
        // path.
        if (list.isNotEmpty()) {
            CoroutineLauncher.launch(owner.scope, null, l8_2(
                list, owner, activity, listener), 3)
        } else {
            // In the mismatch case, b8 is launched with the product id, the mismatch is logged,
            // and notifyError then receives 101 with no error.
            CoroutineLauncher.launch(owner.scope, null, b8(owner, productId, null), 3)
            AppLogger.logDebugIfEnabled("onSkuResponse: product id mismatch with Product type")
            owner.notifyError(
                101,
                null
            )
        }
    }

    override fun onClick(
        ad: com.applovin.impl.mediation.debugger.ui.d.a_2,
        type: com.applovin.impl.mediation.debugger.ui.d.c_2
    ) {
        a_2.d(
            a as a_2,
            b as com.applovin.impl.sdk.n_2,
            c as com.applovin.impl.mediation.debugger.b.a.a_2,
            d as com.applovin.impl.mediation.debugger.b.a.b_2,
            ad,
            type
        )
    }

}
