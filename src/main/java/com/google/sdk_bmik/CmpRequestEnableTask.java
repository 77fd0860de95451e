/*
 * Coroutine body that copies the remote config boolean key_cmp_request_enable into the stored
 * boolean preference of the same name. create and invoke build a fresh instance for each run, and
 * invokeSuspend finishes without suspending.
 */
package com.google.sdk_bmik;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class CmpRequestEnableTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CoreController mobileAdsManager;

    public CmpRequestEnableTask(CoreController mobileAdsManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mobileAdsManager = mobileAdsManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CmpRequestEnableTask(this.mobileAdsManager, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CmpRequestEnableTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FirebaseRemoteConfig firebaseRemoteConfig;
        kotlin.ResultKt.throwOnFailure(obj);
        CoreController manager = this.mobileAdsManager;
        Object outcome;
        try {
            firebaseRemoteConfig = manager.getRemoteConfig();
            // When getRemoteConfig returns null the preference is written as false, so a stored
            // true is cleared rather than kept.
            AdsPreferences.setBooleanPref("key_cmp_request_enable", firebaseRemoteConfig != null ? firebaseRemoteConfig.getBoolean("key_cmp_request_enable") : false);
            outcome = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            // Any error from the config read or the preference write is returned as a failure
            // value instead of being thrown.
            outcome = kotlin.ResultKt.createFailure(th);
        }
        return outcome;
    }
}
