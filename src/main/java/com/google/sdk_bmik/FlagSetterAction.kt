/*
 * Callback that sets the shared BooleanRef to true when invoked.
 */
package com.google.sdk_bmik

class FlagSetterAction(private val flag: kotlin.jvm.internal.Ref.BooleanRef) : Function0<Unit> {
    override fun invoke() {
        flag.element = true
    }
}
