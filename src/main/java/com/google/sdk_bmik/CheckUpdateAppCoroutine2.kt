/*
 * Checks for an app update after a fixed 3-second wait and runs the check on the Default
 * dispatcher. The check fills two Refs, the dialog flag and the release notes, which are then
 * handed to AdsController.checkUpdateApp. That dialog call happens only if the check returns true
 * and no other ad is showing. onResult receives the check's result in every case.
 */
package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class CheckUpdateAppCoroutine2(
    private val coreController: CoreController,
    private val activity: Activity?,
    private val onResult: ((Boolean) -> Unit)?
) {
    suspend fun run() {
        delay(3000)

        val showDialogHolder = Ref.BooleanRef()
        val releaseNotesHolder = Ref.ObjectRef<String?>().apply { element = "" }

        val result = withContext(Dispatchers.Default) {
            val task = checkUpdateAppCoroutine(
                coreController,
                releaseNotesHolder,
                showDialogHolder,
                activity
            )
            task
        }

        val showDialog = result

        // If another ad is showing, this waits 2 seconds once and checks again. If the ad is still
        // showing, the dialog is skipped, but onResult still gets true.
        if (coreController.isAnOtherAdsShowing()) {
            delay(2000)
        }
        if (showDialog && !coreController.isAnOtherAdsShowing()) {
            AppLogger.logDebugIfEnabled("CoreController_ checkUpdateApp show dialog")
            AdsController.checkUpdateApp(
                activity,
                showDialogHolder.element,
                releaseNotesHolder.element
            )
        }
        onResult?.invoke(showDialog)

    }
}
