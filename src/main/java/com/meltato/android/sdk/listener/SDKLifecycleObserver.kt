/*
 * Ties SDK ad state to the callbacks of a LifecycleOwner. Start and resume set
 * AdsController.isFirstLaunch to true, and stop sets it to false. On pause it first asks
 * CoreController to check remote config with a 600_000L interval. It then reloads the default open
 * ads, but only when the class of the tracked top activity appears in pendingActivities. Stop
 * restarts the delayed AppHandle runnable, and destroy disables the handle.
 */
package com.meltato.android.sdk.listener

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.sdk_bmik.AdsController
import com.google.sdk_bmik.NotificationHelper as AppHandle
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.waitCoroutine
import ads.core.CoreController
import helper.SdkLifecycleHelper
import kotlinx.coroutines.launch

/**
 * host supplies the Application that onPause passes to the remote config check.
 */
class SDKLifecycleObserver(@JvmField val host: SdkLifecycleHelper) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        AdsController
    }

    override fun onResume(owner: LifecycleOwner) {
        AppLogger.logDebugIfEnabled("sdkLifecycle Lf, onResume")
        AdsController.isFirstLaunch = true
    }

    override fun onPause(owner: LifecycleOwner) {
        val application = host.app
        // This check has its own runCatching, so an exception here does not stop the open-ad
        // reload step below.
        runCatching {
            CoreController.getInstance()
                .checkUpdateRemoteConfig(application, 600_000L)
        }

        runCatching {
            // Takes the first non-null value in listActivity; if the lookup throws, topActivity
            // becomes null instead of aborting onPause.
            val topActivity =
                runCatching { AdsController.listActivity.filterValues { it != null }.values.firstOrNull() }
                    .getOrNull()
            // Open ads are reloaded only when the top activity's class is registered
            val isIgnoreAutoReloadOpenAds = AdsController.pendingActivities.firstOrNull {
                it == topActivity?.javaClass
            } == null
            // runCatching is inline, so this return leaves onPause itself and no open ad is loaded.
            if (isIgnoreAutoReloadOpenAds) {
                AppLogger.logDebugIfEnabled("sdkLifecycle, auto reload ad block")
                return
            }
            AppLogger.logDebugIfEnabled("sdkLifecycle, auto reload ad start")
            CoreController.getInstance().getOpenAdsController()?.loadDefaultOpenAds()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AppLogger.logDebugIfEnabled("sdkLifecycle Lf, onDestroy")
        AppHandle.setHandleEnabled(false)
        AdsController
    }

    override fun onStart(owner: LifecycleOwner) {
        AppLogger.logDebugIfEnabled("sdkLifecycle Lf, onStart")
        AdsController.isFirstLaunch = true
        // Runs in the owner's lifecycleScope, so the coroutine is cancelled once the owner is
        // destroyed.
        owner.lifecycleScope.launch { waitCoroutine() }
    }

    override fun onStop(owner: LifecycleOwner) {
        AppLogger.logDebugIfEnabled("sdkLifecycle Lf, onStop")
        // Only onStop clears this flag; the next onStart or onResume sets it again.
        AdsController.isFirstLaunch = false
        AppLogger.logDebugIfEnabled("AppHandle callCallback")
        // Restart the delayed app callback
        AppHandle.handler.value?.removeCallbacks(AppHandle.handlerRunnable)
        // Removing before posting keeps at most one pending copy of the runnable, so each stop
        // pushes the deadline to handleTimeout after the latest stop; if handler.value is null,
        // neither call runs.
        AppHandle.handler.value?.postDelayed(AppHandle.handlerRunnable, AppHandle.handleTimeout)
    }
}
