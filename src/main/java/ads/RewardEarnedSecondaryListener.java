package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.sdk_bmik.zp;

/**
 * Like RewardEarnedListener, but routes to zp.b and zp.d instead.
 */
public final class RewardEarnedSecondaryListener
        implements OnUserEarnedRewardListener {
    public final zp rewardItemSource;
    public final int mode; // selects the handler the reward is passed to

    public RewardEarnedSecondaryListener(zp handler, int mode) {
        this.rewardItemSource = handler;
        this.mode = mode;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Mode 0 calls zp.b; any other value calls zp.d, both with the stored instance.
        switch (mode) {
            case 0:
                zp.b(rewardItemSource, rewardItem);
                break;
            case 1:
            default:
                zp.d(rewardItemSource, rewardItem);
                break;
        }
    }
}
