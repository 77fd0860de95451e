/*
 * Shared stateless no-argument callback whose invoke does nothing.
 */
package com.google.sdk_bmik

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
