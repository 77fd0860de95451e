/*
 * Sends paid events of a rewarded ad to rp.a or tp.a, each with the ad kept since construction;
 * the final mode fixes the choice.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.sdk_bmik.rp;
import com.google.sdk_bmik.tp;

public final class RewardedSecondaryPaidListener
        implements OnPaidEventListener {
    public final RewardedAd rewardedAd;
    public final int mode; // selects the handler the paid event is passed to

    public RewardedSecondaryPaidListener(RewardedAd rewardedAd, int mode) {
        this.rewardedAd = rewardedAd;
        this.mode = mode;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Only 0 reaches rp; 1 and any other value take the shared default to tp.
        switch (mode) {
            case 0:
                rp.a(rewardedAd, adValue);
                break;
            case 1:
            default:
                tp.a(rewardedAd, adValue);
                break;
        }
    }
}
