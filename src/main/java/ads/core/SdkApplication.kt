/*
 * Holds the running application in a static instance and, at creation, stores connectivity state
 * on hf and registers a network callback. It also gives WebView a separate data directory in
 * secondary processes. The companion and Holder offer several accessors that all resolve through
 * getAppContext, so they return null until onCreate has run.
 */
package ads.core

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.webkit.WebView
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.sdk_bmik.ab_2
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.hf
import com.google.sdk_bmik.NetworkStateCallback as ve
import weatherforecast.radar.widget.MainApplication

/**
 * Base Application class for SDK.
 * Tracks network connectivity and keeps the application instance.
 */
abstract class SdkApplication : ab_2() {

    /**
     * Reward ads are enabled only when the concrete application is MainApplication.
     */
    override fun enableRewardAd(): Boolean {
        return this is MainApplication
    }

    override fun onCreate() {
        // The instance is set before super.onCreate, so code run by the superclass can already
        // reach it through getInstance.
        instance = this
        super.onCreate()
        AppLogger.logDebug("ikm_sdk SDK version: 2.6.456")

        hf.apply {
            g = IkmSdkUtils.j(applicationContext)
            // i is derived from g, being false only when g equals NotConnect.
            i = g != SDKNetworkType.NotConnect
            // A safe cast leaves h null if the service is unavailable, and the registration calls
            // below then do nothing.
            h = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            j = ve(applicationContext)
            // Any exception thrown while registering is swallowed, so onCreate goes on.
            kotlin.runCatching {
                // Below API 24 registerDefaultNetworkCallback does not exist, so a request for
                // cellular, Wi-Fi or Ethernet networks with internet capability is registered
                // instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    val request = NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build()

                    j?.let {
                        h?.registerNetworkCallback(request, it)
                    }
                } else {
                    j?.let {
                        h?.registerDefaultNetworkCallback(it)
                    }
                }
            }

        }
        // Secondary processes need their own WebView data directory
        runCatching {
            // A process named like the package keeps the default directory, while one named
            // app:ads would get the suffix app:ads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                if (processName != null && packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: SdkApplication? = null;

        @JvmStatic
        fun registerActivities(vararg activity: Class<*>) {
            // Every given class is appended to hf.d, and an empty call adds nothing.
            hf.d.addAll(activity)
        }

        @Synchronized
        fun getInstance(): SdkApplication? {
            return instance
        }

        fun getAppContext(): Context? {
            // Returns null when no instance exists yet or when reading the context throws.
            return try {
                getInstance()?.applicationContext
            } catch (e: Exception) {
                null
            }
        }

        // The forms the SDK's files reach the application context by.
        fun getContext(): Context? = getAppContext()

        fun appContext(): Context? = getAppContext()

        @get:JvmName("appContextValue")
        val appContext: Context? get() = getAppContext()

        @JvmField
        val holder = Holder

        /** `instanceHolder` of the SDK's files is the controller's. */
        @JvmField
        val instanceHolder = CoreController.instanceHolder
    }

    object Holder {
        /**
         * Holder repeats the companion's accessors as an object, and each one delegates to the
         * same lookup.
         */
        val appContext: Context? @JvmName("appContextValue") get() = getAppContext()
        fun getAppContext(): Context? = Companion.getAppContext()
        fun getContext(): Context? = Companion.getAppContext()
        /**
         * Returns the running application, or null before onCreate.
         */
        fun configProvider(): SdkApplication? = getInstance()
    }
}
