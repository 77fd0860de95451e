package app.language

/**
 * The codes of the 20 languages the app offers, in the order of the language list after its
 * "Default" row. db is the same list, read where the device language is looked up.
 */
object LanguageCodes {
    val codes = arrayOf(
        "en", "ar", "bn", "zh", "fr", "de", "hi", "in", "it", "ms",
        "nl", "ru", "ko", "es", "tr", "uk", "pt", "th", "ja", "vi"
    )
    val db = codes
}
