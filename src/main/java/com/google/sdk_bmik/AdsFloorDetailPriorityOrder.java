/*
 * Sorts floor details highest priority first by comparing the second argument's priority to the
 * first's; nulls go last.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

public final class AdsFloorDetailPriorityOrder implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj).getPriority());
    }
}
