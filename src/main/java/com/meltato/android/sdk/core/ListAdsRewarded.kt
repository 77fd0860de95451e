package com.meltato.android.sdk.core

import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.model.dto.RewardedAdsDetails

/** The Gson type of the rewarded_ads_config remote value: a list of rewarded ad rows. */
class ListAdsRewarded : TypeToken<ArrayList<RewardedAdsDetails>>()
