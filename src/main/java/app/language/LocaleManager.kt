/*
 * Builds a Context whose resources use the language kept in the default SharedPreferences.
 * wrapWithSavedLocale uses the saved "language_key" unless it is empty or starts with "Default",
 * or "current_language" starts with "Default"; in those cases it uses the system language.
 * saveLanguage writes the key first and then applies it. Both paths go through
 * updateContextLocale, which also changes the process-wide default Locale.
 */
package app.language

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.preference.PreferenceManager
import android.util.Log

import java.util.LinkedHashSet
import java.util.Locale

class LocaleManager(context: Context) {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)


    fun wrapWithSavedLocale(context: Context): Context {
        Log.d(
            "dskfjhsljf",
            "Selected lang is " + prefs.getString("language_key", "")
        )
        // With "" as the default, a missing key counts as empty, so the system language is used.
        return if (prefs.getString("current_language", "")?.startsWith("Default") != true
            && prefs.getString("language_key", "")?.isEmpty() != true
            && prefs.getString("language_key", "")?.startsWith("Default") != true
        ) {

            updateContextLocale(context, prefs.getString("language_key", ""))
        } else {

            updateContextLocale(context, getSystemLanguage())
        }
    }

     fun saveLanguage(context: Context, lang: String) {
        // commit writes at once, so a read made right after, in wrapWithSavedLocale, sees the new
        // value.
        prefs.edit().putString("language_key", lang).commit()

        if (lang == "Default") {
            updateContextLocale(context, getSystemLanguage())
        } else {
            updateContextLocale(context, lang)
        }
    }

    companion object {
        fun updateContextLocale(context: Context, language: String?): Context {

            Log.d("djfhsdfsd", "Update Resources ->  $language")

            val locale = Locale(language)

            // Locale.setDefault is global, so formatting anywhere in the process follows this
            // language too.
            Locale.setDefault(locale)

            val resources: Resources = context.resources
            val config = Configuration(resources.configuration)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // The chosen locale first, then the system's preferred locales
                val localeSet: MutableSet<Locale> = LinkedHashSet()
                // LinkedHashSet keeps insertion order and drops a system locale equal to the
                // chosen one, so the chosen locale stays first with no repeat.
                localeSet.add(locale)

                val list: LocaleList = LocaleList.getDefault()
                for (i in 0 until list.size()) {
                    localeSet.add(list[i])
                }

                config.setLocales(LocaleList( *localeSet.toTypedArray() ) )
                context.createConfigurationContext(config)
            }
            else {
                config.setLocale(locale)
                context.createConfigurationContext(config)
            }
        }


        /**
         * Compares the system language with the first 20 entries of LanguageCodes.codes. If "fr"
         * were among them and were the system language, the result would be "fr"; a language not
         * in those entries gives "en".
         */
        fun getSystemLanguage(): String {

            var toReturn = ""
            for (i in 0 until 20) {

                if (LanguageCodes.codes[i] == Resources.getSystem().configuration.locale
                        .language
                ) {
                    toReturn = Resources.getSystem().configuration.locale
                        .language
                    break
                }
            }
            if (toReturn.isEmpty()) {

                toReturn = "en"
            }

            return toReturn
        }

    }
}
