/*
 * Forwards paid events of a rewarded ad, with that ad stored at construction, to wp.a or yp.a
 * according to the final mode.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.sdk_bmik.wp;
import com.google.sdk_bmik.yp;

public final class RewardedPaidListener
        implements OnPaidEventListener {
    public final RewardedAd rewardedAd;
    public final int mode; // selects the handler the paid event is passed to

    public RewardedPaidListener(RewardedAd rewardedAd, int mode) {
        this.rewardedAd = rewardedAd;
        this.mode = mode;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // 0 selects wp; 1 and every other value, such as 2, go to yp.
        switch (mode) {
            case 0:
                wp.a(rewardedAd, adValue);
                break;
            case 1:
            default:
                yp.a(rewardedAd, adValue);
                break;
        }
    }
}
