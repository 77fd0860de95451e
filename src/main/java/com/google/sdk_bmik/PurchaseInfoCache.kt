/*
 * Keeps purchase records in a map backed by a single preferences string. Each entry is stored as
 * the id, response data and signature joined by >>>>>, and entries are joined by #####, under a
 * key built from the store's base key and this key. Every write also stores the current time in
 * milliseconds as a version. Reads and writes compare the version held in memory with the stored
 * one and reload first when they differ, so changes written by another instance are picked up. The
 * map is first loaded at construction.
 */
package com.google.sdk_bmik

import android.content.Context
import android.text.TextUtils
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import logging.AdsLogHelper
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern

class PurchaseInfoCache(context: Context, private val key: String) :
    PreferencesStore(context) {
    // Read and written in place by the purchases query callback (g_2) as well.
    internal val purchases: MutableMap<String, PurchaseInfo> = HashMap()
    internal var version: String = ""

    init {
        load()
    }

    fun persist() {
        val data: MutableList<String> = ArrayList()
        for (id in purchases.keys) {
            val purchase = purchases[id]
            data.add(
                "$id>>>>>${purchase?.responseData}>>>>>${purchase?.signature}"
            )
        }
        saveString(getDataKey(), TextUtils.join("#####", data))
        // The new version is kept in memory as well as stored, so this instance does not treat its
        // own write as a change and reload.
        version = Date().time.toString()
        saveString(getVersionKey(), version)
    }

    fun getDataKey(): String {
        return AdsLogHelper.concat(
            preferencesBaseKey,
            key
        )
    }

    fun getVersionKey(): String {
        return AdsLogHelper.concat(
            getDataKey(),
            ".version"
        )
    }

    fun load() {
        val data =
            loadString(getDataKey(), "")
        val purchaseData: Array<String> =
            data.split(Pattern.quote("#####").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (dataSet in purchaseData) {
            if (TextUtils.isEmpty(dataSet)) continue
            val purchaseData2: Array<String> =
                dataSet.split(Pattern.quote(">>>>>").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // An exception while building one entry skips only that entry.
            runCatching {
                // Three or more fields give data and signature, two give data with a null
                // signature, and a lone id is ignored; fields past the third are dropped. Example:
                // "b>>>>>r2" stores b with r2 and no signature.
                when {
                    purchaseData2.size > 2 -> {
                        purchases[purchaseData2[0]] = PurchaseInfo(
                            purchaseData2[1],
                            purchaseData2[2]
                        )
                    }
                    purchaseData2.size > 1 -> {
                        purchases[purchaseData2[0]] = PurchaseInfo(
                            purchaseData2[1],
                            null
                        )
                    }
                }
            }
        }
        // "0" is used when no version was stored. persist writes a millisecond time, so the two
        // differ once any write has happened.
        version = loadString(getVersionKey(), "0")
    }

    override fun toString(): String {
        return TextUtils.join(", ", purchases.keys)
    }

    fun removePurchase(productId: String) {
        if (!version.equals(
                loadString(
                    getVersionKey(),
                    "0"
                ), true
            )
        ) {
            purchases.clear()
            load()
        }
        // persist runs only when something was actually removed, so removing an unknown id leaves
        // the stored version unchanged.
        if (purchases.containsKey(productId)) {
            purchases.remove(productId)
            persist()
        }
    }

    /** The ids of the cached purchases. */
    val products: List<String>
        get() {
            reloadIfChanged()
            // Returns a copy of the keys, so later changes to the map do not appear in the
            // returned list.
            return ArrayList(purchases.keys)
        }

    fun getPurchaseInfo(productId: String): PurchaseInfo? {
        reloadIfChanged()
        return purchases[productId]
    }

    /** The first purchase cached for an id stays; a later one for the same id is ignored. */
    fun addPurchase(productId: String, responseData: String, signature: String?) {
        reloadIfChanged()
        if (!purchases.containsKey(productId)) {
            purchases[productId] = PurchaseInfo(responseData, signature)
            persist()
        }
    }

    /**
     * Writes empty data and a new version, so any instance holding the old version drops its
     * entries on its next read.
     */
    fun clear() {
        purchases.clear()
        persist()
    }

    // The same version check as removePurchase: a write made elsewhere is loaded first.
    private fun reloadIfChanged() {
        if (!version.equals(loadString(getVersionKey(), "0"), true)) {
            purchases.clear()
            load()
        }
    }
}
