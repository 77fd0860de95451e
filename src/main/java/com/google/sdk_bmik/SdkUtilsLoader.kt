/*
 * Builds a coroutine block that loads activity data through IkmSdkUtils into a shared Ref holder
 * and returns any failure as a Result.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

fun loadSdkUtils(holder: Ref.ObjectRef<Any?>, activity: Activity): suspend CoroutineScope.() -> Result<Unit> = {
    runCatching { holder.element = IkmSdkUtils.loadActivityData(activity) }
}
