/*
 * Routes paid events of an app-open ad to one of four static handlers, each called with the ad
 * kept at construction and the reported value. The mode set in the constructor is final, so one
 * instance always uses the same handler.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.sdk_bmik.n_2;
import com.google.sdk_bmik.v0_2;

public final class AppOpenMultiPaidListener
        implements OnPaidEventListener {
    public final AppOpenAd appOpenAd;
    public final int mode; // selects the handler the paid event is passed to

    public AppOpenMultiPaidListener(AppOpenAd appOpenAd, int mode) {
        this.appOpenAd = appOpenAd;
        this.mode = mode;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Modes 0 to 2 pick h_2, n_2 and p_2; 3 and any unlisted value, say 8, go to v0_2.
        switch (mode) {
            case 0:
                com.google.sdk_bmik.h_2.a(appOpenAd, adValue);
                break;
            case 1:
                n_2.a(appOpenAd, adValue);
                break;
            case 2:
                com.google.sdk_bmik.p_2.a(appOpenAd, adValue);
                break;
            case 3:
            default:
                v0_2.a(appOpenAd, adValue);
                break;
        }
    }
}
