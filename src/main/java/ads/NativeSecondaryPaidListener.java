/*
 * Forwards the stored ad unit id, native ad and reported value to wo.b or xj.a, a different pair
 * of methods from the other native paid listener, selected by the final mode.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.sdk_bmik.wo;
import com.google.sdk_bmik.xj;

public final class NativeSecondaryPaidListener implements OnPaidEventListener {
    public final String adUnitId;
    public final NativeAd nativeAd;
    public final int mode; // selects the handler the paid event is passed to

    public NativeSecondaryPaidListener(String adUnitId, NativeAd nativeAd, int mode) {
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
        this.mode = mode;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Mode 0 reaches wo.b; 1 and any unlisted value share the default and reach xj.a.
        switch (mode) {
            case 0:
                wo.b(adUnitId, nativeAd, adValue);
                break;
            case 1:
            default:
                xj.a(adUnitId, nativeAd, adValue);
                break;
        }
    }
}
