/*
 * Coroutine body that delivers a purchase for one sku. It passes the sku and PurchaseInfo to the
 * manager's SDK handler, if one is set, then notifies and removes the success listener registered
 * for that sku. PurchaseResultCallback launches it from onCancelled.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager2;
import com.meltato.android.sdk.billing.SDKBillingHandler;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import listener.BillingSuccessListener;

public final class ProductPurchasedAfterCancelLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager2 this$0;
    public final String $sku;
    public final PurchaseInfo $purchaseInfo;

    public ProductPurchasedAfterCancelLambda(BillingManager2 billingManager2, String str, PurchaseInfo purchaseInfo, Continuation continuation) {
        super(2, continuation);
        this.this$0 = billingManager2;
        this.$sku = str;
        this.$purchaseInfo = purchaseInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProductPurchasedAfterCancelLambda(this.this$0, this.$sku, this.$purchaseInfo, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ProductPurchasedAfterCancelLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        // This step sits outside the try below, so a Throwable from the handler fails the
        // coroutine and skips the listener step.
        SDKBillingHandler sDKBillingHandler = this.this$0.billingHandler;
        if (sDKBillingHandler != null) {
            sDKBillingHandler.onProductPurchased(this.$sku, this.$purchaseInfo);
        }
        BillingManager2 billingManager2 = this.this$0;
        String str = this.$sku;
        try {
            // The listener is looked up by sku; with none registered, nothing is called, but the
            // remove still runs.
            BillingSuccessListener billingSuccessListener = billingManager2.listeners.get(str);
            if (billingSuccessListener != null) {
                billingSuccessListener.onBillingSuccess(str);
            }
            // Removed after it runs, so it fires once per registration; if onBillingSuccess
            // throws, this line is skipped and the listener stays.
            BillingSuccessListener remove = billingManager2.listeners.remove(str);
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
