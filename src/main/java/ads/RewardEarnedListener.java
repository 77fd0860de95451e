package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.sdk_bmik.RewardedManager;

/**
 * Forwards earned rewards together with the stored RewardedManager instance.
 */
public final class RewardEarnedListener
        implements OnUserEarnedRewardListener {
    public final RewardedManager rewardItemSource;
    public final int mode; // selects the handler the reward is passed to

    public RewardEarnedListener(RewardedManager handler, int mode) {
        this.rewardItemSource = handler;
        this.mode = mode;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Mode 0 calls RewardedManager.a; any other value calls RewardedManager.c. Both static methods take the instance
        // explicitly.
        switch (mode) {
            case 0:
                RewardedManager.a(rewardItemSource, rewardItem);
                break;
            case 1:
            default:
                RewardedManager.c(rewardItemSource, rewardItem);
                break;
        }
    }
}
