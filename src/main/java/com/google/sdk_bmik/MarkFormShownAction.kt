/*
 * Marks the form as shown by setting formShownRef to true.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class MarkFormShownAction(
    val formShownRef: Ref.BooleanRef
) : () -> Unit {

    override fun invoke() {
        formShownRef.element = true
    }
}
