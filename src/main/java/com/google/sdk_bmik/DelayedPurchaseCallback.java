/*
 * Reacts to the end of an ads counter for a pending product. Whether the counter is cancelled or
 * fails, it calls restorePurchase on the billing manager with the stored product id and result
 * callback, so both outcomes lead to the same restore step.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager;
import listeners.AdsResultCallback;
public final class DelayedPurchaseCallback implements AdsCounterCallback {
    public final BillingManager viewListener;
    public final String productId;
    public final AdsResultCallback callback;

    public DelayedPurchaseCallback(BillingManager billingManager, String productId, AdsResultCallback adsResultCallback) {
        this.viewListener = billingManager;
        this.productId = productId;
        this.callback = adsResultCallback;
    }

    @Override // com.google.sdk_bmik.AdsCounterCallback
    public final void onCancelled() {
        BillingManager billingManager = this.viewListener;
        int flags = BillingManager.flags;
        billingManager.restorePurchase(this.productId, this.callback);
    }

    @Override // com.google.sdk_bmik.AdsCounterCallback
    public final void onFailed(int i) {
        BillingManager billingManager = this.viewListener;
        int flags = BillingManager.flags;
        billingManager.restorePurchase(this.productId, this.callback);
    }
}
