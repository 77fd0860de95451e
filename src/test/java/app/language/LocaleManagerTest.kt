/*
 * Checks which language LocaleManager gives a wrapped context under different device qualifiers. A
 * saved code such as "fr" wins. A saved "Default" falls back to the device language, and a device
 * language the app does not offer falls back to English. The JVM default locale is restored after
 * each test so that one test's locale does not reach the next.
 */
package app.language

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The app's language, and every screen's context: saved choice or device language. */
@RunWith(RobolectricTestRunner::class)
class LocaleManagerTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * Reads the first locale of the context's configuration, the one that resource lookups resolve
     * against.
     */
    private fun language(context: Context) = context.resources.configuration.locales[0].language

    @Test
    @Config(qualifiers = "de")
    fun savedLanguageWinsAndDefaultFollowsAnOfferedDeviceLanguage() {
        val app = RuntimeEnvironment.getApplication()
        val manager = LocaleManager(app)
        manager.saveLanguage(app, "fr")
        assertEquals("fr", language(manager.wrapWithSavedLocale(app)))
        // "Default" drops the saved choice, so the "de" qualifier of the device shows through.
        manager.saveLanguage(app, "Default")
        assertEquals("de", language(manager.wrapWithSavedLocale(app)))
    }

    @Test
    @Config(qualifiers = "sv")
    fun aDeviceLanguageTheAppDoesNotOfferFallsBackToEnglish() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("en", LocaleManager.getSystemLanguage())
        assertEquals("en", language(LocaleManager(app).wrapWithSavedLocale(app)))
    }
}
