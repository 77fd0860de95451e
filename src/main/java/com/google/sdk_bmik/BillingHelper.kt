/*
 * Reports whether any service in the com.android.vending package answers the in-app billing bind
 * intent, by querying the package manager. Any exception yields false.
 */
package com.google.sdk_bmik

import android.content.Context
import android.content.Intent

object BillingHelper {
    fun hasBillingService(context: Context): Boolean {
        val pm = context.packageManager
        return try {
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND").apply {
                `package` = "com.android.vending"
            }
            pm.queryIntentServices(intent, 0).isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }
}
