/*
 * Comparator that sorts AdsFloorDetail items in descending priority order. It throws
 * ClassCastException for any other type.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

public final class AdsFloorPriorityComparatorC implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        // The arguments are compared in swapped order. Priorities 4 and 1 give compareValues(1,
        // 4), which is negative, so the entry with 4 stays ahead.
        int priority1 = ((AdsFloorDetail) o1).getPriority();
        int priority2 = ((AdsFloorDetail) o2).getPriority();
        // Higher priority first.
        return kotlin.comparisons.ComparisonsKt.compareValues(priority2, priority1);
    }

}
