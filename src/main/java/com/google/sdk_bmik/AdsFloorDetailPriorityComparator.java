/*
 * Comparator that orders floor details by descending priority, so 1, 3, 2 becomes 3, 2, 1; null
 * priorities sort last.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

public final class AdsFloorDetailPriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj).getPriority());
    }
}
