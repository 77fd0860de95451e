/*
 * A suspend lambda that runs the action held by the controller's data-init-success listener, when
 * both the listener and the action are set. create makes a fresh instance per launch, and invoke
 * runs it at once because the body never suspends.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.CommonAdsAction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DataInitSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController dataInitState;

    public DataInitSuccessCoroutine(CoreController dataInitState, Continuation completion) {
        super(2, completion);
        this.dataInitState = dataInitState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DataInitSuccessCoroutine(this.dataInitState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DataInitSuccessCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The listener is read when the coroutine runs, not when it is created. A listener set in
        // between is the one used.
        CommonAdsAction listener = this.dataInitState.getOnDataInitSuccessListener();
        // A null listener or a null action makes the run a no-op that still returns Unit.
        if (listener != null) {
            Function0<Unit> action = listener.getAction();
            if (action != null) {
                action.invoke();
            }
        }

        return Unit.INSTANCE;
    }
}
