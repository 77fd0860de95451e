/*
 * Starts the AppLovin SDK with the max mediation provider and reports whether the SDK class can be
 * loaded. Failures during start-up are caught and logged rather than thrown.
 */
package com.google.sdk_bmik

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

internal object AppLovinHelper {
    fun initSdk(context: android.content.Context) {
        // Any exception from getInstance or initializeSdk ends up here and is logged with its
        // message.
        runCatching {
            AppLogger.logDebugIfEnabled("AppLovinSdk start init")
            AppLovinSdk.getInstance(context).apply {
                setMediationProvider("max")
            }
            AppLovinSdk.initializeSdk(context) {
                onSdkInitialized(it)
            }
        }.onFailure {
            logging.AdsLogHelper.logDebug("AppLovinSdk init fail:", it.message)
        }
    }

    private fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        AppLogger.logDebugIfEnabled("AppLovinSdk initialized")
    }

    /** The name the native controller asks by. */
    fun isInitialized(): Boolean = isSdkInitialized()

    /**
     * Returns true whenever the AppLovinSdk class loads, whether or not initSdk has run; a class
     * that cannot be found gives false.
     */
    fun isSdkInitialized(): Boolean = runCatching {
        Class.forName(AppLovinSdk::class.java.name)
        AppLogger.logDebugIfEnabled("AppLovinSdk has Init")
        true
    }.getOrElse {
        AppLogger.logDebugIfEnabled("AppLovinSdk not Init")
        false
    }
}
