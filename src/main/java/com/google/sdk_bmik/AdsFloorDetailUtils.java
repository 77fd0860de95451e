/*
 * Static helpers that turn a floor's ad id into the form used for loading and lookup: each of the
 * three returns getIdAds() with surrounding whitespace trimmed.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

public abstract class AdsFloorDetailUtils {
    /**
     * Example: " abc " becomes "abc".
     */
    public static String trimmedAdsId(AdsFloorDetail adsFloorDetail) {
        return kotlin.text.StringsKt.trim((CharSequence) adsFloorDetail.getIdAds()).toString();
    }

    /** The floor's ad unit id as the loaded-ads list keys it. */
    public static String getAdId(AdsFloorDetail adsFloorDetail) {
        return trimmedAdsId(adsFloorDetail);
    }

    /**
     * Gives the same result as getAdId, since both delegate to trimmedAdsId.
     */
    public static String extractIdsforAds(AdsFloorDetail adsFloorDetail) {
        return trimmedAdsId(adsFloorDetail);
    }
}
