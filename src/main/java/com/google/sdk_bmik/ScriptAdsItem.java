/*
 * A BaseAdsTracker that adds no behaviour of its own and passes all four constructor arguments to
 * the superclass in the same order.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class ScriptAdsItem extends BaseAdsTracker {
    public ScriptAdsItem(String str, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
    }
}
