package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.CommonAdsAction;

import kotlin.jvm.functions.Function0;

/**
 * Coroutine body that runs the controller's data-init success action, if there is one.
 */
public final class InvokeDataInitSuccessCoroutine extends hb.i_2 implements nb.o_2 {
    public final AdsController2 controller;

    public InvokeDataInitSuccessCoroutine(AdsController2 adsController2, fb.d_2 continuation2) {
        super(2, continuation2);
        this.controller = adsController2;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation2) {
        return new InvokeDataInitSuccessCoroutine(this.controller, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeDataInitSuccessCoroutine invokeDataInitSuccessCoroutine = (InvokeDataInitSuccessCoroutine) create((xb.f0_2) obj, (fb.d_2) obj2);
        bb.x_2 unit = bb.x_2.a;
        return invokeDataInitSuccessCoroutine.invokeSuspend(unit);
    }

    /**
     * Both the listener and its action may be null. In that case nothing runs and unit is still
     * returned.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        CommonAdsAction commonAdsAction = this.controller.getOnDataInitSuccessListener();
        if (commonAdsAction != null) {
            Function0<bb.x_2> action = commonAdsAction.getAction();
            if (action != null) {
                action.invoke();
            }
        }
        return bb.x_2.a;
    }
}
