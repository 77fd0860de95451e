package com.meltato.android.sdk.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IkmSdkUtils {
    companion object {
        /** Milliseconds since startTime, as the text the ad events log under "time". */
        @JvmStatic
        fun getElapsedTime(startTime: Long): String = (System.currentTimeMillis() - startTime).toString()

        /** A remote config value holding a JSON list of strings; empty when absent or malformed. */
        @JvmStatic
        fun getStringList(key: String): ArrayList<String> {
            return try {
                val json = FirebaseRemoteConfig.getInstance().getString(key)
                Gson().fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type) ?: arrayListOf()
            } catch (e: Exception) {
                arrayListOf()
            }
        }
    }
}
