/*
 * Callback that takes a message string and does nothing with it.
 */
package com.google.sdk_bmik

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(message: String) = Unit
}
