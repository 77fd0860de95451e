/*
 * A suspend lambda that chooses which open-ad id to load and asks the controller's
 * AppOpenController to load it for one placement. The id from OpenAdsDetails is used when present.
 * Otherwise an entry is built with the flag true, the AdMob name, the controller's other open-ads
 * id, the start-screen value and 0. The chosen id is logged before loading. When no open-ads
 * controller is set, nothing is loaded and the run still completes.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;
import com.meltato.android.sdk.model.dto.ScreenAds;

import ads.core.CoreController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadOpenAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OpenAdsDetails openAdsDetails;
    public final CoreController settings;
    public final String placementKey;

    public LoadOpenAdsCoroutine(OpenAdsDetails openAdsDetails, CoreController settings, String placementKey, Continuation completion) {
        super(2, completion);
        this.openAdsDetails = openAdsDetails;
        this.settings = settings;
        this.placementKey = placementKey;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadOpenAdsCoroutine(this.openAdsDetails, this.settings, this.placementKey, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadOpenAdsCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        OpenAdsDetails openAdsDetails = this.openAdsDetails;

        // Falls back to the AdMob start-screen id when no open ads id is configured.
        OpenAdsItemDetails data = openAdsDetails != null ? openAdsDetails.getAdsID() : null;
        // Reached both when openAdsDetails is null and when its getAdsID() returns null.
        if (data == null) {
            data = new OpenAdsItemDetails(
                    true, AdsName.AD_MOB.getValue(),
                    settings.getOtherOpenAds().getIdAds(),
                    ScreenAds.START.getValue(), 0);
        }
        final StringBuilder builder = new StringBuilder();

        builder.append("loadInAppOpenAds, id=");
        builder.append(data.getIdAds());
        String message = builder.toString();
        // Example message: "CoreController_ loadInAppOpenAds, id=" followed by the chosen id.
        AppLogger.logErrorIfEnabled("CoreController_ " + message);
        AppOpenController controller = settings.getOpenAdsController();
        // A null controller skips loading without error, and the coroutine still returns Unit.
        if(controller != null){
            // useForDefault and forceReload keep their defaults (false).
            controller.loadInAppAds(data, false, placementKey, false);
        }

        return Unit.INSTANCE;
    }
}
