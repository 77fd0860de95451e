/*
 * A Kotlin suspend lambda that reports a failed purchase for one product id to the listener
 * registered in the manager's billingListeners map. It then removes that entry. create copies the
 * captured manager and product key into a fresh instance for each launch. invoke builds that
 * instance and runs its body straight through, since the body never suspends.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.billing.listener.BillingListener;

public final class BillingFailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager2 billingManager;
    public final String productKey;

    public BillingFailCoroutine(BillingManager2 billingManager, String productKey, Continuation completion) {
        super(2, completion);
        this.billingManager = billingManager;
        this.productKey = productKey;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BillingFailCoroutine(this.billingManager, this.productKey, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BillingFailCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any listener is touched.
        ResultKt.throwOnFailure(result);
        BillingManager2 manager = this.billingManager;
        String pid = productKey;
        try {
            // Notifies and drops the pending listener for this product.
            BillingListener callback = manager.billingListeners.get(pid);
            if(callback != null) {
                // The listener receives the product id together with the fixed code 101.
                callback.onBillingFail(pid, 101);
            }
            // Removal runs after the notification, so the listener is called at most once per run.
            // It also runs when no listener was found, which leaves the map unchanged.
            callback  = manager.billingListeners.remove(pid);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        return Unit.INSTANCE;
    }
}
