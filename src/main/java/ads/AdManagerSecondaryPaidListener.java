/*
 * Forwards Ad Manager paid events to f6_2.c or f6_2.b, together with the ad details and view
 * stored at construction. The final mode chosen then decides the target for the listener's whole
 * life.
 */
package ads;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.sdk_bmik.f6_2;

public final class AdManagerSecondaryPaidListener
        implements OnPaidEventListener {

    public final AdsDetail adsDetail;

    public final AdManagerAdView adManagerView;
    public final int mode; // selects the handler the paid event is passed to

    public AdManagerSecondaryPaidListener(AdsDetail adsDetail, AdManagerAdView adView, int mode) {
        this.adsDetail = adsDetail;
        this.adManagerView = adView;
        this.mode = mode;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Only mode 0 reaches f6_2.c; every other value, such as 1 or 9, falls to f6_2.b through
        // the shared default.
        switch (mode) {
            case 0:
                f6_2.c(adsDetail, adManagerView, adValue);
                break;
            case 1:
            default:
                f6_2.b(adsDetail, adManagerView, adValue);
                break;
        }
    }
}
