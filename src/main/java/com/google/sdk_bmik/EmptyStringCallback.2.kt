package com.google.sdk_bmik

/**
 * A shared no-op for callers that require a (String) -> Unit.
 */
object EmptyStringCallback : (String) -> Unit {

    override fun invoke(it: String) {
        // Ignores the given string
    }
}
