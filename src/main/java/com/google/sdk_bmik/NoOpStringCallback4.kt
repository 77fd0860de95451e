/*
 * A shared string callback that ignores every value it is given.
 */
package com.google.sdk_bmik

object NoOpStringCallback4 : (String) -> Unit {
    override fun invoke(s: String) {
        // no-op
    }
}
