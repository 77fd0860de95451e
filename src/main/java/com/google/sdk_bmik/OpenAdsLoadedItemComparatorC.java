/*
 * Orders OpenAdsLoadedItem entries by descending priority because the arguments are compared in
 * reverse. Priorities 0, 6, 2 sort as 6, 2, 0.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdsLoadedItemComparatorC implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsLoadedItem) obj2).getPriority(),
                ((OpenAdsLoadedItem) obj).getPriority());
    }
}
