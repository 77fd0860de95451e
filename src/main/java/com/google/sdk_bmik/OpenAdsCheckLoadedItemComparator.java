/*
 * Orders OpenAdsCheckLoadedItem entries by descending priority because the arguments are compared
 * in reverse. Priorities 2, 7, 4 sort as 7, 4, 2.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem;

import java.util.Comparator;

public final class OpenAdsCheckLoadedItemComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsCheckLoadedItem) obj2).getPriority(),
                ((OpenAdsCheckLoadedItem) obj).getPriority());
    }
}
