package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

public abstract class AdsFloorDetailUtils {
    public static String trimmedAdsId(AdsFloorDetail adsFloorDetail) {
        return kotlin.text.StringsKt.trim((CharSequence) adsFloorDetail.getIdAds()).toString();
    }
}
