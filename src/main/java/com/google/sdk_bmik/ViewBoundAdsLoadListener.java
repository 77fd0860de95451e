/*
 * Tracker subclass that, after the base tracker records a show or a show failure, reports the
 * outcome to a load callback and hides the optional view. A failure also hides the container.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class ViewBoundAdsLoadListener extends BaseAdsTracker {
    public final v3.AdLoadCallback callback;
    public final View view;
    public final ViewGroup container;

    public ViewBoundAdsLoadListener(String str, v3.AdLoadCallback adsCallback, View view, ViewGroup viewGroup, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
        this.callback = adsCallback;
        this.view = view;
        this.container = viewGroup;
    }

    @Override
    public final void onAdShowed(boolean z) {
        // The base tracker runs first, so its bookkeeping is done before the callback reacts.
        super.onAdShowed(z);
        this.callback.onAdsLoaded();
        View view = this.view;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    @Override
    public final void onShowFailed(boolean z) {
        super.onShowFailed(z);
        this.callback.onAdsLoadFail();
        View view = this.view;
        ViewGroup viewGroup = this.container;
        try {
            if (view != null) {
                view.setVisibility(8);
            }
            // Any error while hiding the view or the container is caught and discarded, after the
            // callback has already run.
            viewGroup.setVisibility(8);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

}
