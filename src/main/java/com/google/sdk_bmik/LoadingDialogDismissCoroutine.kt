/*
 * Closes the loading dialog two seconds later, unless it has no context.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.dialogs.SDKDialogLoading
import kotlinx.coroutines.delay

internal class LoadingDialogDismissCoroutine(
    private val dialog: SDKDialogLoading,
) {

    suspend fun run() {
        if (dialog.context == null) {
            return
        }
        // If the coroutine is cancelled during this wait, the dialog stays open.
        delay(2000L)
        SDKDialogLoading.INITIAL_VALUE
        dialog.dismissSafely()
    }
}
