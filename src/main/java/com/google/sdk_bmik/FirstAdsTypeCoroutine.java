package com.google.sdk_bmik;

import org.json.JSONObject;

/**
 * Coroutine body that takes first_ads_type from the JSON, or from the controller, and saves it.
 */
public final class FirstAdsTypeCoroutine extends hb.i_2 implements nb.o_2 {
    public final JSONObject json;

    public final AdsController2 controller;

    public FirstAdsTypeCoroutine(AdsController2 adsController2, fb.d_2 continuation2, JSONObject jSONObject) {
        super(2, continuation2);
        this.json = jSONObject;
        this.controller = adsController2;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation2) {
        return new FirstAdsTypeCoroutine(this.controller, continuation2, this.json);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FirstAdsTypeCoroutine firstAdsTypeCoroutine = (FirstAdsTypeCoroutine) create((xb.f0_2) obj, (fb.d_2) obj2);
        bb.x_2 unit = bb.x_2.a;
        return firstAdsTypeCoroutine.invokeSuspend(unit);
    }

    /**
     * Returns the result wrapped in bb.k_2. Any throwable is caught and turned into that result
     * instead of being thrown.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        ac.g_2.B0(obj);
        JSONObject json2 = this.json;
        AdsController2 controller2 = this.controller;
        try {
            // org.json getString throws when the key is missing. That goes to the catch, so the
            // controller's value is used only when json is null.
            String firstAdsType = json2 != null ? json2.getString("first_ads_type") : null;
            if (firstAdsType == null) {
                firstAdsType = controller2.getFirstAdsType();
            }
            // Nothing is saved when Q is true. Otherwise the controller is updated first, then
            // AdsPreferences.
            if (!vb.l_2.Q(firstAdsType)) {
                controller2.updateFirstAdsType(firstAdsType);
                AdsPreferences.setFirstAdsType(firstAdsType);
            }
            result = bb.x_2.a;
        } catch (Throwable th) {
            result = ac.g_2.O(th);
        }
        return new bb.k_2<>(result);
    }
}
