/*
 * Comparator for loaded ad records: it swaps the arguments to compareValues, so higher priority
 * sorts first and null priority last.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class BaseLoadedAdsPriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((BaseLoadedAdsDto) obj2).getPriority(), ((BaseLoadedAdsDto) obj).getPriority());
    }
}
