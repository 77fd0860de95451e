package com.google.sdk_bmik

/**
 * This is a shared no-op for places that require a (String) -> Unit callback.
 */
object IgnoreStringAction2 : (String) -> Unit {
    // Accepts the string and does nothing with it.
    override fun invoke(value: String) {
    }
}
