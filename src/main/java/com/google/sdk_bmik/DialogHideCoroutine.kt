/*
 * Suspends for 3000 ms, then dismisses the given loading dialog.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.dialogs.SDKDialogLoading
import kotlinx.coroutines.delay

suspend fun hideLoadingDialog(loadingDialog: SDKDialogLoading) {
    delay(3000)
    loadingDialog.dismissSafely()
}
