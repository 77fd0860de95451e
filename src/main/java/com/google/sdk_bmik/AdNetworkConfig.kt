package com.google.sdk_bmik

/**
 * The SDK's Adjust event tokens. The app sets none for in-app purchases (as PurchaseTracker's
 * revenue event shows), so the purchase event is not sent to Adjust.
 */
object AdNetworkConfig {
    const val adsAdjustInApPurchaseEvent = ""
}
