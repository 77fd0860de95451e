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
        kotlinx.coroutines.BuildersKt.launch$default(billingManager.getScope(), null, null, new BillingDataSaveFailLambda(billingManager, null), 3, null);
    }

    @Override
    public final void onBillingSuccess() {
        BillingManager billingManager = this.this$0;
        kotlinx.coroutines.BuildersKt.launch$default(billingManager.getScope(), null, null, new BillingDataSaveSuccessLambda(billingManager, null), 3, null);
    }
}
