/*
 * Accepts a string and ignores it, so it fits wherever a (String) -> Unit is required.
 */
package com.google.sdk_bmik

object NoOpStringConsumer3 : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
