/*
 * Runs a one-time purchase restore as a coroutine body. It reads a stored flag from the billing
 * manager's preferences. Only when that flag is missing or false does it start restorePurchases
 * and report TRUE; otherwise it does nothing and reports FALSE.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager2;

public final class CheckProductsRestoredAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BillingManager2 purchaseManager;

    public CheckProductsRestoredAction(BillingManager2 billingManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.purchaseManager = billingManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CheckProductsRestoredAction(this.purchaseManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckProductsRestoredAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        PreferencesStore billingManager = this.purchaseManager;
        // The key is the manager's base key plus a fixed suffix, so with base key "billing" it
        // reads "billing.products.restored.v2_6". A missing entry counts as false.
        if (!billingManager.loadBoolean(billingManager.getPreferencesBaseKey() + ".products.restored.v2_6", false)) {
            this.purchaseManager.restorePurchases(null);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
