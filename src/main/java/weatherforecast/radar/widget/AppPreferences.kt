/*
 * Wraps the app's default SharedPreferences with typed reads that fall back to 0, false or 0.0
 * when a key is absent, and typed writes committed through apply(). The companion hands out one
 * cached instance, so callers on every screen share the same store.
 */
package weatherforecast.radar.widget

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class AppPreferences(appContext: Context) {
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)
    fun getInt(key: String?): Int {
        return preferences.getInt(key, 0)
    }

    fun getString(key: String?): String? {
        return preferences.getString(key, "")
    }

    fun getBoolean(key: String?): Boolean {
        return preferences.getBoolean(key, false)
    }

    /**
     * Parses the stored text; a missing or non-numeric value raises NumberFormatException and
     * yields 0.0.
     */
    fun getDouble(key: String?): Double {
        return try {
            getString(key)!!.toDouble()
        } catch (ex: NumberFormatException) {
            0.0
        }
    }

    fun putInt(key: String?, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun putString(key: String?, value: String?) {
        // The !! makes a null value throw NullPointerException before anything is stored.
        preferences.edit().putString(key, value!!).apply()
    }

    fun putBoolean2(key: String?, b: Boolean) {
        preferences.edit().putBoolean(key, b).apply()
    }

    fun putBoolean(key: String?, b: Boolean) = putBoolean2(key, b)

    fun putInt2(key: String?, value: Int) = putInt(key, value)

    // Unlike putString, a null value is stored as a missing key.
    fun putString2(key: String?, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    companion object Factory {
        var instance: AppPreferences? = null
        /**
         * Creates the instance on the first call and caches it; later calls ignore their context
         * and return the cached one.
         */
        fun getInstance(context: Context): AppPreferences {
            var current = instance
            if (current == null) {
                current = AppPreferences(context)
                instance = current
            }
            return current
        }
    }
}
