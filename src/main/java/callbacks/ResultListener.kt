package callbacks

/** Told whether a request ended well or not; the main screen's empty listener extends it. */
abstract class ResultListener {
    abstract fun onSuccess()

    abstract fun onFailure()
}
