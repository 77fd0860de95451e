/*
 * A no-argument function that sets the shared flag to true when invoked.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

internal class FlagSetter(
    private val flagRef: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        flagRef.element = true
    }
}
