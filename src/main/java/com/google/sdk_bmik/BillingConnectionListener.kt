/*
 * Handles Play Billing connection events for BillingManager2. On a successful setup it resets the
 * retry delay and refreshes purchases on the main dispatcher if the manager is not yet
 * initialized. On failure it reconnects while a shared counter allows and always reports the
 * error.
 */
package com.google.sdk_bmik

import app.billing.BillingManager2
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class BillingConnectionListener(
    val billingManager: BillingManager2,
    val retryCounter: Ref.IntRef,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code 0 is BillingClient's OK.
        if (billingResult.responseCode == 0) {
            billingManager.retryDelay = 2000L
            AppLogger.logDebugIfEnabled("GooglePlayConnection; IsConnected")
            if (!billingManager.isInitialized) {
                billingManager.scope.launch(Dispatchers.Main) {
                    billingManager.refreshPurchases()
                }
            }
        } else {
            // retryCounter is shared across callbacks, so there are at most five reconnect
            // attempts in total. An error is still reported on every failure, including ones that
            // retry.
            if (retryCounter.element < 5) {
                retryCounter.element++
                billingManager.startConnection()
            }

            val resId = BillingManager2.toErrorCode(billingResult.responseCode)
            billingManager.notifyError(resId, Exception(billingResult.debugMessage))
        }
    }

    override fun onBillingServiceDisconnected() {
        AppLogger.logDebugIfEnabled("ServiceDisconnected; BillingServiceDisconnected, trying new Connection")
        // Skips reconnecting when the manager already reports a connection, avoiding duplicate
        // connection attempts.
        if (billingManager.isConnected()) return
        billingManager.startConnection()
    }
}
