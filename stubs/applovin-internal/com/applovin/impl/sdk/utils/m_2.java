// Stand-in for an internal class of the AppLovin SDK build the app was made with (the served
// applovin-sdk 13.1.0 has no such class): r tells an ad view's event listener that an ad failed to
// display; no AppLovin ad is shown here.
package com.applovin.impl.sdk.utils;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public class m_2 {
    public static void r(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView view, AppLovinAdViewDisplayErrorCode code) {
        if (listener != null) listener.adFailedToDisplay(ad, view, code);
    }
}
