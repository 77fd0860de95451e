/*
 * Comparator for OpenAdsItemDetails that puts higher getPriority values first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;

import java.util.Comparator;

// Orders items by descending priority
public final class OpenAdsItemPriorityComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped, so for priorities 2 and 7 compareValues(7, 2) is positive and
        // 7 sorts ahead.
        return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsItemDetails) second).getPriority(),
                ((OpenAdsItemDetails) first).getPriority());
    }
}
