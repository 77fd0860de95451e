/*
 * Shared no-op for slots that need a (Boolean) -> Unit callback.
 */
package com.google.sdk_bmik

internal object BooleanIgnoreAction : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
    }
}
