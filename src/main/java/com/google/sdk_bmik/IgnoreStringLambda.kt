/*
 * A shared (String) -> Unit that accepts any string and does nothing with it.
 */
package com.google.sdk_bmik

object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
