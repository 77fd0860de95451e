/*
 * Passes AppLovin MAX revenue callbacks, together with the ad details stored at construction, to
 * one of two static handlers chosen by the final mode field.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.meltato.android.sdk.model.dto.AdsDetail;
import com.google.sdk_bmik.f2_2;
import com.google.sdk_bmik.mp;

public final class MaxAdsDetailRevenueListener implements MaxAdRevenueListener {
    public final AdsDetail adsDetail;
    public final int mode; // selects the handler the revenue event is passed to

    public MaxAdsDetailRevenueListener(AdsDetail adsDetail, int mode) {
        this.adsDetail = adsDetail;
        this.mode = mode;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Mode 0 calls f2_2.a; 1 and any other value, for example 3, call mp.a.
        switch (mode) {
            case 0:
                f2_2.a(adsDetail, ad);
                break;
            case 1:
            default:
                mp.a(adsDetail, ad);
                break;
        }
    }
}
