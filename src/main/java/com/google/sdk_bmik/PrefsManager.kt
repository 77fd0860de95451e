/*
 * Wraps one private SharedPreferences file that is reached through the static instance field.
 * Every companion helper is a no-op read or write until both instance and its prefs are set. The
 * instance methods forward to those helpers. isRemoveShowAds compares the stored IAP packages with
 * the product ids configured to remove ads. It keeps a short-lived cache of that id list between
 * calls.
 */
package com.google.sdk_bmik

import android.content.Context
import android.content.SharedPreferences
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.SdkApplication

class PrefsManager {
    var prefs: SharedPreferences? = null

    companion object {

        /**
         * Callers create instance when it is null, before init or any helper below; until then the
         * helpers save nothing and read their defaults.
         */
        @JvmField
        var instance: PrefsManager? = null

        fun init(context: Context) {
            // The file is opened only once, so later calls with another context keep the first
            // one. Nothing happens while instance is null.
            if (instance?.prefs == null) {
                instance?.prefs = context.getSharedPreferences("common_sdk_ads_app_sf", Context.MODE_PRIVATE)
            }
        }

        fun getPrefs(): SharedPreferences? {
            return instance?.prefs
        }

        fun saveBoolean(key: String, value: Boolean) {
            getPrefs()?.edit()?.putBoolean(key, value)?.apply()
        }

        fun getBoolean(key: String, default: Boolean): Boolean {
            return getPrefs()?.getBoolean(key, default) ?: default
        }

        fun saveString(key: String, value: String) {
            getPrefs()?.edit()?.putString(key, value)?.apply()
        }

        /**
         * Returns an empty string, not default, when prefs is missing or the stored value and
         * default are both null. A missing key with prefs present returns default.
         */
        fun getString(key: String, default: String?): String {
            return getPrefs()?.getString(key, default) ?: ""
        }

        fun saveLong(key: String, value: Long) {
            getPrefs()?.edit()?.putLong(key, value)?.apply()
        }

        fun getLong(key: String, default: Long): Long {
            return getPrefs()?.getLong(key, default) ?: default
        }

        fun removeIapPackage() {
            getPrefs()?.edit()?.remove("sdk_iap_package")?.apply()
        }

        // The names other SDK files call the same helpers by.
        fun getInstance(): PrefsManager = SingletonProvider.getInstance()

        fun getPreferences(): SharedPreferences? = getPrefs()

        fun putLong(key: String, value: Long) = saveLong(key, value)

        fun saveSystemLoggerPref(key: String, value: Long) = saveLong(key, value)

        /** `helper.init(context)`: the shared instance with its file opened. */
        val helper = Helper
    }

    object Helper {
        fun init(context: Context): PrefsManager {
            // The shared instance is fetched before the file is opened, so init reads whatever
            // instance holds at that point.
            val manager = getInstance()
            PrefsManager.init(context)
            return manager
        }
    }

    // The shared instance's forms of the helpers (`getInstance().saveLong(...)`).
    fun saveBoolean(key: String, value: Boolean) = Companion.saveBoolean(key, value)

    fun getBoolean(key: String, default: Boolean): Boolean = Companion.getBoolean(key, default)

    fun saveString(key: String, value: String) = Companion.saveString(key, value)

    fun getString(key: String, default: String?): String = Companion.getString(key, default)

    fun saveLong(key: String, value: Long) = Companion.saveLong(key, value)

    fun getLong(key: String, default: Long): Long = Companion.getLong(key, default)

    // Time of the last read and the product ids that remove ads
    var removeAdsCache: Pair<Long, List<String>> = Pair(0L, emptyList())

    fun isRemoveShowAds(): Boolean {
        // Without IAP config data, ads are never treated as removed.
        val iapConfig = SdkApplication.getInstance()?.configIAPData() ?: return false
        iapConfig.ensureLoaded()
        val currentTime = System.currentTimeMillis()
        // The cache is fresh for 50,000 ms and reused only while its list is empty. Example: an
        // empty list read at t=0 is returned at t=30,000 without rereading; a non-empty list is
        // reread on every call.
        val isCache = currentTime - removeAdsCache.first < 50000L
        val iapListReturn = if (isCache && removeAdsCache.second.isEmpty()) {
            AppLogger.logDebugIfEnabled("cache_cache isRemoveShowAds:use cache")
            removeAdsCache.second
        } else {
            // Extra ids from the SDK string list are appended to the configured ids. If there is
            // no config, the list is empty.
            val iapList: List<String> = SdkApplication.getInstance()
                ?.configIAPData()
                ?.getRemoveAdsProductIds()
                ?.apply {
                    addAll(
                        IkmSdkUtils.getStringList("sdk_other_product_id_will_remove_ads")
                    )
                }
                ?: arrayListOf()
            removeAdsCache = Pair(currentTime, iapList)
            iapList
        }
        // True as soon as any saved IAP package has a product id in the list.
        AdsPreferences.getIapPackageList().firstOrNull { iap ->
            iapListReturn.contains(iap.productId)
        }?.let {
            return true
        }
        return false
    }
}
