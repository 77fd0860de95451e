/*
 * Comparator for BaseLoadedAdsDto that puts higher getPriority values first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

// Orders loaded ads by descending priority
public final class BaseLoadedAdsPriorityComparator2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped, so for priorities 1 and 5 compareValues(5, 1) is positive and
        // 5 sorts ahead.
        return kotlin.comparisons.ComparisonsKt.compareValues(((BaseLoadedAdsDto) second).getPriority(),
                ((BaseLoadedAdsDto) first).getPriority());
    }
}
