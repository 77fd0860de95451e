/*
 * Routes paid events of an interstitial ad to one of five static handlers, passing the ad held
 * since construction along with the reported value. The handler is fixed by the final mode, so
 * reaching different handlers takes separate instances.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.sdk_bmik.of;
import com.google.sdk_bmik.rg;
import com.google.sdk_bmik.vf;
import com.google.sdk_bmik.wg;
import com.google.sdk_bmik.xg;

public final class InterstitialPaidListener
        implements OnPaidEventListener {
    public final InterstitialAd interstitialAd;
    public final int mode; // selects the handler the paid event is passed to

    public InterstitialPaidListener(InterstitialAd interstitialAd, int mode) {
        this.interstitialAd = interstitialAd;
        this.mode = mode;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Modes 0 to 3 call of, rg, vf and wg; 4 and every value outside 0 to 3, for example -1,
        // call xg.
        switch (mode) {
            case 0:
                of.a(interstitialAd, adValue);
                break;
            case 1:
                rg.a(interstitialAd, adValue);
                break;
            case 2:
                vf.a(interstitialAd, adValue);
                break;
            case 3:
                wg.a(interstitialAd, adValue);
                break;
            case 4:
            default:
                xg.a(interstitialAd, adValue);
                break;
        }
    }
}
