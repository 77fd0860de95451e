// Stand-in for the Google Mobile Ads SDK, which is not served here: the callback of
// RewardedAd.load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
