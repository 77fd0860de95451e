/*
 * Orders BaseLoadedAdsDto items by descending priority because the arguments are compared in
 * reverse. Priorities 1, 5, 3 sort as 5, 3, 1.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class BaseLoadedAdsComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((BaseLoadedAdsDto) obj2).getPriority(),
                ((BaseLoadedAdsDto) obj).getPriority());
    }
}
