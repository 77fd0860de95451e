package callbacks

/** Told how CoreController.fetchNewRemoteConfigData ended: the new config loaded, or the fetch failed. */
interface FetchCallback {
    fun onSuccess()

    fun onFailed()
}
