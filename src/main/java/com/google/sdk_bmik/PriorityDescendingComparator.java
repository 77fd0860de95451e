/*
 * Sorts loaded ads by priority, highest first, since it compares the right item's priority with
 * the left's; for example, priorities 1, 3, 2 come out as 3, 2, 1.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class PriorityDescendingComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((BaseLoadedAdsDto) right).getPriority(), ((BaseLoadedAdsDto) left).getPriority());
    }
}
