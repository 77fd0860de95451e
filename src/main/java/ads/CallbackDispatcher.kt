/*
 * Lets one class act as the listener for several unrelated SDK callback interfaces, each callback
 * forwarding to a static handler or to a method on target. Every callback casts target to the type
 * its handler needs, so an instance only works for the callbacks that match the object it was
 * built with, and any other call throws ClassCastException. kind is read only by onImpression; the
 * other callbacks ignore it.
 */
package ads

import android.content.ClipData
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.webkit.WebView
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.meltato.android.sdk.model.dto.AdsDetail
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.CoreController
import com.google.sdk_bmik.LoadedAdsWrapper
import com.google.sdk_bmik.AdsPreferences
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONException

// Each callback forwards to the handler selected by [kind] for [target].
class CallbackDispatcher(val target: Any?, val kind: Int) : DTBMRAIDCloseButtonListener,
    com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2<com.applovin.exoplayer2.c.i_2>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, MaxAdRevenueListener,
    com.vungle.ads.internal.d_2.b_2 {
    override fun onImpression(view: View) {
        when (kind) {
            // kind 20 routes to the l_2 handler; every other kind value falls to the b0_2 handler,
            // so target must then be a b0_2.
            20 -> com.vungle.ads.l_2.a(target as com.vungle.ads.l_2, view)
            else -> com.vungle.ads.b0_2.d(target as com.vungle.ads.b0_2, view)
        }
    }

    override fun releaseOutputBuffer(outputBuffer: com.applovin.exoplayer2.c.i_2) {
        // Both target and the buffer are downcast, so the buffer passed in must really be a k_2 or
        // the cast throws.
        com.applovin.exoplayer2.i.c_2.a(target as com.applovin.exoplayer2.i.c_2, outputBuffer as com.applovin.exoplayer2.i.k_2)
    }

    override fun useCustomButtonUpdated() {
        val apsInterstitialActivity: ApsInterstitialActivity = target as ApsInterstitialActivity
        val ignored: Int = ApsInterstitialActivity.c
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Here target is the AdsDetail the revenue is recorded against; the MaxAd is passed
        // through unchanged.
        LoadedAdsWrapper.trackAdRevenue(target as AdsDetail, ad)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // The conversion is done entirely by target's an method, and its result is returned as is.
        return (target as com.applovin.exoplayer2.e.p_2).an(timeUs)
    }

    override fun onConsentInfoUpdateSuccess() {
        val consentInformation: ConsentInformation = target as ConsentInformation
        AppLogger.log("cmp recheck onUpdate")
        // canRequestAds is re-read on each update success, and both branches write sdk_cmp_status,
        // true or false, so every call stores the latest result after the fixed log line.
        if (consentInformation.canRequestAds()) {
            AdsPreferences.putBoolean("sdk_cmp_status", true)
        } else {
            AdsPreferences.putBoolean("sdk_cmp_status", false)
        }
    }
}
