package com.google.sdk_bmik

import android.content.Context
import android.content.SharedPreferences

/**
 * The preference store the SDK's billing builds on (missing from the tree; PurchaseInfoCache
 * extends it): strings and flags in one shared preferences file, under keys that start with
 * preferencesBaseKey. A missing string reads as its default, and a null default as "".
 */
open class PreferencesStore(context: Context) {
    val preferencesBaseKey: String = context.packageName + "_preferences"

    private val preferences: SharedPreferences =
        context.getSharedPreferences(preferencesBaseKey, Context.MODE_PRIVATE)

    fun saveString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun loadString(key: String, defaultValue: String?): String =
        preferences.getString(key, defaultValue) ?: ""

    fun saveBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun loadBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)
}
