/*
 * Routes paid events of a native ad to one of four static methods on wo and xj, each given the
 * stored ad unit id, the native ad and the reported value. The final mode chosen at construction
 * decides the method for every event.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.sdk_bmik.wo;
import com.google.sdk_bmik.xj;

public final class NativePaidListener implements OnPaidEventListener {
    public final String adUnitId;
    public final NativeAd nativeAd;
    public final int mode; // selects the handler the paid event is passed to

    public NativePaidListener(String adUnitId, NativeAd nativeAd, int mode) {
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
        this.mode = mode;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // 0 calls wo.c, 1 calls wo.a, 2 calls xj.b; 3 and any other value, say 12, call xj.c.
        switch (mode) {
            case 0:
                wo.c(adUnitId, nativeAd, adValue);
                break;
            case 1:
                wo.a(adUnitId, nativeAd, adValue);
                break;
            case 2:
                xj.b(adUnitId, nativeAd, adValue);
                break;
            case 3:
            default:
                xj.c(adUnitId, nativeAd, adValue);
                break;
        }
    }
}
