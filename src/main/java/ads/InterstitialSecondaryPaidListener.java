/*
 * Dispatches interstitial paid events to a separate set of five static handlers from the other
 * interstitial listener, each given the stored interstitial ad and the event's value. Mode is
 * fixed at construction and no other state is kept.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.sdk_bmik.og;
import com.google.sdk_bmik.rf;
import com.google.sdk_bmik.vg;
import com.google.sdk_bmik.wf;
import com.google.sdk_bmik.xf;

public final class InterstitialSecondaryPaidListener
        implements OnPaidEventListener {
    public final InterstitialAd interstitialAd;
    public final int mode; // selects the handler the paid event is passed to

    public InterstitialSecondaryPaidListener(InterstitialAd interstitialAd, int mode) {
        this.interstitialAd = interstitialAd;
        this.mode = mode;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // 0 through 3 select og, rf, vg and wf; 4 and anything else, such as 10, fall through the
        // shared default to xf.
        switch (mode) {
            case 0:
                og.a(interstitialAd, adValue);
                break;
            case 1:
                rf.a(interstitialAd, adValue);
                break;
            case 2:
                vg.a(interstitialAd, adValue);
                break;
            case 3:
                wf.a(interstitialAd, adValue);
                break;
            case 4:
            default:
                xf.a(interstitialAd, adValue);
                break;
        }
    }
}
