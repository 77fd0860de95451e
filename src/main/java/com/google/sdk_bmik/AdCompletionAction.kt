/*
 * Runs the optional onFinish callback when invoked; nothing happens when it is null.
 */
package com.google.sdk_bmik

import ads.core.CoreController

internal class AdCompletionAction(
    private val onFinish: Function0<Unit>?,
    private val controller: CoreController
) : Function0<Unit> {
    override fun invoke() {
        onFinish?.invoke()
    }
}
