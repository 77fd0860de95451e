package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.sdk_bmik.zp;

/**
 * Forwards earned rewards together with the stored zp instance.
 */
public final class RewardEarnedListener
        implements OnUserEarnedRewardListener {
    public final zp rewardItemSource;
    public final int mode; // selects the handler the reward is passed to

    public RewardEarnedListener(zp handler, int mode) {
        this.rewardItemSource = handler;
        this.mode = mode;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Mode 0 calls zp.a; any other value calls zp.c. Both static methods take the instance
        // explicitly.
        switch (mode) {
            case 0:
                zp.a(rewardItemSource, rewardItem);
                break;
            case 1:
            default:
                zp.c(rewardItemSource, rewardItem);
                break;
        }
    }
}
