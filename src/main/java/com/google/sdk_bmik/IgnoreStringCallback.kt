package com.google.sdk_bmik

import kotlin.jvm.functions.Function1

/**
 * A result callback that accepts a string and discards it.
 */
object IgnoreStringCallback : Function1<String, Unit> {
    override fun invoke(p0: String) {}
}
