package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.sdk_bmik.RewardedManager;

/**
 * Like RewardEarnedListener, but routes to RewardedManager.b and RewardedManager.d instead.
 */
public final class RewardEarnedSecondaryListener
        implements OnUserEarnedRewardListener {
    public final RewardedManager rewardItemSource;
    public final int mode; // selects the handler the reward is passed to

    public RewardEarnedSecondaryListener(RewardedManager handler, int mode) {
        this.rewardItemSource = handler;
        this.mode = mode;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Mode 0 calls RewardedManager.b; any other value calls RewardedManager.d, both with the stored instance.
        switch (mode) {
            case 0:
                RewardedManager.b(rewardItemSource, rewardItem);
                break;
            case 1:
            default:
                RewardedManager.d(rewardItemSource, rewardItem);
                break;
        }
    }
}
