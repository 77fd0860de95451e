/*
 * Builds analytics events for screens, flows, ad lifecycle steps, purchases and ad revenue and
 * sends them to Firebase Analytics; click, impression, purchase and revenue events can also go to
 * Adjust. Most members are thin overloads that fill in the application context, an empty custom id
 * or a null script name. They hand on to a few workers (trackAdAction, trackAdActionMulti,
 * trackAdRevenue, trackCustomEvent and trackTrackingEvent), and every one of these ends in
 * logFirebaseEvent. The only state carried between calls is the revenue accumulator kept in
 * SdkPreferences under "threshold_rev_ad", compared against a remote-config threshold. Each worker
 * catches its own exceptions, so a tracking failure is printed or logged instead of reaching the
 * caller.
 */
package com.google.sdk_bmik

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.firebase.analytics.FirebaseAnalytics
import ads.core.SdkApplication
import ads.core.CoreController
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Has no backing fields of its own; the accumulated ad revenue lives in SdkPreferences and the
 * push threshold in the remote config held by CoreController.
 */
object AnalyticsTracker {
    /** The form some of the SDK's files reach the tracker by. */
    @JvmStatic
    val instance: AnalyticsTracker get() = this

    /**
     * Falls back to the application context when none is passed, and if both are null the event is
     * silently dropped. Any exception from the context lookup or from Firebase is caught and
     * written to the debug log with its stack trace, so it never propagates to the tracking
     * methods that call this.
     */
    fun logFirebaseEvent(context: Context?, eventName: String, params: Bundle) {
        runCatching {
            val ctx = context ?: SdkApplication.getAppContext()
            ctx
                ?.let { FirebaseAnalytics.getInstance(it) }
                ?.logEvent(eventName, params)
        }.onFailure { ex ->
            AppLogger.logDebug("CoreTracking, ex:" + ex.stackTraceToString())
        }
    }

    /**
     * Sends "user_billing" with the given text under "user_detail"; the debug line is written
     * before the bundle is built.
     */
    fun logUserBilling(context: Context?, value: String) {
        try {
            AppLogger.logDebugIfEnabled("logIgnoreUserBilling: $value")
            val bundle = Bundle().apply { putString("user_detail", value) }
            logFirebaseEvent(context, "user_billing", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the same "open_screen" event name as logScreen, but without the internet flag or
     * timestamp, so the two produce different parameter sets under one name.
     */
    fun logScreenView(context: Context?, screen: String) {
        try {
            AppLogger.logDebugIfEnabled("logScreen: $screen")
            val bundle = Bundle().apply { putString("screen", screen) }
            logFirebaseEvent(context, "open_screen", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The screen argument becomes the Firebase event name rather than a parameter, so each
     * distinct screen value is a separate event in the reports.
     */
    fun logEventWithScreen(context: Context?, function_name: String, screen: String, from: String) {
        try {
            AppLogger.logDebugIfEnabled("logEventScreen: $function_name")
            val i = IkmSdkUtils.isInternetAvailable()
            val bundle = Bundle().apply {
                // Here status_internet is stored as a Boolean, while the pair-based trackers store
                // it as the string "_yes" or "_no".
                putBoolean("status_internet", i)
                putString("function_name", function_name)
                putString("from", from)
            }
            logFirebaseEvent(context, screen, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The names the consent flow logs its events by.
    fun logEvent(context: Context?, eventName: String, vararg param: Pair<String, String?>) =
        trackAppEvent(context, eventName, *param)

    /**
     * A second name for trackAppEvent, taking the same arguments as the String form of logEvent.
     */
    fun track(context: Context?, eventName: String, vararg param: Pair<String, String?>) =
        trackAppEvent(context, eventName, *param)

    /**
     * status_internet is put before the caller's pairs, so a pair with that key replaces the
     * computed flag, and a null value is stored as "unknown". Example: offline, ("step" to null)
     * gives status_internet="_no" and step="unknown".
     */
    fun trackAppEvent(context: Context?, eventName: String, vararg param: Pair<String, String?>) {
        try {
            val bundle = Bundle().apply {
                putString("status_internet", if (IkmSdkUtils.isInternetAvailable()) "_yes" else "_no")
                param.forEach { putString(it.first, it.second ?: "unknown") }
            }
            logFirebaseEvent(context, eventName, bundle)
            AppLogger.logDebugIfEnabled("trackingAllApp: $bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * function_name joins the name and detail with "@", e.g. ("tap", "home_banner") gives
     * "tap@home_banner"; status may be null and is stored as given, and the screen argument is the
     * event name.
     */
    fun logScreenAction(
        context: Context?, function_name: String,
        screen: String, detail: String, status: String?
    ) {
        try {
            AppLogger.logDebugIfEnabled("logScreenAction: $function_name")
            val i = IkmSdkUtils.isInternetAvailable()
            val bundle = Bundle().apply {
                putBoolean("status_internet", i)
                putString("function_name", "$function_name@$detail")
                putString("status", status)
                putLong("time_millis", System.currentTimeMillis())
            }
            logFirebaseEvent(context, screen, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike trackAppEvent, the caller's pairs go in first and status_internet last, so the
     * computed flag always overwrites a caller pair with the same key.
     */
    fun trackFlow(context: Context?, vararg param: Pair<String, String?>) {
        try {
            val bundle = Bundle().apply {
                param.forEach { putString(it.first, it.second ?: "unknown") }
                putString("status_internet", if (IkmSdkUtils.isInternetAvailable()) "_yes" else "_no")
            }
            // The event name comes from TrackingEventName.FLOW_IN_APP, not from a caller argument.
            logFirebaseEvent(context, TrackingEventName.FLOW_IN_APP.value, bundle)
            AppLogger.logDebugIfEnabled("trackingFlowApp: $bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends "open_screen" with a Boolean internet flag and the send time in milliseconds;
     * logScreenView sends the same event name without either.
     */
    fun logScreen(
        context: Context?, screen: String
    ) {
        try {
            AppLogger.logDebugIfEnabled("logScreen: $screen")
            val i = IkmSdkUtils.isInternetAvailable()
            val bundle = Bundle().apply {
                putBoolean("status_internet", i)
                putLong("time_millis", System.currentTimeMillis())
                putString("screen", screen)
            }
            logFirebaseEvent(context, "open_screen", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same bundle layout and key order as trackFlow; only the event name, FLOW_START, differs.
     */
    fun trackFlowStart(context: Context?, vararg param: Pair<String, String?>) {
        try {
            val bundle = Bundle().apply {
                param.forEach { putString(it.first, it.second ?: "unknown") }
                putString("status_internet", if (IkmSdkUtils.isInternetAvailable()) "_yes" else "_no")
            }
            logFirebaseEvent(context, TrackingEventName.FLOW_START.value, bundle)
            AppLogger.logDebugIfEnabled("trackingFlowApp: $bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** An app event by its name, as the native and banner failure trackers send it. */
    fun trackTrackingEvent(context: Context?, name: String, vararg param: Pair<String, String?>) =
        trackCustomEvent(context, name, *param)

    /**
     * The enum's value is the event name; parameters follow trackAppEvent's order, flag first, so
     * a caller's status_internet pair replaces it.
     */
    fun trackTrackingEvent(context: Context?, eventName: TrackingEventName, vararg param: Pair<String, String?>) {
        try {
            val bundle = Bundle().apply {
                putString("status_internet", if (IkmSdkUtils.isInternetAvailable()) "_yes" else "_no")
                param.forEach { putString(it.first, it.second ?: "unknown") }
            }
            logFirebaseEvent(context, eventName.value, bundle)
            AppLogger.logDebugIfEnabled("trackingAllApp: $bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs "retention" with a "day" bucket counted from the package's first install time up to
     * now.
     */
    fun logRetention(context: Context?) {
        try {
            val bundle = Bundle()
            val daysUsingApp = try {
                // Without a context or package info the install time defaults to now, giving 0
                // days, and an exception from the lookup also yields 0.
                val packageInfo = context?.packageManager?.getPackageInfo(context.packageName, 0)
                val firstInstallTime = packageInfo?.firstInstallTime ?: System.currentTimeMillis()
                // toDays truncates, so 47 hours since install counts as 1 day.
                TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstInstallTime)
            } catch (e: Exception) {
                0L
            }

            // Days 8 to 13 collapse into "d$8+" and 14 to 29 into "d$14+"; every other count is
            // kept exact, e.g. 5 gives "d5" and 40 gives "d40". The backslash keeps the dollar
            // sign literal instead of starting a string template.
            val group = when {
                daysUsingApp in 8..13 -> "d\$8+"
                daysUsingApp in 14..29 -> "d\$14+"
                else -> "d$daysUsingApp"
            }
            bundle.putString("day", group)
            logFirebaseEvent(context, "retention", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The ad event with the time since [startTime], the form the open-ad loaders log by. */
    fun trackAdsAction(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        agName: String?, startTime: Long, scriptName: String?, vararg otherParam: Pair<String, String?>
    ) = trackAdAction(
        SdkApplication.getAppContext(), adsName, result, screenName, action, agName, "", scriptName,
        Pair("time", IkmSdkUtils.getElapsedTime(startTime)), *otherParam
    )

    /**
     * Chosen over the String-id overload below when the sixth argument is a Long; forwards to
     * trackAdsAction, which adds the elapsed "time" pair ahead of the other pairs.
     */
    fun trackAdsEvent(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        agName: String?, startTime: Long, scriptName: String?, vararg otherParam: Pair<String, String?>
    ) = trackAdsAction(adsName, result, screenName, action, agName, startTime, scriptName, *otherParam)

    /** The open ads' show events: with the shown item's id instead of a start time. */
    fun trackAdsEvent(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        agName: String?, adsId: String, scriptName: String?, vararg otherParam: Pair<String, String?>
    ) = logAdsStatus(adsName, result, screenName, action, agName, adsId, scriptName, *otherParam)

    /** The AdMob open ad's single load reports by these names (AdmobOpenAdLoadCallback). */
    fun trackAction(
        actionAds: ActionAdsName, status: StatusAdsResult, placement: String, action: ActionWithAds,
        adFormat: String?, loadTime: Long, scriptName: String?
    ) = trackAdsAction(actionAds, status, placement, action, adFormat, loadTime, scriptName)

    /**
     * The enum form of logEvent goes through trackTrackingEvent, while the String form goes
     * through trackAppEvent; both put the internet flag first.
     */
    fun logEvent(context: Context?, eventName: TrackingEventName, vararg param: Pair<String, String?>) =
        trackTrackingEvent(context, eventName, *param)

    /** The ad event of the trackers that carry a custom id instead of a script name. */
    fun trackAdEvent(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        agName: String?, adsCustomId: String?, vararg otherParam: Pair<String, String?>
    ) = trackAdAction(
        SdkApplication.getAppContext(), adsName, result, screenName, action, agName, adsCustomId.orEmpty(), null,
        *otherParam
    )

    /**
     * Passes an empty custom id, so ads_custom_id is left out of the bundle; a null or blank
     * script name is left out as well.
     */
    fun trackAdsActionWithParam(
        name: ActionAdsName, result: StatusAdsResult, tracking: String, action: ActionWithAds,
        ownerName: String?, scriptName: String?, vararg otherParam: Pair<String, String?>
    ) = trackAdAction(SdkApplication.getAppContext(), name, result, tracking, action, ownerName, "", scriptName, *otherParam)

    // trackEvent: the name the SDK's files send app events (by name or TrackingEventName) and ad
    // events by.
    fun trackEvent(context: Context?, eventName: String, vararg params: Pair<String, String?>) =
        trackCustomEvent(context, eventName, *params)

    /**
     * Enum event names go through trackTrackingEvent, while String names go through
     * trackCustomEvent, which also trims each parameter key.
     */
    fun trackEvent(context: Context?, eventName: TrackingEventName, vararg params: Pair<String, String?>) =
        trackTrackingEvent(context, eventName, *params)

    /**
     * No script name is passed, so events sent through this form never carry script_name or
     * ads_custom_id.
     */
    fun trackEvent(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        agName: String?, vararg otherParam: Pair<String, String?>
    ) = trackAdAction(SdkApplication.getAppContext(), adsName, result, screenName, action, agName, "", null, *otherParam)

    /** The interstitial loaders' form: the script name follows the ad network's name. */
    fun trackEvent(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        agName: String?, scriptName: String?, vararg otherParam: Pair<String, String?>
    ) = trackAdsActionWithParam(adsName, result, screenName, action, agName, scriptName, *otherParam)

    /** The open-ad loaders' form: with the load's start time (tracked as "time") before the script name. */
    fun trackEvent(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        agName: String?, startTime: Long, scriptName: String?, vararg otherParam: Pair<String, String?>
    ) = trackAdsAction(adsName, result, screenName, action, agName, startTime, scriptName, *otherParam)

    /** trackAdAction as the SDK's ad code calls it, with no context: the application's is used. */
    fun trackAdsAction(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        agName: String?, adsCustomId: String = "", scriptName: String? = null, vararg otherParam: Pair<String, String?>
    ) = trackAdAction(
        SdkApplication.getAppContext(), adsName, result, screenName, action, agName, adsCustomId, scriptName, *otherParam
    )

    /** A tracker's show event under its network and script name, with the application's context. */
    fun trackAdAction(
        actionName: ActionAdsName, statusResult: StatusAdsResult, screen: String,
        actionWithAds: ActionWithAds, adsName: String?, scriptName: String?
    ) = trackAdAction(SdkApplication.getAppContext(), actionName, statusResult, screen, actionWithAds, adsName, "", scriptName)

    /**
     * The worker for single ad events: it builds the AD_TRACK bundle, sends it to Firebase, and
     * then separately sends Adjust click or impression events. The Adjust steps sit after the try
     * block, so they still run when building or sending the Firebase event failed.
     */
    fun trackAdAction(
        context: Context?,
        actionName: ActionAdsName, statusResult: StatusAdsResult, screen: String,
        actionWithAds: ActionWithAds, adsName: String?, adsCustomId: String, scriptName: String?,
        vararg otherParam: Pair<String, String?>
    ) {
        try {
            val i = IkmSdkUtils.isInternetAvailable()
            val bundle = Bundle().apply {
                putString("status_internet", if (i) "_yes" else "_no")
                putString("action_name", actionName.value)
                // The position gets a leading underscore, e.g. screen "home" is stored as "_home".
                putString("status_Ad_position", "_$screen")
                putString("status_result", statusResult.value)
                putString("action_ads", actionWithAds.value)
                // A missing network name is recorded as "unknown", so ads_name is always present
                // in this worker's events.
                putString("ads_name", adsName ?: "unknown")
                // The custom id and script name are added only when they contain visible text; an
                // empty, blank or null value leaves the key out entirely.
                if (adsCustomId.isNotBlank()) {
                    putString("ads_custom_id", adsCustomId)
                }
                if (!scriptName.isNullOrBlank()) {
                    putString("script_name", scriptName)
                }
                if (otherParam.isNotEmpty()) {
                    // Extra pairs go in after the fixed keys, so a pair named like a fixed key
                    // (such as "status_result") replaces it, and null values stay null rather than
                    // becoming "unknown". The runCatching keeps a failure here from skipping the
                    // send below.
                    runCatching {
                        otherParam.forEach { putString(it.first, it.second) }
                    }
                }
            }
            // All ad events share the AD_TRACK event name; action_name, status_result, action_ads
            // and the position key tell them apart.
            logFirebaseEvent(context, TrackingEventName.AD_TRACK.value, bundle)
            AppLogger.logDebugIfEnabled("trackingAllAds: ${actionName.value},${actionWithAds.value},$adsName,${statusResult.value},$screen,$adsCustomId,script_name=$scriptName,${if (i) "_yes" else "_no"}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A CLICKED status sends a plain Adjust event under the click token, with no partner
        // parameters. The runCatching keeps an Adjust failure from reaching the caller.
        runCatching {
            if (statusResult == StatusAdsResult.CLICKED){
                if ("YOUR_ADJUST_CLICK_TOKEN".isNotBlank()) {
                    AdjustEvent("YOUR_ADJUST_CLICK_TOKEN").run { Adjust.trackEvent(this) }
                }
            }
        }
        // Likewise, an IMPRESSION status sends the impression event; every other status sends
        // nothing to Adjust from this worker.
        runCatching {
            if (statusResult == StatusAdsResult.IMPRESSION){
                if ("YOUR_ADJUST_IMPRESSION_TOKEN".isNotBlank()) {
                    AdjustEvent("YOUR_ADJUST_IMPRESSION_TOKEN").run { Adjust.trackEvent(this) }
                }
            }
        }
    }

    /**
     * The context-free form; it uses the application context.
     */
    fun trackAdActionMulti(
        actionName: ActionAdsName, statusResult: StatusAdsResult, screen: String,
        actionWithAds: ActionWithAds, vararg multiValue: Pair<String, String?>
    ) = trackAdActionMulti(SdkApplication.getAppContext(), actionName, statusResult, screen, actionWithAds, *multiValue)

    /**
     * Multi-value ad event: the same fixed keys as trackAdAction but without ads_name,
     * ads_custom_id or script_name. Every caller pair is stored as given, null values included.
     */
    fun trackAdActionMulti(
        context: Context?,
        actionName: ActionAdsName, statusResult: StatusAdsResult, screen: String,
        actionWithAds: ActionWithAds,
        vararg multiValue: Pair<String, String?>
    ) {
        try {
            val i = IkmSdkUtils.isInternetAvailable()
            val bundle = Bundle().apply {
                putString("status_internet", if (i) "_yes" else "_no")
                putString("action_name", actionName.value)
                putString("status_Ad_position", "_$screen")
                putString("status_result", statusResult.value)
                putString("action_ads", actionWithAds.value)
                // The pairs are put last, so one can replace a fixed key such as status_result.
                multiValue.forEach { putString(it.first, it.second) }
            }
            logFirebaseEvent(context, TrackingEventName.AD_TRACK.value, bundle)
            AppLogger.logDebugIfEnabled("trackingAllAds: ${actionName.value},${actionWithAds.value},${statusResult.value},$screen,multi=${multiValue.toList()},${if (i) "_yes" else "_no"}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // For a click, the ad kind becomes Adjust's ad_type partner parameter, e.g.
        // REWARDED_INTERSTITIAL gives "rewarded_video" and OPEN gives "interstitial", while kinds
        // not listed get the text "null". trackAdjustEvent sends nothing when the token is blank.
        runCatching {
            if (statusResult == StatusAdsResult.CLICKED){
                val str = when (actionName) {
                    ActionAdsName.NATIVE -> "native"
                    ActionAdsName.REWARDED, ActionAdsName.REWARDED_INTERSTITIAL -> "rewarded_video"
                    ActionAdsName.FULL, ActionAdsName.OPEN -> "interstitial"
                    ActionAdsName.BANNER -> "banner"
                    else -> "null"
                }
                val param = hashMapOf("ad_type" to str)
                trackAdjustEvent("YOUR_ADJUST_CLICK_TOKEN", param)
            }
        }
        // Impressions use the same mapping under the impression token; this mapping repeats the
        // one in the click branch, so change both together.
        runCatching {
            if (statusResult == StatusAdsResult.IMPRESSION){
                val str = when (actionName) {
                    ActionAdsName.NATIVE -> "native"
                    ActionAdsName.REWARDED, ActionAdsName.REWARDED_INTERSTITIAL -> "rewarded_video"
                    ActionAdsName.FULL, ActionAdsName.OPEN -> "interstitial"
                    ActionAdsName.BANNER -> "banner"
                    else -> "null"
                }
                val param = hashMapOf("ad_type" to str)
                trackAdjustEvent("YOUR_ADJUST_IMPRESSION_TOKEN", param)
            }
        }
    }

    /** trackAdRevenue as the banner loaders call it, with no context: the application's is used. */
    fun trackAdRevenue(
        eventName: String, adsPlatformName: AdsPlatformName,
        revenue: Double, currency: String?, adUnitName: String?,
        adNetwork: String?, adsPlatformFormatName: AdsPlatformFormatName,
        adsPlatformString: String, adFormatString: String, trackAdjust: Boolean
    ) = trackAdRevenue(
        SdkApplication.getAppContext(), eventName, adsPlatformName, revenue, currency, adUnitName, adNetwork,
        adsPlatformFormatName, adsPlatformString, adFormatString, trackAdjust
    )

    /**
     * Sends the revenue event to Firebase, then, if trackAdjust is set, either adds this
     * impression to an accumulator stored across calls in SdkPreferences or flushes the
     * accumulator to Adjust.
     */
    fun trackAdRevenue(
        context: Context?,
        eventName: String, adsPlatformName: AdsPlatformName,
        revenue: Double, currency: String?, adUnitName: String?,
        adNetwork: String?, adsPlatformFormatName: AdsPlatformFormatName,
        adsPlatformString: String, adFormatString: String, trackAdjust: Boolean
    ) {
        try {
            val bundle = Bundle().apply {
                putString("ad_platform", adsPlatformName.value)
                putString("ad_platform_value", adsPlatformString)
                // A null currency is recorded as "USD", and the Adjust check below uses the same
                // default.
                putString("currency", currency ?: "USD")
                putDouble("value", revenue)
                // The unit name and the network may be null and are stored as given.
                putString("ad_unit_name", adUnitName)
                putString("ad_network", adNetwork)
                putString("ad_format", adsPlatformFormatName.value)
                putString("ad_format_value", adFormatString)
            }
            logFirebaseEvent(context, eventName, bundle)
        } catch (_: Exception) {
        }
        // Runs even when the Firebase step failed, because the catch above swallows its errors.
        // This runCatching swallows any error here too, including a remote-config entry that does
        // not cast to SdkRemoteConfigDto.
        runCatching {
            if (trackAdjust) {
                val validCurrencyCode = currency ?: "USD"
                // The Adjust path also needs the currency to equal "USD" ignoring case, so "usd"
                // passes, while "EUR" skips revenue accumulation entirely.
                if ("".isNotBlank() && validCurrencyCode.lowercase(Locale.ROOT)
                    == "USD".lowercase(
                        Locale.ROOT
                    )
                ) {
                    val event =
                        AdjustEvent("")
                    event.run {
                        // SdkPreferences.instance is created under a class lock before the
                        // preferences are read, and the same guard is repeated before each write.
                        synchronized(SdkPreferences::class.java) {
                            if (SdkPreferences.instance == null) SdkPreferences.instance = SdkPreferences()
                        }
                        val preferences: SharedPreferences? = SdkPreferences.getPreferences()
                        val current = revenue
                        // Stored revenue is kept in micro units
                        val before = (preferences?.getLong("threshold_rev_ad", 0L) ?: 0L) / 1000000.0 + current
                        // The threshold comes from the "total_rev_push_event" remote-config entry
                        // and falls back to 0.01 when the entry or its double is missing.
                        val totalRevPush = CoreController.instanceHolder.get()
                            .remoteConfigData["total_rev_push_event"] as SdkRemoteConfigDto?
                        val thredShold = totalRevPush?.double ?: 0.01
                        // Strictly greater, so a total equal to the threshold is stored and waits.
                        // Example with threshold 0.01: a stored 4000 micros plus 0.003 gives
                        // 0.007, which is saved; a following 0.005 gives 0.012, so the event is
                        // sent and the store is reset.
                        if (before > thredShold) {
                            // Only the current impression's revenue is set on the event, not the
                            // accumulated total that was compared above.
                            this.setRevenue(current, validCurrencyCode)
                            Adjust.trackEvent(this)
                            synchronized(SdkPreferences::class.java) {
                                if (SdkPreferences.instance == null) SdkPreferences.instance = SdkPreferences()
                            }
                            // Resetting to zero starts the next accumulation after this event.
                            SdkPreferences.putLong("threshold_rev_ad", 0L)
                        } else {
                            synchronized(SdkPreferences::class.java) {
                                if (SdkPreferences.instance == null) SdkPreferences.instance = SdkPreferences()
                            }
                            // Stored back in micro units; toLong truncates toward zero, so any
                            // fraction of a micro unit is dropped, e.g. 0.0070004 is stored as
                            // 7000.
                            SdkPreferences.putLong("threshold_rev_ad", (before * 1000000).toLong())
                        }
                    }
                }
            }
        }

    }

    /**
     * Generic worker for named events: status_internet goes in first, then each pair with its key
     * trimmed of surrounding spaces and a null value stored as "unknown", e.g. (" source ", null)
     * becomes source="unknown". A pair keyed status_internet replaces the computed flag.
     */
    fun trackCustomEvent(
        context: Context?,
        eventName: String, vararg paramPairs: Pair<String, String?>
    ) {
        try {
            var bundle = Bundle()
            bundle.putString("status_internet", if (IkmSdkUtils.isInternetAvailable()) "_yes" else "_no")
            for (p in paramPairs) {
                bundle.putString(p.first.trim(), p.second ?: "unknown")
            }
            logFirebaseEvent(context, eventName, bundle)
            AppLogger.logDebugIfEnabled("customizeTracking: $bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The form the banner floor callbacks log their loads by. */
    fun trackAdsEvent(appContext: Context?, eventName: String, vararg params: Pair<String, String?>) =
        trackCustomEvent(appContext, eventName, *params)

    /**
     * A blank token returns at once and nothing is sent. Each map entry becomes a partner
     * parameter, and any Adjust error is swallowed.
     */
    fun trackAdjustEvent(token: String, param: HashMap<String, String>) {
        if (token.isBlank()) {
            return
        }
        runCatching {
            val event = AdjustEvent(
                token
            )
            for ((key, value) in param) {
                event.addPartnerParameter(key, value)
            }
            Adjust.trackEvent(event)
        }
    }

    /**
     * Revenue arrives in micro units and is divided by 1,000,000, e.g. 2,500,000 becomes 2.5 in
     * currencyCode. The debug line is still written when sending failed, but not when the token is
     * blank.
     */
    fun trackAdjustRevenue(
        token: String,
        revenue: Double, currencyCode: String, param: HashMap<String, String>
    ) {
        if (token.isBlank()) {
            return
        }
        runCatching {
            val event = AdjustEvent(
                token
            )
            event.setRevenue(revenue / 1000000, currencyCode)
            for ((key, value) in param) {
                event.addPartnerParameter(key, value)
            }
            Adjust.trackEvent(event)
        }
        runCatching {
            AppLogger.logDebugIfEnabled("CoreTracking adjust: $token rv:${revenue / 1000000},param\n:$param")
        }
    }

    // The forms the SDK's ad and billing callers use; each hands on to the member above that does
    // the work.
    fun trackStatus(
        action: ActionAdsName, status: StatusAdsResult, trackingScreen: String, actionWithAds: ActionWithAds,
        adsName: String?, scriptName: String?
    ) = trackAdAction(action, status, trackingScreen, actionWithAds, adsName, scriptName)

    /**
     * scriptName defaults to null, so a call that omits it leaves script_name out of the event.
     */
    fun logAdsAction(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        agName: String?, scriptName: String? = null
    ) = trackAdAction(adsName, result, screenName, action, agName, scriptName)

    /**
     * Same as logAdsAction, but the script name must be given.
     */
    fun logAdsEvent(
        adsType: ActionAdsName, adsStatus: StatusAdsResult, placementId: String, action: ActionWithAds,
        adsName: String?, adsScriptName: String?
    ) = trackAdAction(adsType, adsStatus, placementId, action, adsName, adsScriptName)

    /**
     * No network name is passed, so ads_name is recorded as "unknown", and the how argument
     * becomes the script name.
     */
    fun trackAdsScript(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds, how: String?
    ) = trackAdAction(adsName, result, screenName, action, null, how)

    /** The load event with the fetch timeout the open-ad loader waited for. */
    fun logAdsEventWithTimeout(
        adsType: ActionAdsName, adsStatus: StatusAdsResult, placementId: String, action: ActionWithAds,
        adsName: String?, fetchTimeout: Long, adsScriptName: String?
    ) = trackAdAction(
        SdkApplication.getAppContext(), adsType, adsStatus, placementId, action, adsName, "", adsScriptName,
        Pair("fetch_timeout", fetchTimeout.toString())
    )

    /** The load event of an open-ad item, its id as the custom id. */
    fun trackAdLoadStatus(
        adsType: ActionAdsName, adsStatus: StatusAdsResult, screen: String, action: ActionWithAds,
        adsName: String?, itemId: Long, scriptName: String?
    ) = trackAdAction(SdkApplication.getAppContext(), adsType, adsStatus, screen, action, adsName, itemId.toString(), scriptName)

    /** The show events of an open ad: ads name, ad id as the custom id, and the script name. */
    fun logAdsStatus(
        action: ActionAdsName, status: StatusAdsResult, screen: String, actionWithAds: ActionWithAds,
        adsName: String?, adsId: String, scriptName: String?, vararg otherParam: Pair<String, String?>
    ) = trackAdAction(SdkApplication.getAppContext(), action, status, screen, actionWithAds, adsName, adsId, scriptName, *otherParam)

    /**
     * This and trackAdsEventWithParams are plain aliases of logAdsStatus and change nothing in the
     * event.
     */
    fun logAdsStatusWithExtra(
        action: ActionAdsName, status: StatusAdsResult, screen: String, actionWithAds: ActionWithAds,
        adsName: String?, adsId: String, scriptName: String?, vararg otherParam: Pair<String, String?>
    ) = logAdsStatus(action, status, screen, actionWithAds, adsName, adsId, scriptName, *otherParam)

    fun trackAdsEventWithParams(
        action: ActionAdsName, status: StatusAdsResult, screen: String, actionWithAds: ActionWithAds,
        adsName: String?, adsId: String, scriptName: String?, vararg otherParam: Pair<String, String?>
    ) = logAdsStatus(action, status, screen, actionWithAds, adsName, adsId, scriptName, *otherParam)

    /**
     * logEventWithParams, trackEventWithParams, trackAdEventWithParams and
     * trackAdsActionWithParams all forward unchanged to the context-free trackAdActionMulti.
     */
    fun logEventWithParams(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        vararg trackPairs: Pair<String, String?>
    ) = trackAdActionMulti(adsName, result, screenName, action, *trackPairs)

    fun trackEventWithParams(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        vararg trackPairs: Pair<String, String?>
    ) = trackAdActionMulti(adsName, result, screenName, action, *trackPairs)

    fun trackAdEventWithParams(
        adsName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        vararg trackPairs: Pair<String, String?>
    ) = trackAdActionMulti(adsName, result, screenName, action, *trackPairs)

    fun trackAdsActionWithParams(
        activityName: ActionAdsName, result: StatusAdsResult, screenName: String, action: ActionWithAds,
        vararg trackPairs: Pair<String, String?>
    ) = trackAdActionMulti(activityName, result, screenName, action, *trackPairs)

    /**
     * Takes the pairs as an array and spreads it into trackTrackingEvent's vararg.
     */
    fun trackTimeEvent(context: Context?, event: TrackingEventName, params: Array<out Pair<String, String?>>) =
        trackTrackingEvent(context, event, *params)

    /**
     * Goes through trackCustomEvent, so keys are trimmed and null values become "unknown".
     */
    fun trackFcm(context: Context?, eventName: String, vararg params: Pair<String, String?>) =
        trackCustomEvent(context, eventName, *params)

    /** A paid impression of a GAM/AdMob ad, as the open-ad callback reports it. */
    fun trackPaidAdImpression(
        context: Context?, eventName: String, adsPlatformName: AdsPlatformName, revenue: Double, currency: String?,
        adUnitName: String?, adNetwork: String?, adsPlatformFormatName: AdsPlatformFormatName,
        adsPlatformString: String, adFormatString: String, trackAdjust: Boolean
    ) = trackAdRevenue(
        context, eventName, adsPlatformName, revenue, currency, adUnitName, adNetwork, adsPlatformFormatName,
        adsPlatformString, adFormatString, trackAdjust
    )

    /** A MAX ad's revenue (in USD) as the "paid_ad_impression" event, under its placement name. */
    fun trackAdRevenue(
        name: AdsPlatformName, revenue: Double, adUnitId: String?, networkName: String?,
        formatAd: AdsPlatformFormatName, placement: String
    ) = trackAdRevenue("paid_ad_impression", name, revenue, "USD", adUnitId, networkName, formatAd, name.value, placement, true)

    /**
     * logAdRevenue and trackPlatformRevenue are aliases of the MAX form of trackAdRevenue. That
     * form always sends "paid_ad_impression" in USD with Adjust accumulation on, the platform name
     * as ad_platform_value and the placement as ad_format_value.
     */
    fun logAdRevenue(
        name: AdsPlatformName, revenue: Double, adUnitId: String?, networkName: String?,
        formatAd: AdsPlatformFormatName, placement: String
    ) = trackAdRevenue(name, revenue, adUnitId, networkName, formatAd, placement)

    fun trackPlatformRevenue(
        name: AdsPlatformName, revenue: Double, adUnitId: String?, networkName: String?,
        formatAd: AdsPlatformFormatName, placement: String
    ) = trackAdRevenue(name, revenue, adUnitId, networkName, formatAd, placement)

    /** A MAX ad's impression revenue (in USD) as Firebase's "ad_impression" event. */
    fun logPaidAdImpression(adUnitName: String?, format: String?, networkName: String?, revenue: Double) =
        logFirebaseEvent(null, FirebaseAnalytics.Event.AD_IMPRESSION, Bundle().apply {
            // A null context is passed, so logFirebaseEvent uses the application context; the
            // platform name is fixed here, unlike in trackAdRevenue.
            putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin")
            putString(FirebaseAnalytics.Param.AD_SOURCE, networkName)
            putString(FirebaseAnalytics.Param.AD_FORMAT, format)
            putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitName)
            putDouble(FirebaseAnalytics.Param.VALUE, revenue)
            // The revenue goes into Firebase's standard VALUE parameter, paired with a fixed USD
            // currency.
            putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        })

    /**
     * logMaxRevenue and trackRevenue are aliases of logPaidAdImpression.
     */
    fun logMaxRevenue(adUnitName: String?, format: String?, networkName: String?, revenue: Double) =
        logPaidAdImpression(adUnitName, format, networkName, revenue)

    fun trackRevenue(adUnitName: String?, format: String?, networkName: String?, revenue: Double) =
        logPaidAdImpression(adUnitName, format, networkName, revenue)

    /** An in-app purchase as an Adjust event under the purchase token of the config. */
    fun trackAdjust(info: PurchaseInfo?, productId: String, token: String) =
        trackAdjustEvent(token, hashMapOf("product_id" to productId, "order_id" to (info?.purchaseData?.orderId ?: "unknown")))

    /** An in-app purchase as the SDK's purchase event. */
    fun trackTrackingAndLogEventRevenue(info: PurchaseInfo?, productId: String) = trackTrackingEvent(
        SdkApplication.getAppContext(), TrackingEventName.PURCHASE_SDK_EVENT,
        Pair("product_id", productId), Pair("order_id", info?.purchaseData?.orderId)
    )

    /**
     * Falls back to the application context; when neither context is available nothing is set, and
     * any Firebase error is swallowed.
     */
    fun userProperty(context: Context?, name: String, value: String?) {
        runCatching { (context ?: SdkApplication.getAppContext())?.let { FirebaseAnalytics.getInstance(it).setUserProperty(name, value) } }
    }
}

/** The SDK's listeners log from the app context: [AnalyticsTracker.trackCustomEvent]. */
fun Context?.trackCustomEvent(eventName: String, vararg param: Pair<String, String?>) =
    AnalyticsTracker.trackCustomEvent(this, eventName, *param)

/** [AnalyticsTracker.trackTrackingEvent] from the app context. */
fun Context?.trackTrackingEvent(eventName: String, vararg param: Pair<String, String?>) =
    AnalyticsTracker.trackTrackingEvent(this, eventName, *param)

/** A debug line of the native loaders, logged when the SDK's debug switch is on. */
fun String.logConsoleAds() = AppLogger.logDebugIfEnabled(this)
