/*
 * Forwards AppLovin MAX revenue callbacks with the ad unit id captured at construction to ci.a or
 * z1_2.a, fixed by the mode.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.sdk_bmik.ci;
import com.google.sdk_bmik.z1_2;

public final class MaxRevenueListener implements MaxAdRevenueListener {
    public final String adUnitId;
    public final int mode; // selects the handler the revenue event is passed to

    public MaxRevenueListener(String adUnitId, int mode) {
        this.adUnitId = adUnitId;
        this.mode = mode;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Only 0 selects ci; 1 and every other value reach z1_2.
        switch (mode) {
            case 0:
                ci.a(adUnitId, ad);
                break;
            case 1:
            default:
                z1_2.a(adUnitId, ad);
                break;
        }
    }
}
