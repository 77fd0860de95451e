package com.google.sdk_bmik;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Copies the remote config flag key_cmp_request_enable into local preferences.
 */
public final class CmpRequestEnableTask extends hb.i_2 implements nb.o_2 {
    public final MobileAdsManager mobileAdsManager;

    public CmpRequestEnableTask(MobileAdsManager mobileAdsManager, fb.d_2 continuation) {
        super(2, continuation);
        this.mobileAdsManager = mobileAdsManager;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new CmpRequestEnableTask(this.mobileAdsManager, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CmpRequestEnableTask) create((xb.f0_2) coroutineScope, (fb.d_2) continuation)).invokeSuspend(bb.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FirebaseRemoteConfig firebaseRemoteConfig;
        ac.g_2.B0(obj);
        MobileAdsManager manager = this.mobileAdsManager;
        Object outcome;
        try {
            firebaseRemoteConfig = manager.remoteConfig;
            // With no remote config instance the stored flag becomes false, which overwrites an
            // earlier true.
            AdsPreferences.setBooleanPref("key_cmp_request_enable", firebaseRemoteConfig != null ? firebaseRemoteConfig.getBoolean("key_cmp_request_enable") : false);
            outcome = bb.x_2.a;
        } catch (Throwable th) {
            outcome = ac.g_2.O(th);
        }
        return new bb.k_2<>(outcome);
    }
}
