/*
 * Reads and writes the SDK's saved settings: cached and backup ad configuration JSON, the first ad
 * type, other config data, named flags and strings, and the in-app package list. Most accessors
 * first create SdkPreferences.instance if it is missing and then use SdkPreferences' static
 * getters and savers, so callers need no setup step. The block-time pair instead reads and writes
 * the "KEY_APP" SharedPreferences of a passed Context. The package list is parsed from JSON with
 * Gson and kept in iapCache together with the time it was stored.
 */
package com.google.sdk_bmik

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.model.dto.SdkIapPackageDto

object AdsPreferences {
    /**
     * Cache for getIapPackageList. first is the epoch milliseconds at which second was stored. It
     * starts at 0L with an empty list, so the first call always reads preferences.
     */
    var iapCache = Pair(0L, arrayListOf<SdkIapPackageDto>())

    fun getBackupFullAdsDto(): String {
        // Creates the shared SdkPreferences instance on first use; because every accessor below
        // repeats this elvis assignment, any of them can be the first call.
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        return SdkPreferences.getString("BACKUP_FULL_ADS_DTO", "")
    }

    fun getCacheAdsDto(): String {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        return SdkPreferences.getString("CACHE_ADS_DTO", "")
    }

    fun getCacheAdsTime(): Long {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        val prefs = SdkPreferences.getPrefs()
        // When getPrefs returns null this gives -1L, the same value as a key that was never saved.
        return if (prefs != null) prefs.getLong("CACHE_ADS_TIME", -1L) else -1L
    }

    fun getFirstAdsType(): String {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        // Defaults to "open" when no first ad type has been saved.
        return SdkPreferences.getString("FIRST_ADS_TYPE", "open")
    }

    /**
     * Example: if iapCache was stored at t=1000 with two items, a call at t=25000 sees an age of
     * 24000, which is over 20000, and returns those two items; a call at t=10000 reads preferences
     * again. Each such read stores a new time in iapCache.
     */
    fun getIapPackageList(): ArrayList<SdkIapPackageDto> {
        val emptyList = ArrayList<SdkIapPackageDto>()
        // The cached list is returned when it is older than 20 seconds and not empty
        if (System.currentTimeMillis() - iapCache.first > 20000L && iapCache.second.isNotEmpty()) {
            return iapCache.second
        } else {
            val packageList: ArrayList<SdkIapPackageDto> = try {
                SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
                val prodListJson = SdkPreferences.getString("sdk_iap_package", "")
                // A blank or missing value caches an empty list with the current time and returns
                // a new empty list.
                if (prodListJson.isBlank()) {
                    iapCache = Pair(System.currentTimeMillis(), arrayListOf())
                    return arrayListOf()
                }
                // Each element is a purchased package: product id and type.
                val list: ArrayList<SdkIapPackageDto> = Gson().fromJson(
                    prodListJson,
                    object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type
                )
                list
            } catch (th: Throwable) {
                emptyList
            }

            // The next call measures the cache's age from this time.
            iapCache = Pair(System.currentTimeMillis(), packageList)
            return packageList
        }
    }

    fun getOtherConfigData(): String {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        return SdkPreferences.getString("KEY_OTHER_CONFIG_DATA", "")
    }

    fun getRemoteVersion(): String {
        // Goes through getStringPref, which creates the instance if needed.
        return getStringPref("remote_version", "")
    }

    fun getBooleanPref(key: String): Boolean {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        // A missing key reads as false.
        return SdkPreferences.getBoolean(key, false)
    }

    fun setPref(key: String, value: String) {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        SdkPreferences.saveString(key, value)
    }

    @JvmStatic
    fun setFirstAdsType(adsType: String) {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        SdkPreferences.saveString("FIRST_ADS_TYPE", adsType)
    }

    fun setOtherConfigData(json: String) {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        SdkPreferences.saveString("KEY_OTHER_CONFIG_DATA", json)
    }

    fun getStringPref(key: String, default: String): String {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        return SdkPreferences.getString(key, default)
    }

    @JvmStatic
    fun setBackupFullAdsDto(json: String) {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        SdkPreferences.saveString("BACKUP_FULL_ADS_DTO", json)
    }

    @JvmStatic
    fun setBooleanPref(key: String, value: Boolean) {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        SdkPreferences.saveBoolean(key, value)
    }

    fun setCacheAdsTime(time: Long) {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        SdkPreferences.saveLong("CACHE_ADS_TIME", time)
    }

    fun setShowFirstAdsDisabled(disabled: Boolean) {
        SdkPreferences.instance = SdkPreferences.instance ?: SdkPreferences()
        SdkPreferences.saveBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", disabled)
    }

    fun setBlockTimeFillAds(mContext: Context, blockTime: Long) {
        // Writes to the "KEY_APP" SharedPreferences file (mode 0 is Context.MODE_PRIVATE) instead
        // of going through SdkPreferences; apply() writes to disk asynchronously, while the
        // in-memory value changes at once.
        val edit: SharedPreferences.Editor = mContext.getSharedPreferences("KEY_APP", 0).edit()
        edit.putLong("BLOCK_TIME_FILL_ADS", blockTime)
        edit.apply()
    }

    fun getBlockTimeFillAds(mContext: Context): Long {
        val sharedPreferences = mContext.getSharedPreferences("KEY_APP", 0)
        // Returns 500L when nothing has been saved, and also when the SharedPreferences is null.
        return sharedPreferences?.getLong("BLOCK_TIME_FILL_ADS", 500L) ?: 500L
    }

    // The names other SDK files call the same setters by.
    fun setStringPref(key: String, value: String) = setPref(key, value)

    fun putBoolean(key: String, value: Boolean) = setBooleanPref(key, value)

    fun setOtherConfig(json: String) = setOtherConfigData(json)

    fun setDisableShowFirstAds(disabled: Boolean) = setShowFirstAdsDisabled(disabled)

    fun setBlockTimeShowFullAds(mContext: Context, blockTime: Long) = setBlockTimeFillAds(mContext, blockTime)

    fun setBackupFullAds(json: String) = setBackupFullAdsDto(json)

    fun saveFirstAdsType(adsType: String) = setFirstAdsType(adsType)

    // The consent flow's short forms (np.a): read and set a flag.
    fun a(key: String): Boolean = getBooleanPref(key)

    fun a(key: String, value: Boolean) = setBooleanPref(key, value)

    /**
     * Writes the same "BLOCK_TIME_FILL_ADS" key as setBlockTimeFillAds and
     * setBlockTimeShowFullAds.
     */
    fun saveBlockTimeShowFullAds(mContext: Context, blockTime: Long) = setBlockTimeFillAds(mContext, blockTime)
}
