/*
 * Creates a tracker whose first superclass argument is fixed to "default_inter_screen", and passes
 * the other three arguments through unchanged.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class DefaultInterScreenAdsItem extends BaseAdsTracker2 {
    public DefaultInterScreenAdsItem(ActionAdsName actionAdsName, String str, String str2) {
        super("default_inter_screen", actionAdsName, str, str2);
    }
}
