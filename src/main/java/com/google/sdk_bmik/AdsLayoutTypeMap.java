/*
 * Builds, once at class load, a table from AdsLayoutType ordinal to a case number from 1 to 3 for
 * the three custom layouts.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsLayoutType;

// Maps AdsLayoutType ordinals to switch case indexes
public abstract class AdsLayoutTypeMap {
    public static final int[] $SwitchMap$com$bmik$android$sdk$model$dto$AdsLayoutType;

    static {
        // Sized to the enum's value count, so every ordinal not set below stays 0, the default
        // case.
        int[] cases = new int[AdsLayoutType.values().length];
        // Each entry is guarded so that a missing enum constant leaves its slot at 0 and class
        // loading still succeeds.
        try {
            cases[AdsLayoutType.CUSTOM_MINI_LAYOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdsLayoutType.CUSTOM_BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AdsLayoutType.CUSTOM_MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bmik$android$sdk$model$dto$AdsLayoutType = cases;
    }
}
