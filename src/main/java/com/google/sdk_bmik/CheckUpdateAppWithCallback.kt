package com.google.sdk_bmik

import update.UpdateCallback

/**
 * The update check of CoreController.checkUpdateApp(willOpenCallback): the same check and dialog as
 * the automatic one, on the current activity, and the callback hears whether the dialog opens.
 */
internal suspend fun checkUpdateAppWithCallback(willOpenCallback: UpdateCallback?, controller: CoreController) {
    showAdsCheckCoroutine(controller, null) { willOpen -> willOpenCallback?.onResult(willOpen) }
}
