package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

public abstract class AdsFloorDetailUtils {
    public static String trimmedAdsId(AdsFloorDetail adsFloorDetail) {
        return vb.p_2.r0(adsFloorDetail.getIdAds()).toString();
    }
}
