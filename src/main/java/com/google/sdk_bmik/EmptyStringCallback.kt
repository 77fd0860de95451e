/*
 * A string callback that discards its input, for places that require a handler.
 */
package com.google.sdk_bmik

object EmptyStringCallback : (String) -> Unit {
    override fun invoke(message: String) = Unit
}
