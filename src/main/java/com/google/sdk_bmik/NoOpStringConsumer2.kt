/*
 * A shared string callback that ignores its argument.
 */
package com.google.sdk_bmik

object NoOpStringConsumer2 : (String) -> Unit {
    override fun invoke(it: String) {}   // nothing
}
