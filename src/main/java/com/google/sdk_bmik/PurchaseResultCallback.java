/*
 * Turns counter callback outcomes for one purchase into coroutines on the billing manager's scope.
 * onCancelled launches ProductPurchasedAfterCancelLambda and onFailed launches
 * ProductPurchasedAfterFailLambda, each carrying the same sku and PurchaseInfo.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager2;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;

public final class PurchaseResultCallback implements AdsCounterCallback {
    public final BillingManager2 this$0;
    public final String $sku;
    public final PurchaseInfo $purchaseInfo;

    public PurchaseResultCallback(BillingManager2 billingManager2, String str, PurchaseInfo purchaseInfo) {
        this.this$0 = billingManager2;
        this.$sku = str;
        this.$purchaseInfo = purchaseInfo;
    }

    @Override
    public final void onCancelled() {
        BillingManager2 billingManager2 = this.this$0;
        // launch returns at once; the body runs later on the scope's dispatcher.
        kotlinx.coroutines.BuildersKt.launch(billingManager2.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProductPurchasedAfterCancelLambda(billingManager2, this.$sku, this.$purchaseInfo, null));
    }

    @Override
    public final void onFailed(int i) {
        BillingManager2 billingManager2 = this.this$0;
        kotlinx.coroutines.BuildersKt.launch(billingManager2.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProductPurchasedAfterFailLambda(billingManager2, this.$sku, this.$purchaseInfo, null));
    }
}
