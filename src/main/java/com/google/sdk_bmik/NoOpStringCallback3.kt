package com.google.sdk_bmik

/** Callback that ignores its string argument. */
object NoOpStringCallback3 : (String) -> Unit {

    /**
     * Does nothing, for callers needing a (String) -> Unit.
     */
    override fun invoke(it: String) {
    }
}
