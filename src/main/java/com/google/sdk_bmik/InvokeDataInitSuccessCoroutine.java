/*
 * Coroutine body that runs the controller's data-init-success action, if one is registered, once
 * per launch on whatever thread the coroutine was dispatched to.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.CommonAdsAction;

import kotlin.jvm.functions.Function0;

public final class InvokeDataInitSuccessCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CoreController controller;

    public InvokeDataInitSuccessCoroutine(CoreController adsController2, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.controller = adsController2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new InvokeDataInitSuccessCoroutine(this.controller, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeDataInitSuccessCoroutine invokeDataInitSuccessCoroutine = (InvokeDataInitSuccessCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return invokeDataInitSuccessCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown, so the action is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        // Both the listener holder and its action may be null; either being null makes this a
        // no-op.
        CommonAdsAction commonAdsAction = this.controller.getOnDataInitSuccessListener();
        if (commonAdsAction != null) {
            Function0<kotlin.Unit> action = commonAdsAction.getAction();
            if (action != null) {
                // The action is not cleared after running, so launching this coroutine again calls
                // it again.
                action.invoke();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
