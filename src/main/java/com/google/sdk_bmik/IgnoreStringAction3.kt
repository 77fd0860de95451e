package com.google.sdk_bmik

/**
 * String callback that ignores its value, for calls that require a callback but need no result.
 */
object IgnoreStringAction3 : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is not used.
    }
}
