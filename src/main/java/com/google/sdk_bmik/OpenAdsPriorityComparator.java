/*
 * Orders OpenAdsLoadedItem values from highest to lowest priority. The casts throw for any other
 * type.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdsPriorityComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        // For o1 at 0 and o2 at 3, compareValues(3, 0) is positive, so the priority-3 item sorts
        // first. Equal priorities keep a stable order.
        int priority1 = ((OpenAdsLoadedItem) o1).getPriority();
        int priority2 = ((OpenAdsLoadedItem) o2).getPriority();
        // Higher priority first.
        return kotlin.comparisons.ComparisonsKt.compareValues(priority2, priority1);
    }

}
