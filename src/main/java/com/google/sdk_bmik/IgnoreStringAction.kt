/*
 * Shared string callback that discards its argument, for callers needing a no-op.
 */
package com.google.sdk_bmik

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) {
    }

}
