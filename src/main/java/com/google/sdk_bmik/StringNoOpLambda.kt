/*
 * A callback that accepts a string and does nothing with it.
 */
package com.google.sdk_bmik

object StringNoOpLambda : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
