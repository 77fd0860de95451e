/*
 * Keeps the loading dialog up for 500 ms, then closes it with dismissSafely.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.dialogs.SDKDialogLoading
import kotlinx.coroutines.delay

internal suspend fun dismissLoadingCoroutine(dialog: SDKDialogLoading) {
    delay(500)
    dialog.dismissSafely()
}
