/*
 * Orders OpenAdsItemDetails entries by descending priority because the arguments are compared in
 * reverse. Priorities 2, 7, 4 sort as 7, 4, 2.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;

import java.util.Comparator;

public final class OpenAdsItemDetailsComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsItemDetails) obj2).getPriority(),
                ((OpenAdsItemDetails) obj).getPriority());
    }
}
