/*
 * Reads a value for an activity through IkmSdkUtils.fetchValue and stores it in a shared string
 * reference. Any exception thrown is returned as a failed Result instead of propagating.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Ref

class SdkUtilsFetchCoroutine(
    private val resultRef: Ref.ObjectRef<String>,
    private val activity: Activity
) {
    fun fetch(): Result<Unit> =
        kotlin.runCatching {
            resultRef.element = IkmSdkUtils.fetchValue(activity)
        }
}
