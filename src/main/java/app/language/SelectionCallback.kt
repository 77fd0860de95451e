/*
 * Stores the tapped row's position and name on the activity, where LanguageSelectClickListener
 * later reads them.
 */
package app.language

import weatherforecast.radar.widget.localization.LanguageSelectActivity

class SelectionCallback(private val activity: LanguageSelectActivity) :
    Function2<String, Int, Unit> {
    override fun invoke(model: String, int: Int) {
        activity.savedLanguagePosition = int
        activity.selectedLanguage = model
    }
}
