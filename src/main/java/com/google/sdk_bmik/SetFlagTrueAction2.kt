/*
 * A callback that sets the shared Ref.BooleanRef to true when invoked.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class SetFlagTrueAction2(val flag: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        flag.element = true
    }
}
