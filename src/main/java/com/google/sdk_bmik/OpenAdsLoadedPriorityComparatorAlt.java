/*
 * Comparator for OpenAdsLoadedItem, the same as OpenAdsLoadedPriorityComparator.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

// Orders loaded open ads by descending priority
public final class OpenAdsLoadedPriorityComparatorAlt implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Passing second before first reverses the natural order: for priorities 4 and 9 the
        // result is positive, so 9 comes first.
        return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsLoadedItem) second).getPriority(),
                ((OpenAdsLoadedItem) first).getPriority());
    }
}
