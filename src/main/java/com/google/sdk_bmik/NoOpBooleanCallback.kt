/*
 * Boolean callback that does nothing with its argument when invoked.
 */
package com.google.sdk_bmik

object NoOpBooleanCallback : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {}
}
