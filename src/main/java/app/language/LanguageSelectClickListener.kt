/*
 * Handles the buttons on the language screen, chosen by action. Action 0 opens the premium screen.
 * Any other action reads savedLanguagePosition and selectedLanguage from the activity, which
 * SelectionCallback sets when a row is tapped, writes them to AppPreferences, and passes a locale
 * code to applyLanguage. If no row was tapped, nothing is saved and the screen only moves on.
 */
package app.language

import android.content.Intent
import android.util.Log
import android.view.View

import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.Premiumactivity
import weatherforecast.radar.widget.localization.LanguageSelectActivity
import weatherforecast.radar.widget.localization.PulsAnimLayout
import weatherforecast.radar.widget.tutorial.InstructionActivity2

class LanguageSelectClickListener(
    private val activity: LanguageSelectActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Opens the premium screen and stops here, with no language handling.
            0 -> {
                val memberShipIntent = Intent(activity, Premiumactivity::class.java)
                activity.startActivity(memberShipIntent)
                return
            }

            else -> {
                Log.e("langscren", "listeners: " + activity.savedLanguagePosition)
                // Null means no row was ever tapped, so the pulse animation stops and no
                // preference about language is written.
                if (activity.savedLanguagePosition == null) {
                    val animLayout: PulsAnimLayout? = activity.pulsAnimLayout
                    animLayout?.stopAnimation()

                    // Shared preferences instance, created on first use
                    var preferences = AppPreferences.instance
                    if (preferences == null) {
                        preferences = AppPreferences(activity)
                        AppPreferences.instance = preferences
                    }
                    // When the flag is set, the screen just closes; otherwise the tutorial opens,
                    // and overridePendingTransition(0, 0) turns off the switch animation.
                    if (preferences.getBoolean("is_first_time_language_screen_shown")) {
                        activity.finish()
                    } else {
                        val intent = Intent(activity, InstructionActivity2::class.java)
                        activity.startActivity(intent)
                        activity.overridePendingTransition(0, 0)
                    }
                    return
                }

                // Position 0 is stored as an empty current_language; any other position stores the
                // display name. If selectedLanguage is null, nothing is written here.
                if (activity.savedLanguagePosition != 0) {
                    activity.selectedLanguage?.let {

                        // Each branch repeats the same lazy setup of the shared AppPreferences
                        // instance before it writes.
                        var preferences = AppPreferences.instance
                        if (preferences == null) {
                            preferences = AppPreferences(activity)
                            AppPreferences.instance = preferences
                        }
                        preferences.putString2("current_language", it)

                    }
                } else {

                    var preferences = AppPreferences.instance
                    if (preferences == null) {
                        preferences = AppPreferences(activity)
                        AppPreferences.instance = preferences
                    }
                    preferences.putString2("current_language", "")
                }

                var preferences = AppPreferences.instance
                if (preferences == null) {
                    preferences = AppPreferences(activity)
                    AppPreferences.instance = preferences
                }
                // The position is stored as well. It is non-null here because the null case
                // returned above.
                preferences.putInt2(
                    "dl_language",
                    activity.savedLanguagePosition!!
                )

                // These strings must match the adapter's list and its flag table character for
                // character, or the choice falls through to "Default".
                val french = "French (française)"
                val malaysian = "Malaysian (Melayu)"
                val ukrainian = "Ukrainian (українська)"
                val turkish = "Turkish (Türkçe)"
                val thai = "Thai (ไทย)"
                val spanish = "Spanish (Español)"
                val russian = "Russian (Русский)"
                val portuguese = "Portuguese (Português)"
                val chinese = "Chinese (汉语)"
                val japanese = "Japanese (日本語)"
                val italian = "Italian (Italiano)"
                val arabic = "Arabic (العربية)"
                val indonesian = "Indonesia (Indonesian)"
                val english = "English (USA)"
                val korean = "Korean (한국어)"
                val hindi = "Hindi (हिंदी)"
                val bangla = "Bangla (বাংলা)"
                val german = "German (Deutsch)"
                val vietnamese = "Vietnamese (Tiếng Việt)"
                val dutch = "Nederlands (Dutch)"

                // Each name maps to a two-letter language code; Indonesian uses "in", the older
                // code that Java's Locale uses for that language.
                val selected = activity.selectedLanguage
                if (french == selected) {
                    activity.applyLanguage("fr")
                } else if (malaysian == selected) {
                    activity.applyLanguage("ms")
                } else if (ukrainian == selected) {
                    activity.applyLanguage("uk")
                } else if (turkish == selected) {
                    activity.applyLanguage("tr")
                } else if (thai == selected) {
                    activity.applyLanguage("th")
                } else if (spanish == selected) {
                    activity.applyLanguage("es")
                } else if (russian == selected) {
                    activity.applyLanguage("ru")
                } else if (portuguese == selected) {
                    activity.applyLanguage("pt")
                } else if (chinese == selected) {
                    activity.applyLanguage("zh")
                } else if (japanese == selected) {
                    activity.applyLanguage("ja")
                } else if (italian == selected) {
                    activity.applyLanguage("it")
                } else if (arabic == selected) {
                    activity.applyLanguage("ar")
                } else if (indonesian == selected) {
                    activity.applyLanguage("in")
                } else if (english == selected) {
                    activity.applyLanguage("en")
                } else if (korean == selected) {
                    activity.applyLanguage("ko")
                } else if (hindi == selected) {
                    activity.applyLanguage("hi")
                } else if (bangla == selected) {
                    activity.applyLanguage("bn")
                } else if (german == selected) {
                    activity.applyLanguage("de")
                } else if (vietnamese == selected) {
                    activity.applyLanguage("vi")
                } else if (dutch == selected) {
                    activity.applyLanguage("nl")
                } else {
                    // Any name not listed, including "Default" or a null selection, passes the
                    // literal "Default".
                    activity.applyLanguage("Default")
                }
            }
        }
    }

}
