/*
 * Coroutine body that settles the first ad type. It reads first_ads_type from the given JSON, or
 * takes the controller's current value when no JSON is given, then applies and saves a non-blank
 * result. Any error is caught and returned as a failure result rather than thrown.
 */
package com.google.sdk_bmik;

import org.json.JSONObject;

public final class FirstAdsTypeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JSONObject json;

    public final CoreController controller;

    public FirstAdsTypeCoroutine(CoreController adsController2, kotlin.coroutines.Continuation continuation2, JSONObject jSONObject) {
        super(2, continuation2);
        this.json = jSONObject;
        this.controller = adsController2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new FirstAdsTypeCoroutine(this.controller, continuation2, this.json);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FirstAdsTypeCoroutine firstAdsTypeCoroutine = (FirstAdsTypeCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return firstAdsTypeCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        kotlin.ResultKt.throwOnFailure(obj);
        JSONObject json2 = this.json;
        CoreController controller2 = this.controller;
        try {
            // getString throws when the key is missing, so a JSON object without it ends in the
            // catch below, not in the controller fallback.
            String firstAdsType = json2 != null ? json2.getString("first_ads_type") : null;
            if (firstAdsType == null) {
                // With null JSON, for example, the controller's own value is reapplied and written
                // to preferences again if it is not blank.
                firstAdsType = controller2.getFirstAdsType();
            }
            // Nothing is saved when the type is blank. Otherwise the controller is updated first, then
            // AdsPreferences.
            if (!kotlin.text.StringsKt.isBlank(firstAdsType)) {
                controller2.applyFirstAdsType(firstAdsType);
                AdsPreferences.setFirstAdsType(firstAdsType);
            }
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            // Callers receive the failure as the return value instead of an exception.
            result = kotlin.ResultKt.createFailure(th);
        }
        return result;
    }
}
