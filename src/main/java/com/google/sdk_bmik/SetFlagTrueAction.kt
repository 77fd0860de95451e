/*
 * Function that sets the shared boolean reference to true, letting the caller check afterwards
 * whether it was invoked.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class SetFlagTrueAction(private val flagRef: Ref.BooleanRef) : Function0<Unit> {
    override fun invoke() {
        flagRef.element = true
    }

}
