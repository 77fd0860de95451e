/*
 * Shows the settings screen. onCreate inflates one layout, checks that each expected child view
 * exists and has the right class, and gathers the clickable rows into SettingsBinding. onClick
 * routes taps on those rows to other screens, share, email, privacy and rating actions. onCreate
 * also requests a banner ad for the ad container, builds the WeatherViewModel from the database
 * through two repositories, and syncs the notification switch with a stored flag.
 * sendWeatherNotification posts a weather notification from stored data, asking for permission
 * first on Android 13 and later, and both result callbacks call it again for request code 1234.
 */
package weatherforecast.radar.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.willy.ratingbar.ScaleRatingBar

import v3.AdLoadCallback
import app.ui.binding.SettingsBinding
import callback.NotificationPermissionChecker
import androidx.core.content.ContextCompat as ColorCompat
import com.applovin.exoplayer2.a.g_2
import ads.core.CoreController
import app.listeners.AnimationHideListener
import app.listeners.DialogClickListener
import app.listeners.NotificationToggleListener
import app.screens.DialogUtils
import app.screens.openPrivacyPolicy
import app.screens.requestNotificationPermission
import app.screens.sendFeedbackEmail
import app.screens.shareText
import app.screens.updateNotification
import weather.indices.ForecastRepository
import weather.indices.WeatherRepository
import weather.indices.WeatherViewModel
import views.ViewFinder

import weatherforecast.radar.widget.localization.LanguageSelectActivity

/**
 * The activity is the one click listener for every row registered in onCreate.
 */
class SettingsActivity() : AppCompatActivity(), View.OnClickListener {
    /**
     * Stays null until onCreate builds it; every use goes through safe calls, so a call made
     * earlier does nothing.
     */
    private var viewModel: WeatherViewModel? = null
    /**
     * Holds the views found in onCreate. onClick compares the clicked view with these by
     * reference, so while this is null no branch matches.
     */
    private var binding : SettingsBinding? = null
    /**
     * Placement key passed to the banner ad request in onCreate.
     */
    private val adPlacement: String = "setting_screen_top"
    /**
     * Screen tag for the same ad request; it holds the same text as the placement key.
     */
    private val screenTag: String = "setting_screen_top"

    companion object {
        const val NO_REQUEST_CODE: Int = 0
    }

    /**
     * Runs before onCreate, so this screen's resources resolve against the locale that appConfig
     * has stored.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }

    /**
     * Reads the current condition and the daily forecasts from the DAO and passes both to
     * updateNotification with the weather_channel channel; if either value is null, nothing is
     * posted.
     */
    fun sendWeatherNotification() {
        val currentConditionLive = viewModel?.repository?.dao?.getCurrentCondition()

        val dailyForecastsLive = viewModel?.repository?.dao?.getDailyForecasts()
        // From Android 13 (TIRAMISU), posting needs the runtime notification permission. The post
        // happens only when it is granted; otherwise a request is started, and the result
        // callbacks call this method again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionChecker = NotificationPermissionChecker(this)
            if (permissionChecker.isGranted()) {
                currentConditionLive?.let { currentCondition ->
                    dailyForecastsLive?.let { forecast ->
                        updateNotification(
                            currentCondition,
                            forecast,
                            getApplication(),
                            "weather_channel"
                        )
                    }

                }

            } else {
                requestNotificationPermission(this)
            }
        } else {
            currentConditionLive?.let { currentCondition ->
                dailyForecastsLive?.let { forecast ->
                    updateNotification(
                        currentCondition,
                        forecast,
                        getApplication(),
                        "weather_channel"
                    )
                }
            }
            // No need to request permission for older versions
        }
    }

    /**
     * Request code 1234 triggers another attempt to post; every other code is left to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1234) {
            sendWeatherNotification()
        }
    }

    /**
     * Each branch compares the clicked view by identity with one binding row, so a view that is
     * not in the binding is ignored.
     */
    override fun onClick(v: View?) {
        if (v === binding?.unitsLayout) {
            startActivity(Intent(this, UnitsActivity::class.java))
        }
        else if (v === binding?.notificationLayout) {
            startActivity(Intent(this, NotificationSetting::class.java))
        }
        else if (v === binding?.backButton) {
            finish()
        }
        else if (v === binding?.languageLayout) {
            // The boolean extra fromsetting is set to true for the language screen to read.
            val intent = Intent(this, LanguageSelectActivity::class.java)
            intent.putExtra("fromsetting", true)
            startActivity(intent)
        }
        else if (v === binding?.widgetLayout) {
            startActivity(Intent(this, WidgetActivity::class.java))
        }
        else if (v === binding?.shareLayout) {
            // Appends this app's package name to the store link, so the shared text points to this
            // app's own page.
            shareText(this, "https://play.google.com/store/apps/details?id=" + getPackageName())
        }
        else if (v === binding?.privacyLayout) {
            openPrivacyPolicy(this)
        }
        else if (v === binding?.rateLayout) {
            val dialog: Dialog = DialogUtils.create(R.layout.dialog_rate, this)
            // Any view may be missing from the dialog layout, so each listener is attached only
            // when its view was found. An exception during this setup is caught, and the dialog
            // then stays unshown if show had not yet run.
            try {
                val tv_share = dialog.findViewById<TextView>(R.id.tv_sendback_rate)
                val cart_counter = dialog.findViewById<ImageView>(R.id.bt_close)
                val animationViewRating = dialog.findViewById<LottieAnimationView>(R.id.animation_view_rating)
                val ratingBar = dialog.findViewById<ScaleRatingBar>(R.id.ratingBar)
                if (tv_share != null) {
                    tv_share.setOnClickListener(
                        DialogClickListener(this, 0, dialog, ratingBar)
                    )
                }
                if (ratingBar != null) {
                    ratingBar.setOnRatingChangeListener(
                        g_2(
                            cart_counter,
                            8,
                            tv_share,
                            this
                        )
                    )
                }
                if (animationViewRating != null) {
                    // AnimationHideListener receives both the animation view and the rating bar,
                    // and the rating bar may be null at this point.
                    animationViewRating.addAnimatorListener(
                        AnimationHideListener(animationViewRating, ratingBar)
                    )
                }
                // Keeps show from being called on a dialog that is already on screen.
                if (!dialog.isShowing) {
                    dialog.show()
                }
            } catch (unused2: Exception) {
            }
        }
        else if (v === binding?.feedbackLayout) {
            sendFeedbackEmail(this)
        }
        else if (v === binding?.versionLayout) {
            // Reads the versionName of this package with flags 0 and shows it in a short toast; if
            // the package is not found, only the stack trace is printed.
            try {
                Toast.makeText(
                    this,
                    packageManager.getPackageInfo(packageName, 0).versionName,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and not attached, so setContentView below is what attaches
        // it.
        val root = layoutInflater.inflate(2131558449, null, false)
        // Every view of the layout must be present, else inflation fails with its resource name
        fun requireView(id: Int): View = ViewFinder.findView(id, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Each lookup casts to the expected view class, and a wrong class throws
        // ClassCastException. Lookups whose result is not kept only check that the view exists and
        // has that class.
        val versionLayout = requireView(2131361960) as ConstraintLayout
        requireView(2131361961) as ImageView
        requireView(2131361962) as ImageView
        val rateLayout = requireView(2131362107) as ConstraintLayout
        val notificationLayout = requireView(2131362108) as ConstraintLayout
        val unitsLayout = requireView(2131362109) as ConstraintLayout
        val languageLayout = requireView(2131362113) as ConstraintLayout
        val widgetLayout = requireView(2131362117) as ConstraintLayout
        val feedbackLayout = requireView(2131362338) as ConstraintLayout
        requireView(2131362340) as ImageView
        requireView(2131362341) as ImageView
        requireView(2131362407) as ImageView
        requireView(2131362409) as ImageView
        requireView(2131362410) as ImageView
        requireView(2131362539) as ImageView
        requireView(2131362541) as ImageView
        val backButton = requireView(2131362611) as AppCompatImageView
        requireView(2131362631) as ImageView
        val adContainer = requireView(2131362683)
        requireView(2131362944) as AppCompatTextView
        requireView(2131362945) as ConstraintLayout
        val privacyLayout = requireView(2131363065) as ConstraintLayout
        requireView(2131363066) as ImageView
        requireView(2131363067) as ImageView
        requireView(2131363074) as ImageView
        requireView(2131363095) as ImageView
        requireView(2131363098) as ImageView
        requireView(2131363099) as ImageView
        val shareLayout = requireView(2131363219) as ConstraintLayout
        requireView(2131363220) as ImageView
        requireView(2131363221) as ImageView
        val notificationSwitch = requireView(2131363306) as SwitchCompat
        requireView(R.id.toolbar) as ConstraintLayout
        requireView(2131363453) as AppCompatTextView
        requireView(2131363454) as ConstraintLayout
        // The root itself must be a ConstraintLayout, because SettingsBinding takes it as its
        // first argument.
        val rootLayout = root as ConstraintLayout
        binding = SettingsBinding(
            rootLayout, versionLayout, rateLayout,
            notificationLayout, unitsLayout, languageLayout, widgetLayout,
            feedbackLayout, backButton, adContainer, privacyLayout, shareLayout,
            notificationSwitch
        )
        // The layout is attached before the ad request is made against its container.
        setContentView(rootLayout)
        // The container is passed as a ViewGroup, or as null if it is some other view class. The
        // callback shows the container when the ad loads and removes it from the layout when
        // loading fails.
        CoreController.getInstance().handleShowBannerAds(
            this,
            binding?.adContainer as? ViewGroup,  // Parent view where the banner ad will be shown
            adPlacement,                     // Ad placement key
            screenTag,                       // Screen tag
            object : AdLoadCallback() {
                override fun onAdsLoaded() {
                    super.onAdsLoaded()
                    binding?.adContainer?.visibility = View.VISIBLE // Show ad container

                }

                override fun onAdsLoadFail() {
                    super.onAdsLoadFail()
                    binding?.adContainer?.visibility = View.GONE // Hide ad container if ad fails
                }
            }
        )
        // Builds the ViewModel chain: the DAO comes from the database singleton, is wrapped in
        // WeatherRepository, and that is wrapped in ForecastRepository, which serves as the
        // factory for ViewModelProvider. The provider returns the same ViewModel to this activity
        // after a configuration change.
        val weatherDao = WeatherDatabase.getInstance(this).weatherDao()
        val repository = WeatherRepository(weatherDao)
        val forecastRepository =ForecastRepository(repository)
        viewModel = ViewModelProvider(this, forecastRepository).get(WeatherViewModel::class.java)

        window.statusBarColor = ColorCompat.getColor(this, R.color.black)
        binding?.unitsLayout?.setOnClickListener(this)
        binding?.backButton?.setOnClickListener(this)
        binding?.languageLayout?.setOnClickListener(this)
        binding?.shareLayout?.setOnClickListener(this)
        binding?.rateLayout?.setOnClickListener(this)
        binding?.feedbackLayout?.setOnClickListener(this)
        binding?.privacyLayout?.setOnClickListener(this)
        binding?.versionLayout?.setOnClickListener(this)
        binding?.widgetLayout?.setOnClickListener(this)
        binding?.notificationLayout?.setOnClickListener(this)
        // Creates and stores the shared AppPreferences instance on first use, so later reads reuse
        // it; onResume does the same.
        var appPreferences = AppPreferences.instance
        if (appPreferences == null) {
            appPreferences = AppPreferences(this)
            AppPreferences.instance = appPreferences
        }
        // The switch is set from the stored isnotishow flag before its listener is attached, so
        // this initial change does not reach NotificationToggleListener.
        val widget = appPreferences.getBoolean("isnotishow")
        binding?.notificationSwitch?.isChecked = widget
        binding?.notificationSwitch?.setOnCheckedChangeListener(NotificationToggleListener(this))
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Uses the same request code as onActivityResult. sendWeatherNotification checks the
        // permission again, so a denied request posts nothing on Android 13 and later.
        if (requestCode == 1234) {
            sendWeatherNotification()
        }
    }

    override fun onResume() {
        super.onResume()
        var appPreferences = AppPreferences.instance
        if (appPreferences == null) {
            appPreferences = AppPreferences(this)
            AppPreferences.instance = appPreferences
        }
        // Runs on every return to this screen, so a premium flag set elsewhere hides the ad
        // container. When the flag is false, the container is not made visible again here.
        if (appPreferences.getBoolean("is_premium")) {
            binding?.adContainer?.visibility = View.GONE
        }
    }
}
