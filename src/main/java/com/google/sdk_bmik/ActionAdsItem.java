/*
 * A final tracker that only passes its placement, action name, flow tag and script name to the
 * BaseAdsTracker constructor.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class ActionAdsItem extends BaseAdsTracker {
    public ActionAdsItem(String adsPlacement, ActionAdsName adsType, String currentFlowTag, AdsScriptName flowType) {
        super(adsPlacement, adsType, currentFlowTag, flowType);
    }
}
