/*
 * Application that sets up MultiDex and a process-wide locale manager when its base context is
 * attached. onCreate registers it for activity lifecycle callbacks, enables the core controller
 * and starts billing. It then passes each screen class to registerActivities and sets
 * SdkFlags.isInitialized last. At runtime it records the most recently resumed activity, runs an
 * offline check when most screens are created, and reapplies the saved locale on configuration
 * changes.
 */
package weatherforecast.radar.widget

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import app.billing.BillingManager
import app.listeners.ConnectivityReceiver
import androidx.multidex.MultiDex
import iap.IapConfigData
import app.language.LocaleManager
import app.screens.isOnlineNetwork
import app.screens.showRateDialog
import ads.core.CoreController
import ads.core.SdkApplication
import ads.core.SdkFlags
import weather.indices.WeatherRepository
import weatherforecast.radar.widget.days.DaysActivity
import weatherforecast.radar.widget.hourly.HourlyActivity
import weatherforecast.radar.widget.localization.LanguageSelectActivity
import weatherforecast.radar.widget.seldevik.SeldeVikActivity
import weatherforecast.radar.widget.radarmap.RadarMapActivity
import weatherforecast.radar.widget.tutorial.InstructionsActivity

class MainApplication : SdkApplication(), Application.ActivityLifecycleCallbacks {

    /**
     * This runs before onCreate, so localeManager is built from the base context before any
     * activity is created.
     */
    override fun attachBaseContext(base: Context) {

        super.attachBaseContext(base)
        // MultiDex.install belongs in attachBaseContext after the super call, so that secondary
        // dex classes load before onCreate.
        MultiDex.install(this)

        localeManager = LocaleManager(base)

    }

    /**
     * Product ids for purchases come from MainApplicationIapConfig.
     */
    override fun configIAPData(): IapConfigData {
        return MainApplicationIapConfig()
    }


    var isForeground = false
    var currentActivity: Activity? = null
    var sessionManager: WeatherRepository? = null
    // The screens read the repository and the locale manager under these names too.
    val weatherRepo: WeatherRepository? get() = sessionManager

    companion object {
        /**
         * Kept in the companion, so one instance is shared by the whole process. It stays null
         * until attachBaseContext has run.
         */
        var localeManager: LocaleManager? = null
        val appConfig: LocaleManager? get() = localeManager
    }

    var billingClient: ConnectivityReceiver? = null
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

        // The splash, permissions, language, instructions, premium and main screens skip the
        // check. So does the Google Mobile Ads activity, which is matched by its class name
        // string. Every other activity calls showRateDialog when it is created offline.
        if (activity !is SplashActivity && activity !is PermissionsActivity && activity !is LanguageSelectActivity && activity !is InstructionsActivity && activity !is Premiumactivity && activity !is MainActivity && activity.localClassName != "com.google.android.gms.ads.AdActivity") {
            if (!isOnlineNetwork(this)) {
                Log.e("TAG", "onReceive: no internet")

                // The dialog uses the new activity window's context rather than the application
                // context.
                activity.window?.let {
                    val context: Context = it.context
                    Log.e("TAG", "onReceive: showinfoDialog")
                    showRateDialog(context)
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }


    override fun onActivityResumed(activity: Activity) {
        Log.e("TAG", "onReceive: !it.onActivityResumed")
        // Set on every resume and never cleared in this class, so it holds the last resumed
        // activity.
        currentActivity = activity


    }

    override fun onActivityPaused(activity: Activity) {

        Log.e("TAG", "onReceive: !it.onActivityPaused")

    }


    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(
        activity: Activity, outState: Bundle
    ) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can reset the locale, so the saved locale is applied again
        // afterwards.
        localeManager?.wrapWithSavedLocale(this)

    }

    override fun onCreate() {
        super.onCreate()
        Log.e("TAG", "onCreate:application ")
        // Registering here makes onActivityCreated and onActivityResumed run for every activity
        // created afterwards.
        registerActivityLifecycleCallbacks(this)
        CoreController.instanceHolder.getInstance().enabled = true
        BillingManager.holder.getInstance().initialize(this)
        // Each screen class is handed to registerActivities from SdkApplication, one call per
        // class.
        registerActivities(PermissionsActivity::class.java)
        registerActivities(MainActivity::class.java)
        registerActivities(WidgetActivity::class.java)
        registerActivities(HourlyActivity::class.java)
        registerActivities(DaysActivity::class.java)
        registerActivities(SeldeVikActivity::class.java)
        registerActivities(SearchActivity::class.java)
        registerActivities(SettingsActivity::class.java)
        registerActivities(UnitsActivity::class.java)
        registerActivities(RadarMapActivity::class.java)
        registerActivities(AirQualityActivity::class.java)
        registerActivities(AirQuality::class.java)
        registerActivities(InstructionsActivity::class.java)
        registerActivities(LanguageSelectActivity::class.java)

        // This flag is set only after billing and all screen registrations are done.
        SdkFlags.isInitialized = true
    }


}
