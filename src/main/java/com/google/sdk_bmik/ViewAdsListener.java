/*
 * Links an ad load result to a custom native layout. Each outcome notifies the layout callback
 * first, then the load callback, then hides views. Success hides only the loading view, while
 * failure hides both the loading view and the container.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;
import v3.AdLoadCallback;

public final class ViewAdsListener implements AdLoadListener {
    public final NativeAdsCustomLayoutCallback adsController;
    public final AdLoadCallback callback;
    public final ViewGroup container;
    public final View loadingView;

    public ViewAdsListener(NativeAdsCustomLayoutCallback nativeAdsCustomLayoutCallback, AdLoadCallback adLoadCallback, ViewGroup view, ViewGroup viewGroup) {
        this.adsController = nativeAdsCustomLayoutCallback;
        this.callback = adLoadCallback;
        this.loadingView = view;
        this.container = viewGroup;
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdLoaded(boolean z) {
        this.adsController.onAdShowed(z);
        // callback must be non-null, since it is called without a check, unlike the loading view.
        this.callback.onAdsLoaded();
        View view = this.loadingView;
        if (view != null) {
            // 8 is View.GONE, so the loading view stops taking layout space once the ad shows.
            view.setVisibility(8);
        }
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdFailedToLoad(boolean z) {
        this.adsController.onShowFailed(z);
        this.callback.onAdsLoadFail();
        View view = this.loadingView;
        View viewGroup = this.container;
        // A throw while hiding, such as from a null container, is caught and passed to createFailure.
        try {
            if (view != null) {
                view.setVisibility(8);
            }
            // Hiding the container means a failed ad leaves no empty slot in the layout.
            viewGroup.setVisibility(8);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }
}
