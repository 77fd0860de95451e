/*
 * Sorts small lists of the SDK's ad DTOs with each priority comparator and checks the resulting
 * order. Every comparator puts the highest priority first. sortedWith is a stable sort, so entries
 * with equal priority keep their input order. The loaders rely on this when they take the first
 * entry.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** The loaders take the first entry after sorting: the highest priority, ties in arrival order. */
class PriorityComparatorsTest {

    @Test
    fun highestPriorityFirst() {
        // The fourth argument is the priority: a has 1, while b and c tie at 5.
        val loaded = listOf(BaseLoadedAdsDto("a", true, null, 1), BaseLoadedAdsDto("b", true, null, 5), BaseLoadedAdsDto("c", true, null, 5))
        // b and c share priority 5 and keep their input order ahead of a.
        assertEquals(listOf("b", "c", "a"), loaded.sortedWith(BaseLoadedAdsComparator() as Comparator<BaseLoadedAdsDto>).map { it.idAds })
        assertEquals(listOf("b", "c", "a"), loaded.sortedWith(LoadedAdsPriorityComparatorA() as Comparator<BaseLoadedAdsDto>).map { it.idAds })

        // The second argument is the priority, so 99 comes first and 0 last.
        val floors = listOf(AdsFloorDetail("low", 0), AdsFloorDetail("high", 99), AdsFloorDetail("mid", 10))
        assertEquals(listOf("high", "mid", "low"), floors.sortedWith(AdsFloorDetailPriorityComparator() as Comparator<AdsFloorDetail>).map { it.idAds })

        // The third argument is the priority: y with 7 goes ahead of x with 2.
        val open = listOf(OpenAdsLoadedItem(0, null, 2, 0, "x", "start"), OpenAdsLoadedItem(0, null, 7, 0, "y", "start"))
        assertEquals(listOf("y", "x"), open.sortedWith(OpenAdsLoadedItemComparator() as Comparator<OpenAdsLoadedItem>).map { it.adsId })

        val items = listOf(OpenAdsItemDetails(idAds = "i1", priority = 1), OpenAdsItemDetails(idAds = "i3", priority = 3))
        assertEquals("i3", items.sortedWith(OpenAdsItemDetailsComparator() as Comparator<OpenAdsItemDetails>).first().idAds)
        // The last argument is the priority, so c4 sorts ahead of c1.
        val checks = listOf(OpenAdsCheckLoadedItem("c1", false, false, 1), OpenAdsCheckLoadedItem("c4", false, false, 4))
        assertEquals("c4", checks.sortedWith(OpenAdsCheckLoadedItemComparator() as Comparator<OpenAdsCheckLoadedItem>).first().idAds)
    }
}
