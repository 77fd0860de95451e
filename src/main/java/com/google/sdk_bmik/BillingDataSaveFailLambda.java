/*
 * Coroutine body that tells the billing manager's SDK handler, if one is set, that saving billing
 * data failed, by calling onBillingDataSave(false). BillingSaveCallback launches it when a
 * purchase query fails.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager;
import com.meltato.android.sdk.billing.SDKBillingHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BillingDataSaveFailLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager this$0;

    public BillingDataSaveFailLambda(BillingManager billingManager, Continuation continuation) {
        super(2, continuation);
        this.this$0 = billingManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillingDataSaveFailLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BillingDataSaveFailLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        BillingManager billingManager = this.this$0;
        try {
            // The handler is fetched when the coroutine runs, not when it is launched, so whatever
            // the manager returns at that moment is what gets notified.
            SDKBillingHandler sDKBillingHandler = billingManager.getBillingHandler();
            if (sDKBillingHandler != null) {
                sDKBillingHandler.onBillingDataSave(false);
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
