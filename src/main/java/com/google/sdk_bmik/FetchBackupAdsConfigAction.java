/*
 * Loads a backup full-screen ad configuration from Firebase Remote Config as a coroutine body. The
 * JSON string under backup_full_ads_config is parsed into a BackUpAdsDto. Only a config with a
 * non-blank ad id and ad name is applied to the controller and saved to AdsPreferences; anything
 * else leaves both untouched.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class FetchBackupAdsConfigAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CoreController holder;

    public FetchBackupAdsConfigAction(CoreController adsControllerManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = adsControllerManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FetchBackupAdsConfigAction(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchBackupAdsConfigAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CoreController adsController2 = this.holder;
        Object result;
        try {
            BackUpAdsDto backUpAdsDto = null;
            FirebaseRemoteConfig remoteConfig = adsController2.getRemoteConfig();
            String string = remoteConfig == null ? null : remoteConfig.getString("backup_full_ads_config");
            if (string == null) {
                // A missing Remote Config instance yields an empty string, which then goes through
                // the same parse and validity checks.
                string = "";
            }
            try {
                // A parse error is swallowed and leaves backUpAdsDto null, so malformed JSON skips
                // the update.
                backUpAdsDto = SDKDataHolder.Companion.getObject(string, BackUpAdsDto.class);
            } catch (Exception unused) {
            }
            // Blank means empty or whitespace only, so an ad name of "   " is rejected just like
            // "".
            if (backUpAdsDto != null && !kotlin.text.StringsKt.isBlank(backUpAdsDto.getIdAds()) && !kotlin.text.StringsKt.isBlank(backUpAdsDto.getAdsName())) {
                adsController2.setOtherFullAds(backUpAdsDto);
                // The raw string is persisted, not a re-serialized object.
                AdsPreferences.setBackupFullAdsDto(string);
            }
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            // Any other throwable is wrapped as a Result failure and returned as the value instead
            // of propagating.
            result = kotlin.ResultKt.createFailure(th);
        }
        return result;
    }
}
