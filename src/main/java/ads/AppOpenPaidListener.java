/*
 * Sends each paid event of an app-open ad, along with that ad, to one of five static handlers
 * chosen by the final mode given at construction. It keeps no other state and returns nothing to
 * the caller.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.sdk_bmik.b1_2;
import com.google.sdk_bmik.d1_2;
import com.google.sdk_bmik.h0_2;
import com.google.sdk_bmik.z0_2;

public final class AppOpenPaidListener
        implements OnPaidEventListener {
    public final AppOpenAd appOpenAd;
    public final int mode; // selects the handler the paid event is passed to

    public AppOpenPaidListener(AppOpenAd appOpenAd, int mode) {
        this.appOpenAd = appOpenAd;
        this.mode = mode;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Modes 0 through 3 map to b1_2, d1_2, h0_2 and l_2 in order; 4 shares the default with
        // every other value, so mode 6 also calls z0_2.
        switch (mode) {
            case 0:
                b1_2.a(appOpenAd, adValue);
                break;
            case 1:
                d1_2.a(appOpenAd, adValue);
                break;
            case 2:
                h0_2.a(appOpenAd, adValue);
                break;
            case 3:
                com.google.sdk_bmik.l_2.a(appOpenAd, adValue);
                break;
            case 4:
            default:
                z0_2.a(appOpenAd, adValue);
                break;
        }
    }
}
