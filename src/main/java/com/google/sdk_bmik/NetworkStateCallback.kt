/*
 * Follows connectivity changes. It sets the isAdsEnabled flag to match, relays each change to
 * every entry in resumeAdsQueue, and on each new network also asks the core controller to check
 * for a remote config update.
 */
package com.google.sdk_bmik

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import ads.core.CoreController as RemoteConfigManager
import com.google.sdk_bmik.hf.e as resumeAdsQueue
import com.google.sdk_bmik.hf.i as isAdsEnabled

class NetworkStateCallback(private val context: Context) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        isAdsEnabled = true
        for (listener in resumeAdsQueue) {
            listener.onAvailable(network)
        }
        // Runs only on onAvailable, after all queue entries have been notified. onLost has no
        // matching call.
        RemoteConfigManager.getInstance().checkUpdateRemoteConfig(
            context,
            300000L
        )
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        isAdsEnabled = false
        for (listener in resumeAdsQueue) {
            listener.onLost(network)
        }
    }
}
