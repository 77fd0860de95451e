package com.meltato.android.sdk.core

import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.model.dto.BannerAdsDto

/** The Gson type of the banner_ads_config remote value: a list of per-screen banner configs. */
class BannerConfigType : TypeToken<ArrayList<BannerAdsDto>>()
