/*
 * A shared, stateless string callback that ignores every value passed to it.
 */
package com.google.sdk_bmik

internal object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {}
}
