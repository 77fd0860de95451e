/*
 * Language picker screen that lists language labels, replaces the first entry with the device's
 * own language and preselects the position stored under "dl_language". Confirming goes through
 * applyLanguage, which saves the code with the app's locale manager and then either opens the
 * tutorial screen or restarts into MainActivity. The AppPreferences flag
 * "is_first_time_language_screen_shown" decides which way both confirm and back go; opening with
 * the "fromsetting" extra sets it. A native ad fills the bottom slot; it is hidden if loading
 * fails or the user is premium.
 */
package weatherforecast.radar.widget.localization

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageAdapter
import app.language.LanguageCodes
import app.language.LanguageSelectClickListener
import app.language.SelectionCallback
import app.screens.setStatusBarColor
import ads.core.CoreController
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import v3.AdLoadCallback
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.MainApplication
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.tutorial.InstructionActivity2

class LanguageSelectActivity : AppCompatActivity() {

    private var recyclerView: RecyclerView? = null
    var pulsAnimLayout: PulsAnimLayout? = null
    private var backButton: ImageView? = null
    private var doneButton: ImageView? = null
    private lateinit var languageAdapter: LanguageAdapter
    /**
     * Set in onCreate from getInt("dl_language"), but a local val of the same name shadows it
     * there, so the adapter gets the raw preference read with a -1 default instead.
     */
    var savedLanguagePosition: Int? = null
    private var adView: IkmWidgetAdView? = null
    var selectedLanguage: String = "Default"
    private val adPlacement = "language_screen_bottom"
    private val adPlacementTag = "language_screen_bottom"

    companion object {
        const val INITIAL_INDEX = 0
    }


    /**
     * Wrapping the base context with the saved locale before the activity attaches makes this
     * screen's own resources render in the language chosen earlier.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.localeManager?.wrapWithSavedLocale(base))
    }


    /**
     * The order here is the order of the adapter's rows. Index 0 is overwritten in onCreate with
     * the device language's label, so "Default" only shows if that lookup falls through.
     */
    private val languageNames = arrayListOf(
        "Default",
        "English (USA)",
        "Arabic (العربية)",
        "Bangla (বাংলা)",
        "Chinese (汉语)",
        "French (française)",
        "German (Deutsch)",
        "Hindi (हिंदी)",
        "Indonesia (Indonesian)",
        "Italian (Italiano)",
        "Malaysian (Melayu)",
        "Nederlands (Dutch)",
        "Russian (Русский)",
        "Korean (한국어)",
        "Spanish (Español)",
        "Turkish (Türkçe)",
        "Ukrainian (українська)",
        "Portuguese (Português)",
        "Thai (ไทย)",
        "Japanese (日本語)",
        "Vietnamese (Tiếng Việt)"
    )

    /**
     * Stops the pulse animation started in onCreate before leaving the screen. The routing below
     * repeats the one in onBackPressed, so confirming and going back end up in the same place on a
     * first run.
     */
    fun applyLanguage(languageCode: String) {

        MainApplication.localeManager?.saveLanguage(this, languageCode)
        pulsAnimLayout?.stopAnimation()

        MainApplication.localeManager?.saveLanguage(this, languageCode)

        // False means the screen is part of first launch. The tutorial is started on top of this
        // activity, which is not finished, and overridePendingTransition(0, 0) turns off the
        // switch animation.
        if (!(AppPreferences.instance ?: AppPreferences(this).also { AppPreferences.instance = it })
                .getBoolean("is_first_time_language_screen_shown")
        ) {
            startActivity(Intent(this, InstructionActivity2::class.java))
            overridePendingTransition(0, 0)
        } else {
            // Finishes every activity in this task, so the restarted MainActivity is built from
            // scratch under the new locale; "isLangChange" tells it the restart came from a
            // language change.
            finishAffinity()
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("isLangChange",true)
            startActivity(intent)
        }

    }

    /**
     * On a first run, back leads on to the tutorial instead of closing the screen. Otherwise it
     * does the normal back action.
     */
    override fun onBackPressed() {

        pulsAnimLayout?.stopAnimation()

        if (!(AppPreferences.instance ?: AppPreferences(this).also { AppPreferences.instance = it })
                .getBoolean("is_first_time_language_screen_shown")
        ) {
            startActivity(Intent(this, InstructionActivity2::class.java))
            overridePendingTransition(0, 0)
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_language)

        recyclerView = findViewById(R.id.recyclerViewLanguage)
        pulsAnimLayout = findViewById(R.id.pals)
        backButton = findViewById(R.id.back_button1)
        doneButton = findViewById(R.id.done_button)


        val languages = languageNames
        // languages points to the same list as languageNames, so this changes the field itself.
        // For example, on a device set to "fr", "French (française)" shows at row 0 and again at
        // row 5.
        languages[0] = getOSDefaultLanguage()

        // Coming from settings marks the screen as already shown, so confirm and back then take
        // the finish-and-return path.
        if (intent.getBooleanExtra("fromsetting", false)) {
            (AppPreferences.instance ?: AppPreferences(this).also { AppPreferences.instance = it })
                .putBoolean("is_first_time_language_screen_shown", true)
        }

        adView = findViewById(R.id.ads_view_language_selection)
        setStatusBarColor(this, 2131099831)

        var adContainerView =
            ((LayoutInflater.from(this).inflate(R.layout.ads_native_632_layout, null, false))
                    as? IkmWidgetAdLayout)?.apply {
                titleView = findViewById(R.id.tvTitle)
                bodyView = findViewById(R.id.tvDes)
                callToActionView = findViewById(R.id.btnAction)
                iconView = findViewById(R.id.ivIcon)
                mediaView = findViewById(R.id.ivChoice)
            }
        val labelView = adContainerView?.findViewById<TextView>(2131363108)
        labelView?.setOnClickListener(LanguageSelectClickListener(this, 0))

        adView?.apply {
            c = R.layout.banner_native_app_loRectangle
            d = adContainerView!!
            e = R.layout.shimmer_native_app
        }?.h(
            adPlacement,
            adPlacementTag,
            object : AdLoadCallback() {
                // When the ad loads, the slot becomes visible and CoreController.loadBannerAds is
                // called with the same placement name and tag.
                override fun onAdsLoaded() {
                    super.onAdsLoaded()
                    adView?.visibility = View.VISIBLE

                    CoreController.loadBannerAds(
                        CoreController.instanceHolder.get(),
                        this@LanguageSelectActivity,
                        adPlacement,
                        adPlacementTag
                    )

                }

                // GONE rather than INVISIBLE, so a failed ad leaves no empty space below the list.
                override fun onAdsLoadFail() {
                    super.onAdsLoadFail()
                    adView?.visibility = View.GONE
                }
            }
        )


        (AppPreferences.instance ?: AppPreferences(this).also { AppPreferences.instance = it })
            .putBoolean("1stTimeLanguageSelections", true)


        // Runs until applyLanguage or onBackPressed stops it.
        pulsAnimLayout?.startAnimation()

        backButton?.setOnClickListener { onBackPressed() }
        doneButton?.setOnClickListener(LanguageSelectClickListener(this, 1))


        savedLanguagePosition =
            (AppPreferences.instance ?: AppPreferences(this).also { AppPreferences.instance = it })
                .getInt("dl_language")


        recyclerView?.layoutManager = LinearLayoutManager(this)
        val callback = SelectionCallback(this)


        // Reading the raw preferences with a -1 default lets the adapter tell "nothing saved"
        // apart from row 0.
        val savedLanguagePosition =
            (AppPreferences.instance ?: AppPreferences(this).also { AppPreferences.instance = it })
                .preferences.getInt("dl_language", -1)

        languageAdapter = LanguageAdapter(
            this,
            languages,
            callback,
            savedLanguagePosition
        )

        recyclerView!!.adapter = languageAdapter

        val savedPosition =
            (AppPreferences.instance ?: AppPreferences(this).also { AppPreferences.instance = it })
                .preferences.getInt("dl_language", -1)

        // A saved position of -1 skips scrolling. For example, a saved 5 with 21 rows scrolls
        // smoothly to the German row.
        if (savedPosition >= 0 && languageAdapter.models?.size!! >= savedPosition) {
            recyclerView?.smoothScrollToPosition(savedPosition)
        }

        val languagesToSelect = ArrayList<String>()
        recyclerView?.adapter = languageAdapter

    }

    /**
     * Resources.getSystem() gives the device locale, not the locale wrapped in attachBaseContext.
     * The loop keeps the system language only if LanguageCodes.db contains it.
     */
    private fun getOSDefaultLanguage(): String {
        val availableLanguages = LanguageCodes.db
        var language = ""

        for (langCode in availableLanguages) {
            when (langCode) {
                Resources.getSystem().getConfiguration().locale.language -> {
                    language = Resources.getSystem().getConfiguration().locale.language
                    break
                }
            }
        }

        // Fallback to English if the device's locale is not supported
        if (language == "") {
            // An unsupported device language falls back to "en", so row 0 shows "English (USA)".
            language = "en"
        }

        // "in" is the language code Java's Locale reports for Indonesian. A code that is in
        // LanguageCodes.db but missing below yields "Default".
        return when (language) {
            "en" -> "English (USA)"
            "es" -> "Spanish (Español)"
            "fr" -> "French (française)"
            "de" -> "German (Deutsch)"
            "hi" -> "Hindi (हिंदी)"
            "bn" -> "Bangla (বাংলা)"
            "ru" -> "Russian (Русский)"
            "pt" -> "Portuguese (Português)"
            "it" -> "Italian (Italiano)"
            "ja" -> "Japanese (日本語)"
            "ko" -> "Korean (한국어)"
            "ar" -> "Arabic (العربية)"
            "vi" -> "Vietnamese (Tiếng Việt)"
            "zh" -> "Chinese (汉语)"
            "tr" -> "Turkish (Türkçe)"
            "in" -> "Indonesia (Indonesian)"
            "nl" -> "Nederlands (Dutch)"
            "ms" -> "Malaysian (Melayu)"
            "uk" -> "Ukrainian (українська)"
            "th" -> "Thai (ไทย)"
            else -> "Default"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so premium status gained while away hides the ad when the user
        // comes back to this screen.
        if ((AppPreferences.instance ?: AppPreferences(this).also { AppPreferences.instance = it })
                .getBoolean("is_premium")
        ) {
            adView?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()

    }
}
