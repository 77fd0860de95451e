package com.meltato.android.sdk.core

import com.google.gson.Gson
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.lang.reflect.Type

/**
 * Parses the SDK's remote config values into its DTOs. Blank or malformed JSON gives null.
 */
class SDKDataHolder {
    companion object {
        /** `SDKDataHolder.adsConfig.getObject(...)`: the same parser. */
        val adsConfig: Companion get() = this

        fun <T> getObject(json: String?, classOfT: Class<T>): T? {
            if (json.isNullOrBlank()) return null
            return try {
                Gson().fromJson(json, classOfT)
            } catch (e: Exception) {
                null
            }
        }

        /** The remote config's value for [key]: its default while nothing was fetched. */
        fun getDefaultString(key: String): String? =
            runCatching { FirebaseRemoteConfig.getInstance().getString(key) }.getOrNull()

        fun getObject(json: String?, typeOfT: Type): Any? {
            if (json.isNullOrBlank()) return null
            return try {
                Gson().fromJson<Any>(json, typeOfT)
            } catch (e: Exception) {
                null
            }
        }
    }

    /** The SDK's native part (System.loadLibrary("nativelib")), which this build does not have. */
    object FFun {
        @JvmStatic
        external fun pxx()

        /** FFun itself and its native check of a language, as the banner's fallback reads them (FFun.a.b). */
        val a: FFun get() = this
        @JvmStatic
        external fun b(value: String): Boolean
    }
}
