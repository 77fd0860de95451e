/*
 * Handles the dismissal of a consent form by checking whether ads may now be requested, logging
 * the outcome, and passing true or false to a one-shot callback held in a shared reference. On
 * success it may also initialize MobileAds once, depending on a stored flag.
 */
package ads.core

import com.google.sdk_bmik.AnalyticsTracker
import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.AdsPreferences as np
import kotlin.jvm.internal.Ref

/**
 * Consent form dismissal listener.
 */
class ConsentDismissListener(
    private val consentInformation: ConsentInformation,
    private val ac: Activity?,
    private val callBack: Ref.ObjectRef<*>,
    private val adsLoadCallback: CoreController
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        // The shared reference is untyped, so its element is read as a nullable Boolean callback,
        // and a null element means the invocation below is skipped.
        @Suppress("UNCHECKED_CAST")
        val backLock = callBack.element as ((Boolean) -> Unit)?
        if (consentInformation.canRequestAds()) {
            AppLogger.logDebug("cmp check showForm canLoadAd")
            AnalyticsTracker.logEvent(ac, "cmp_track", Pair("action", "confirmed"))
            // The element is cleared right after the call so the same reference cannot deliver a
            // second result.
            backLock?.invoke(true)
            (callBack as Ref.ObjectRef<Any?>).element = null
            // Initialization runs only while the flag read through np.a is false, and that flag is
            // set first; the application context is preferred, the activity is the fallback, and a
            // null activity skips initialization.
            if (!np.a("sdk_cmp_status")) {
                np.a("sdk_cmp_status", true)
                ac?.let { activity ->
                    MobileAds.initialize(SdkApplication.getAppContext() ?: activity)
                }
            }
        } else {
            AppLogger.logDebug("cmp check showForm disable")
            AnalyticsTracker.logEvent(ac, "cmp_track", Pair("action", "confirm_fail"))
            backLock?.invoke(false)
            (callBack as Ref.ObjectRef<Any?>).element = null
        }
    }
}
