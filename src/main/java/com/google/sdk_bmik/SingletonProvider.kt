/*
 * Lazily creates the shared PrefsManager instance. The companion getter creates it without a
 * context. The synchronized member getter also passes a non-null context to PrefsManager.init, but
 * only when that getter is the one that creates the instance.
 */
package com.google.sdk_bmik

import android.content.Context

internal class SingletonProvider {

    companion object {
        @JvmStatic
        fun getInstance(): PrefsManager {
            var instance = PrefsManager.instance
            if (instance == null) {
                instance = PrefsManager()
                PrefsManager.instance = instance
            }
            return instance
        }
    }

    @Synchronized
    fun getInstance(context: Context?): PrefsManager {
        return PrefsManager.instance ?: run {
            PrefsManager.instance = PrefsManager()
            context?.let { PrefsManager.init(it) }
            PrefsManager.instance!!
        }
    }

}
