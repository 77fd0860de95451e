/*
 * Keeps the process-wide ad state for the SDK: the live activities keyed by class name, the
 * network type, the lifecycle helper and a flag that stops two resume open ads from overlapping.
 * initSdk sets up the native library, the ad, attribution and analytics services, preferences and
 * the process and activity lifecycle hooks. initFirebaseAndSdk warms up the core singletons off
 * the calling thread. trackActivity fills the activity map, and showOpenAdsOnStart hands its
 * newest live entry to showOpenAdsOnResume, which rules out dead activities, premium users and ads
 * already showing before asking the core open-ad controller to show. checkUpdateApp uses the same
 * map as a fallback host for the update dialog.
 */
package com.google.sdk_bmik

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Build
import android.view.Display
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.listener.SDKLifecycleObserver
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import ads.core.CoreController
import ads.core.SdkFlags
import ads.core.SdkApplication
import com.google.sdk_bmik.AnalyticsTracker as AdsTracker
import adslistener.AdsListener
import adslistener.AdsSdkHolder
import listeners.AdsResultCallback as AdsShowCallback2
import adsnetwork.NetworkManager
import logging.AdsLogHelper
import helper.SdkLifecycleHelper
import helper.SdkLifecycleHelper as LifecycleHelper
import com.google.sdk_bmik.AppActivityLifecycle as SdkActivityLifecycleCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
object AdsController {
    var adsListener: AdsSdkHolder? = null
        private set
    var isAdsEnabled = true

    var isFirstLaunch: Boolean = true
    /**
     * Set when a resume open ad starts and cleared by the show listener on failure or dismissal,
     * or by resetLoadingState; while it is true, showOpenAdsOnResume returns at once, so only one
     * open ad is in flight.
     */
    private var isLoadingAds: Boolean = false

    /**
     * Clears the in-flight flag without going through the show listener, so the next
     * showOpenAdsOnResume call can go ahead.
     */
    fun resetLoadingState() {
        isLoadingAds = false
    }

    private var connectivityManager: ConnectivityManager? = null

    var networkType: SDKNetworkType = SDKNetworkType.TypeOther
    var lifecycleHelper: LifecycleHelper? = null

    /**
     * Activities keyed by class name, in insertion order. trackActivity keeps only live entries
     * and moves a replaced key to the end, so the last value is the most recently inserted live
     * activity.
     */
    @JvmField
    val listActivity = linkedMapOf<String, Activity?>()

    fun getListActivity(): LinkedHashMap<String, Activity?> {
        return listActivity
    }

    val pendingActivities = arrayListOf<Activity>()
    val resumeAdsQueue = arrayListOf<() -> Unit>()
    val startAdsQueue = arrayListOf<Application.ActivityLifecycleCallbacks>()

    /**
     * Resolved once, on the first getAppName call, from the core controller's context and then
     * lowercased; a missing context or any thrown error falls back to an empty string.
     */
    private val lazyAppName = lazy {
        runCatching {
            CoreController.getInstance().getContext()?.getString(R.string.app_name)
                .orEmpty().lowercase()
        }.getOrNull().orEmpty()
    }

    fun getAppName(): String = lazyAppName.value

    private var openAdsListener: AdsListener? = null
    private var consentManager: NetworkManager? = null

    /**
     * On API 30 and later the context's own display is returned. Older versions read the display
     * from an activity's window manager, so the result is null when no activity is available.
     */
    fun getDisplay(context: Context): Display? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return context.display
        }

        // Fall back to the first tracked activity when the context is not an activity
        val mActivity: Activity? =
            (context as? Activity) ?: listActivity.values.firstOrNull()
        return mActivity?.windowManager?.defaultDisplay
    }

    /** The messaging token's result (in debug mode), as the task dispatcher hands it on. */
    fun onTaskComplete(generator: AdsController, task: com.google.android.gms.tasks.Task<*>) {
        runCatching { AppLogger.logMessage("ftoken:${task.result}") }
    }

    /**
     * Only starts the show and returns no result. The activity check runs on the default
     * dispatcher, and then the in-flight flag is taken. The first matching condition in the when
     * block reports a failure code through the listener, which clears the flag again. Only the
     * last branch actually shows an ad.
     */
    suspend fun showOpenAdsOnResume(activity: Activity?) {
        val isActivityNotValid = withContext(Dispatchers.Default) {
            activity == null || activity.isFinishing || activity.isDestroyed
        }
        if (isActivityNotValid) {
            AppLogger.logDebugIfEnabled("sdkLifecycle, activity show resume ads not valid")
            return
        }
        if (isLoadingAds) {
            AppLogger.logDebugIfEnabled(
                "sdkLifecycle, LoadingAds"
            )
            return
        }
        isLoadingAds = true

        AppLogger.logDebugIfEnabled(
            "sdkLifecycle,start showing"
        )

        val sdkController = CoreController.getInstance()
        val openAdResumeTrackingScreen =
            CoreController.getInstance().getOpenAdResumeTrackingScreen()
        // A blank configured screen name falls back to "in_app"; for example, both "" and "  "
        // give "in_app".
        val trackingScreenName =
            if (openAdResumeTrackingScreen.isBlank()) "in_app" else openAdResumeTrackingScreen
        // Both failure and dismissal end here and clear isLoadingAds, so a later resume can try
        // again.
        val listener = object : AdsShowCallback2() {
            override fun onAdsShowFail(errorCode: Int) {
                isLoadingAds = false
            }

            override fun onAdsDismiss(
                adsName: String,
                currentTrackingScreenName: String
            ) {
                isLoadingAds = false
                super.onAdsDismiss(adsName, currentTrackingScreenName)
                AppLogger.logDebugIfEnabled(
                    "sdkLifecycle,onResume dismiss:$adsName,$currentTrackingScreenName"
                )
            }
        }
        if (activity != null) {
            AppLogger.logDebugIfEnabled(
                "CoreController_ loadAndShowOpenAds: ${sdkController.isAnOtherAdsShowing()}"
            )
            // Checked in order: an ad already on screen is reported before a premium user, and
            // both are reported before a missing open-ad controller.
            when {
                sdkController.isAnOtherAdsShowing() -> {
                    listener.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.code)
                }

                IkmSdkUtils.isPremium() -> {
                    listener.onAdsShowFail(SDKErrorCode.USER_PREMIUM.code)
                }

                sdkController.openAdsController == null -> {
                    listener.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
                }

                else -> {
                    // Tracks the pre-show step with the fixed "in_app" screen, not the configured
                    // trackingScreenName.
                    AdsTracker.trackAdsAction(
                        ActionAdsName.OPEN,
                        StatusAdsResult.PRE_SHOW,
                        "in_app",
                        ActionWithAds.SHOW_ADS,
                        null
                    )
                    // The show runs on the main thread in the core controller's scope, and this
                    // method returns without waiting for it; the listener reports the outcome.
                    sdkController.getScope().launch(Dispatchers.Main) {
                        sdkController.openAdsController?.showOpenAds(
                            activity,
                            trackingScreenName,
                            listener
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the update dialog on a live AppCompatActivity. If the given activity is missing, is
     * not an AppCompatActivity or is finishing, the first non-null tracked activity is tried. It
     * replaces the target only when it is alive, and a tracked activity that is not an
     * AppCompatActivity leaves the target null. With no live host the dialog is skipped and the
     * class name is logged.
     */
    fun checkUpdateApp(activity: Activity?, showOpUpdate: Boolean, openAdTracking: String?) {
        var targetActivity = activity as? AppCompatActivity
        if (targetActivity == null || targetActivity.isDestroyed || targetActivity.isFinishing) {
            // Fall back to the first tracked activity
            val trackedActivity = runCatching {
                listActivity.filterValues { it != null }.values.firstOrNull()
            }.getOrNull()
            if (trackedActivity != null) {
                try {
                    if (!trackedActivity.isDestroyed && !trackedActivity.isFinishing) {
                        targetActivity = trackedActivity as? AppCompatActivity
                    }
                } catch (ignored: Exception) {
                    // keep the previous target when the activity state can't be read
                }
            }
        }
        // Checked again because the fallback may have left a dead or null target.
        if (targetActivity != null && !targetActivity.isDestroyed && !targetActivity.isFinishing) {
            AppLogger.logMessage(
                "CoreController_ RemoteConfig checkUpdateApp showDialog"
            )
            AppUpdateDialogFragment.newInstance(
                openAdTracking,
                showOpUpdate
            ).show(targetActivity.supportFragmentManager)
        } else {
            runCatching {
                AppLogger.logMessage(
                    "CoreController_ RemoteConfig checkUpdateApp show error:" + targetActivity?.localClassName
                )
            }
        }
    }

    // Adjust
    private fun onAttributionChanged(attribution: AdjustAttribution) {}

    /**
     * Runs the setup in a fixed order: the native library, the data holder call, the mobile ads
     * service, preferences, a process lifecycle observer, attribution, the activity callbacks and
     * the analytics SDK-version property. The first three steps are wrapped in runCatching, so a
     * failure there does not stop the rest.
     */
    fun initSdk(
        context: Application,
        isDebug: Boolean,
        disableCheckSdkActives: Boolean,
    ) {
        runCatching {
            System.loadLibrary("nativelib")
        }

        runCatching {
            SDKDataHolder.FFun.pxx()
        }

        runCatching {
            MobileAds.initialize(context) {}
        }

        // Creates the preferences holder only when none exists, so repeated calls keep the
        // existing instance.
        if (SdkPreferences.instance == null) {
            SdkPreferences.instance = SdkPreferences()
            SdkPreferences.init(context)
        }
        SdkPreferences.init(context)
        // The observer is attached to the process lifecycle, so it sees the whole app moving
        // between foreground and background rather than single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            SDKLifecycleObserver(
                SdkLifecycleHelper(context)
            )
        )

        // adjust
        Adjust.onCreate(AdjustConfig(
            /* context = */ context,
            /* appToken = */ "YOUR_ADJUST_APP_TOKEN".trim(),
            /* environment = */ AdjustConfig.ENVIRONMENT_PRODUCTION
        ).apply {
            setOnAttributionChangedListener(::onAttributionChanged)
        })

        // Registers the per-activity callbacks, configured with the debug flag and the
        // active-check flag.
        context.registerActivityLifecycleCallbacks(
            SdkActivityLifecycleCallbacks(
                isDebug,
                disableCheckSdkActives
            )
        )

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty(
            TrackingEventName.SDK_VERSION.value, "2.6.456"
        )

    }

    /**
     * Touches the core controller, analytics and preferences one after another on the default
     * dispatcher, so their first-time setup runs off the calling thread. The debug check then runs
     * inside runCatching, so any error there is swallowed.
     */
    suspend fun initFirebaseAndSdk(context: SdkApplication) {
        withContext(Dispatchers.Default) {
            CoreController.getInstance()
        }
        withContext(Dispatchers.Default) {
            FirebaseAnalytics.getInstance(context)
        }
        withContext(Dispatchers.Default) {
            SdkPreferences.init(context)
        }
        runCatching {
            // A missing application info counts as debuggable
            val debugFlag = context.applicationInfo?.let {
                // Masks the flags down to the debuggable bit, so a release build gives 0 and
                // isDebug is false.
                it.flags and ApplicationInfo.FLAG_DEBUGGABLE
            }
            val isDebug = debugFlag != 0
            if (SdkPreferences.instance == null) {
                SdkPreferences.instance = SdkPreferences()
            }
            val debugMode = SdkPreferences.getBoolean("bm_sdk_dm", false)
            // The messaging token is fetched and logged only when the app is debuggable and the
            // stored "bm_sdk_dm" preference, which defaults to false, is true.
            if (isDebug && debugMode) {
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        runCatching {
                            AppLogger.logMessage("ftoken:${task.result}")
                        }
                    }
            }
        }
    }

    /**
     * Records an activity under its class name, then drops every entry that is null, finishing or
     * destroyed; any error is swallowed.
     */
    fun trackActivity(activity: Activity) {
        runCatching {
            val key = activity.javaClass.name
            // A live entry for the same class is kept and the new instance is ignored. Otherwise
            // the key is removed first, so reinsertion moves it to the end. Example: with {Main,
            // Settings} and a new Main instance after the old one finished, the map becomes
            // {Settings, Main}.
            if (listActivity[key]?.let { !it.isFinishing && !it.isDestroyed } != true) {
                listActivity.remove(key)
                listActivity[key] = activity
            }

            // Pruning rebuilds the map from a copy instead of removing entries while iterating,
            // and the copy keeps the original order.
            val copy = linkedMapOf<String, Activity?>()
            for ((ide, currentActivity) in listActivity) {
                if (currentActivity != null && currentActivity.isDestroyed.not() && currentActivity.isFinishing.not()) {
                    copy[ide] = currentActivity
                }
            }
            listActivity.clear()
            listActivity.putAll(copy)
        }
    }

    /**
     * Does nothing when ads are disabled in the SDK flags or no live activity is tracked;
     * otherwise it passes the newest live activity to showOpenAdsOnResume.
     */
    suspend fun showOpenAdsOnStart() {
        val enableShowAds = SdkFlags.enableShowAds
        if (!enableShowAds) {
            AdsLogHelper.logDebug("sdkLifecycle,enableShowAds=", enableShowAds)
            return
        }
        val activity = withContext(Dispatchers.Main) {
            // Read on the main thread. lastOrNull picks the most recently inserted live activity,
            // because trackActivity moves replaced keys to the end.
            listActivity.values.lastOrNull { it != null && !it.isFinishing && !it.isDestroyed }
        } ?: run {
            AppLogger.logDebugIfEnabled("sdkLifecycle,no activity found")
            return
        }

        showOpenAdsOnResume(activity)
    }

}
