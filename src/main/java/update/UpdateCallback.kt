package update

/**
 * Told, after the update check, whether the update dialog opens: true when the update config asks
 * for a newer version than the installed one.
 */
fun interface UpdateCallback {
    fun onResult(willOpen: Boolean)
}
