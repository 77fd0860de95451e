/*
 * Waits retryDelay, retries the billing connection, then doubles retryDelay, capped at 900000 ms
 * (15 minutes).
 */
package com.google.sdk_bmik

import app.billing.BillingManager2 as BillingManager
import kotlinx.coroutines.delay

suspend fun retryBackoff(manager: BillingManager) {
    delay(manager.retryDelay)
    manager.retryConnect()
    manager.retryDelay = (manager.retryDelay * 2).coerceAtMost(15 * 60 * 1000L)
}
