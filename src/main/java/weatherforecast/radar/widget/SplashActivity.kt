/*
 * Runs the launch screen. On the first launch in a process it seeds default units, registers a
 * connectivity receiver, sets up the weather repository and static location fields, and tries to
 * update the security provider. It then inflates and checks the splash layout, starts remote
 * config, and starts a background weather fetch when a location is stored. Next it loads a banner
 * and, depending on stored consent flags and connectivity, shows the first-open ad either at once
 * or through a consent information update. The ad callback's dismiss and show-fail paths call
 * navigateNext, which cancels the stored ad timer and picks the next screen; onDestroy also
 * cancels that timer.
 */
package weatherforecast.radar.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.banner.ads.BannerLoadCallback
import app.banner.ads.LoadFailListener
import v3.AdLoadCallback
import listeners.AdsResultCallback
import com.applovin.exoplayer2.a0_2
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.gms.security.ProviderInstaller
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.sdk_bmik.AdsPreferences
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.BooleanCallbackAdapter
import com.google.sdk_bmik.CmpTimeoutCoroutine
import com.google.sdk_bmik.ShowAdsAfterConsent
import ads.core.CoreController
import app.ui.binding.AdOnlyBinding
import ads.CallbackDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.listeners.ConnectivityReceiver
import app.listeners.ConsentAndPickerCallback
import app.remoteconfig.initRemoteConfig
import com.google.sdk_bmik.AnalyticsTracker
import app.screens.fetchWeatherData
import views.ViewFinder
import weather.indices.ForecastRepository
import weather.indices.WeatherRepository
import weather.indices.WeatherViewModel
import weatherforecast.radar.widget.AppPreferences.Factory.getInstance
import weatherforecast.radar.widget.localization.LanguageSelectActivity
import weatherforecast.radar.widget.tutorial.InstructionActivity2
import javax.net.ssl.SSLContext

/**
 * Entry screen that, once the first-open ad flow ends, sends the user to language selection, the
 * tutorial, the permission screen or the main screen.
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Holds the views checked by bindViews; set to null in onDestroy so the view tree is not kept
     * after the activity ends.
     */
    private var binding: AdOnlyBinding? = null

    /**
     * Wraps the base context through the application's config so the saved locale applies; the
     * safe call passes null on when MainApplication.appConfig is not set.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }


    /**
     * Not calling super stops the default back handling, so the user cannot leave before
     * navigateNext runs.
     */
    override fun onBackPressed() {
        // Back navigation is ignored on the splash screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, because window features must be set before content is
        // added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        var applicationContext = applicationContext as MainApplication
        // isForeground guards this setup once per application process: it is set true at the end
        // of the block, so a recreated splash, for example after rotation, skips the setup.
        if (!applicationContext.isForeground) {
            Log.e("TAG", "app:initAppLevelDefaults: ")
            // Default units are written only while isAgree is still false, which is the first run;
            // isAgree is then set true, so later runs keep whatever units the user chose.
            if (!getInstance(applicationContext).getBoolean("isAgree")) {
                getInstance(applicationContext).putString2("visibility_unit", "km")
                getInstance(applicationContext).putString2("temperature_unit", "centigrade")
                getInstance(applicationContext).putString2("pressure_unit", "mbar")
                getInstance(applicationContext).putString2("wind_unit", "kph")
                getInstance(applicationContext).putString2("rain_unit", "mm")
                getInstance(applicationContext).putBoolean2("isnotishow", true)
            }
            getInstance(applicationContext).putBoolean2("isAgree", true)

            // Registered against the application context and kept on the application object, so
            // the receiver is not tied to this activity's lifetime.
            applicationContext.billingClient = ConnectivityReceiver(applicationContext)
            applicationContext.registerReceiver(applicationContext.billingClient, android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
            Room.databaseBuilder(
                applicationContext,
                WeatherDatabase::class.java, "weather"
            )
                .fallbackToDestructiveMigration()
                .build()

            // Use the SessionManager to interact with your database
            applicationContext.sessionManager = WeatherRepository(
                WeatherDatabase.WeatherDatabaseAccess.getInstance(applicationContext).weatherDao()
            )
            // The stored location key and time zone are copied into static fields on c_2 as
            // strings.
            com.google.gson.internal.c_2.locationKey = getInstance(applicationContext).getString("locationkey").toString()
            com.google.gson.internal.c_2.timeZone = getInstance(applicationContext).getString("timezone").toString()
            // Set only after the steps above have run, so if one of them throws, the flag stays
            // false.
            applicationContext.isForeground = true

            // Updates the Play Services security provider and builds a TLSv1.2 context; any
            // failure is only printed, so the splash carries on where this is unavailable.
            try {
                ProviderInstaller.installIfNeeded(applicationContext.applicationContext)
                val sslContext: SSLContext = SSLContext.getInstance("TLSv1.2")
                sslContext.init(null, null, null)
                sslContext.createSSLEngine()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Inflated without a parent and checked by bindViews before it becomes the content view;
        // bindViews throws if a required view is absent.
        val view = layoutInflater.inflate(2131558450, null, false)
        binding = bindViews(view)
        setContentView(view)
        // These flags hide the navigation and status bars on older releases; from R onwards the
        // insets controller below is used as well.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    // Hide navigation bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        //For R api
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // windowInsetsController can be null, hence the safe call; systemBars also covers the
            // navigation bar.
            window.decorView.windowInsetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                hide(WindowInsets.Type.systemBars())

            }
        }
        // Remote config is started before any of the ad requests below.
        initRemoteConfig()
        //weather,forecast and local data avalibility initialized
        val weatherViewModel = ViewModelProvider(
            this,
            ForecastRepository(WeatherRepository(
                    WeatherDatabase.WeatherDatabaseAccess.getInstance(this).weatherDao()
                )
            )
        ).get(
            WeatherViewModel::class.java
        )

        // A coordinate of exactly 0.0 on either axis counts as no saved location, so lat 51.5 with
        // lon 0.0 also skips the prefetch.
        val lat = getInstance(this).getDouble("lat")
        val lon = getInstance(this).getDouble("lon")
        if (lat != 0.0 && lon != 0.0) {
            var applicationContext = applicationContext as MainApplication
            // If sessionManager was never set, no fetch happens.
            applicationContext.sessionManager?.let {
                fetchWeatherData(
                    lat,
                    lon,
                    it,
                    false,
                    null,
                    false,
                    applicationContext
                )
            }

        }


        // Initialize the banner ad.


        binding?.adView?.let { // ?. ensures non-null
            val lst = BannerLoadListener()
            // The same tag is used as the tracking screen and the screen name, and trackingScreen
            // is also the key passed to getBannerAdsDto.
            it.trackingScreen = "bn_s_adw"
            it.screenName = "bn_s_adw"
            val listener = LoadFailListener(lst, it)
            // When IkmSdkUtils reports that ads cannot be shown, the fail listener is called at
            // once instead of requesting a banner.
            if (!IkmSdkUtils.canShowAds()) {
                AppLogger.logDebugIfEnabled("IkmWidgetAdView loadBannerStartApp can not show"); listener.onAdsLoadFail()
            } else CoreController.instanceHolder.get()
                .getBannerAdsDto(it.trackingScreen, BannerLoadCallback(it, listener, this));

        }
        // Both dismiss and show-fail lead to navigateNext, so navigation waits until the ad is
        // closed or could not be shown; the isFinishing check prevents a second navigation once
        // the activity is already ending.
        val listener = object : AdsResultCallback() {
            override fun onAdsDismiss() {
                if (this@SplashActivity.isFinishing) return
                if (getInstance(this@SplashActivity).getBoolean("isAgree")) {
                    navigateNext(this@SplashActivity)
                }
            }

            override fun onAdsShowFail(errorCode: Int) {
                if (this@SplashActivity.isFinishing) return
                if (getInstance(this@SplashActivity).getBoolean("isAgree")) {
                    navigateNext(this@SplashActivity)
                }
            }

            override fun onAdsShowed(priority: Int) {
                super.onAdsShowed(priority)
            }
        }
        // The whole ad and consent flow runs only when isAgree is stored as true; otherwise
        // nothing in this method calls navigateNext.
        if (getInstance(this).getBoolean("isAgree")) {


            val coreController = CoreController.instanceHolder.get()
            // Two stored flags choose the path: sdk_cmp_status fills canRequestAd and
            // key_cmp_request_enable fills needRequest.
            val canRequestAd: Boolean =
                AdsPreferences.getBooleanPref("sdk_cmp_status")
            var needRequest: Boolean =
                AdsPreferences.getBooleanPref("key_cmp_request_enable")


            AppLogger.logDebug("cmp,needRequest=$needRequest,canRequestAd=$canRequestAd")
            // canRequestAd | needRequest : show ads directly
            // !canRequestAd | needRequest : show ads sau khi check CMP
            // !canRequestAd | !needRequest : show ads directly
            var adTimer: CountDownTimer? = null
            // Worked cases: needRequest false shows the ad at once whatever canRequestAd is;
            // needRequest true with no network also shows it at once; needRequest true, online and
            // canRequestAd true shows it and also requests a consent update; only needRequest
            // true, online and canRequestAd false goes through the consent flow first.
            if (!needRequest) {
                AppLogger.logDebug("cmp, not need request")
                adTimer = coreController.showFirstOpenAd(this, listener)
            } else if (!IkmSdkUtils.isNetworkConnected()) {
                AppLogger.logDebug("cmp, not connect internet")
                adTimer = coreController.showFirstOpenAd(this, listener)
            } else if (canRequestAd) {
                // The ad is started before the consent update is requested, so it does not wait
                // for that update.
                adTimer = coreController.showFirstOpenAd(this, listener)
                val consentRequestParameters =
                    ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build()
                val consentInformation =
                    UserMessagingPlatform.getConsentInformation(this)
                consentInformation.requestConsentInfoUpdate(
                    this,
                    consentRequestParameters,
                    CallbackDispatcher(
                        consentInformation, 4
                    ), a0_2(27)
                )
            } else {
                // adTimer is not assigned in this branch, so finallyBloc ends up null and there is
                // no timer to cancel later.
                val litener = ShowAdsAfterConsent(coreController, this, listener)
                val consentRequestParameters =
                    ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build()
                // The adapter and the hasFinished flag are held in Ref boxes, so the consent
                // callback, the failure callback and the timeout coroutine all receive the same
                // objects.
                val callbackAdapter = Ref.ObjectRef<BooleanCallbackAdapter?>()
                callbackAdapter.element = BooleanCallbackAdapter(litener)
                val hasFinished = Ref.BooleanRef()
                AnalyticsTracker.track(
                    this,
                    "cmp_track",
                    Pair("action", "check")
                )
                val consentInformation =
                    UserMessagingPlatform.getConsentInformation(this)
                consentInformation.requestConsentInfoUpdate(
                    this,
                    consentRequestParameters,
                    ConsentAndPickerCallback(
                        this,
                        hasFinished,
                        consentInformation,
                        callbackAdapter,
                        coreController
                    ),
                    com.applovin.exoplayer2.a.m_2(
                        this, 3, hasFinished,
                        callbackAdapter
                    )
                )
                // Launched on the controller's scope next to the consent request, with the same
                // shared flag and adapter.
                coreController.scope.launch(
                    block = CmpTimeoutCoroutine(
                        hasFinished,
                        callbackAdapter,
                        null
                    )
                )

            }
            // Stored so that navigateNext and onDestroy can cancel the ad countdown.
            finallyBloc = adTimer

        }

    }

    // Checks that the splash layout holds every required view, failing with the missing view's name
    private fun bindViews(view: View): AdOnlyBinding {
        // missingId is moved forward before each lookup, so when a lookup fails it holds the id of
        // the view that was not found; only adView goes into the binding, and the other views are
        // only checked for presence.
        var missingId = 2131361993
        if ((ViewFinder.findChildViewById(2131361993, view) as AppCompatTextView?) != null) {
            missingId = 2131362432
            if ((ViewFinder.findChildViewById(2131362432, view) as Guideline?) != null) {
                missingId = 2131362550
                if ((ViewFinder.findChildViewById(2131362550, view) as ImageView?) != null) {
                    missingId = 2131362683
                    val adView = ViewFinder.findChildViewById(2131362683, view) as IkmWidgetAdView?
                    if (adView != null) {
                        missingId = 2131363071
                        if ((ViewFinder.findChildViewById(2131363071, view) as LinearProgressIndicator?) != null) {
                            missingId = 2131363360
                            if ((ViewFinder.findChildViewById(2131363360, view) as TextView?) != null) {
                                // The root is cast to ConstraintLayout, so a layout with a
                                // different root type throws ClassCastException here.
                                return AdOnlyBinding(view as ConstraintLayout, adView)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id, which makes the message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


    /**
     * Countdown returned by showFirstOpenAd; it is cancelled and cleared on navigation and on
     * destroy, so this activity no longer holds a running timer.
     */
    private var finallyBloc: CountDownTimer? = null

    /**
     * Both banner callbacks only defer to the base class, so the banner result does not affect
     * navigation.
     */
    class BannerLoadListener : AdLoadCallback() {
        override fun onAdsLoaded() {
            super.onAdsLoaded()

        }

        override fun onAdsLoadFail() {
            super.onAdsLoadFail()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here covers the case where the activity is destroyed before navigateNext
        // runs.
        finallyBloc?.cancel()
        finallyBloc = null
        binding = null
    }

    /**
     * Routes by stored flags in this order: no language chosen yet leads to the language screen in
     * a new, cleared task; tutorial not shown leads to the tutorial; no fine-location permission
     * and no saved latitude leads to the permission screen; otherwise the main screen opens with
     * the saved coordinates.
     */
    private fun navigateNext(activity: SplashActivity) {
        finallyBloc?.cancel()
        finallyBloc = null
        var isAppInstalled =
                getInstance(activity).getBoolean("1stTimeLanguageSelections")
        if (isAppInstalled == false) {
            val intent = Intent(activity, LanguageSelectActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes the existing activities from the task, so
            // back from the language screen cannot return here.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("isAppInstalled", true)
            startActivity(intent)
            finish()
        } else {
            Log.e("permlog", "Splash go ")

            if (!getInstance(activity).getBoolean("istutorialshowed")) {
                startActivity(Intent(activity, InstructionActivity2::class.java))

            } else if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && getInstance(activity).getDouble("lat") == 0.0
            ) {
                // Reached only when the permission is missing and the latitude is 0.0; a saved
                // latitude alone is enough to open the main screen.
                startActivity(Intent(this, PermissionsActivity::class.java))
            } else {
                startActivity(
                    Intent(activity, MainActivity::class.java)
                        .putExtra("lat", getInstance(activity).getDouble("lat"))
                        .putExtra("lon", getInstance(activity).getDouble("lon"))

                )

            }
            // finish runs after each of the three remaining routes, so the splash leaves the back
            // stack.
            finish()
        }
    }

}
