/*
 * Adapts PurchaseQuery results into coroutines on the billing manager's scope. A failure launches
 * BillingDataSaveFailLambda and a success launches BillingDataSaveSuccessLambda; each of these
 * notifies the SDK handler.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager;
import app.billing.callback.PurchaseQuery;

public final class BillingSaveCallback implements PurchaseQuery {
    public final BillingManager this$0;

    public BillingSaveCallback(BillingManager billingManager) {
        this.this$0 = billingManager;
    }

    @Override
    public final void onBillingFail() {
        BillingManager billingManager = this.this$0;
        // Returns at once; with an empty context and default start, the body runs on the scope's
        // own dispatcher.
        kotlinx.coroutines.BuildersKt.launch(billingManager.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BillingDataSaveFailLambda(billingManager, null));
    }

    @Override
    public final void onBillingSuccess() {
        BillingManager billingManager = this.this$0;
        kotlinx.coroutines.BuildersKt.launch(billingManager.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BillingDataSaveSuccessLambda(billingManager, null));
    }
}
