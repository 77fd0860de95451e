// Stand-in for the Google Mobile Ads SDK, which is not served here: the banner view.
// It is a plain FrameLayout that shows nothing: with no ad network, loadAd reports "no fill" to
// the listener set at that time, later on the main looper. Each request's ad unit id is kept, in
// order, in requestedAdUnitIds.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public static final List<String> requestedAdUnitIds = new ArrayList<>();

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Null: no ad has loaded. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void loadAd(AdRequest request) {
        requestedAdUnitIds.add(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }
}
