/*
 * Tracker with the same behaviour as NativeAdsVisibilityView. After BaseAdsTracker's handling, a
 * failed show reports onAdsLoadFail to the optional callback and hides the loading view and ad
 * container, while a successful show reports onAdsLoaded and hides just the loading view.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

import v3.AdLoadCallback;

public final class NativeAdsVisibilityViewAlt extends BaseAdsTracker {
    public final AdLoadCallback adsCallback;
    public final View loadingView;
    public final ViewGroup adContainer;

    public NativeAdsVisibilityViewAlt(String str, AdLoadCallback adsCallback, View view, ViewGroup viewGroup, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
        this.adsCallback = adsCallback;
        this.loadingView = view;
        this.adContainer = viewGroup;
    }

    @Override
    public final void onAdsShowFailed(boolean z) {
        super.onAdsShowFailed(z);
        AdLoadCallback adsCallback = this.adsCallback;
        if (adsCallback != null) {
            adsCallback.onAdsLoadFail();
        }
        // Any exception while changing visibility, for example from a null adContainer, is caught
        // and discarded after the callback has run.
        try {
            View view = this.loadingView;
            if (view != null) {
                // 8 is View.GONE, which removes the view from layout as well as hiding it.
                view.setVisibility(8);
            }
            this.adContainer.setVisibility(8);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdsShowed(boolean z) {
        super.onAdsShowed(z);
        AdLoadCallback adsCallback = this.adsCallback;
        if (adsCallback != null) {
            adsCallback.onAdsLoaded();
        }
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(8);
        }
    }
}
