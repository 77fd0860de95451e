/*
 * A final tracker that only forwards its placement, action name, flow tag and script name to the
 * BaseAdsTracker constructor.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class ScriptActionAdsItem extends BaseAdsTracker {
    public ScriptActionAdsItem(String adsPlacement, ActionAdsName adsType, String currentFlowTag, AdsScriptName flowType) {
        super(adsPlacement, adsType, currentFlowTag, flowType);
    }
}
