/*
 * Runs UpdateAppChecker on the Default dispatcher, which fills a message and a flag. When it
 * returns true and no other ad is showing, AdsController.checkUpdateApp gets those values. The
 * callback always receives the result.
 */
package com.google.sdk_bmik

import android.app.Activity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showAdsCheckCoroutine(
    controller: AdsController2,
    activity: Activity?,
    callback: ((Boolean) -> Unit)?
) {
    val flag = Ref.BooleanRef()
    val text = Ref.ObjectRef<String>()
    text.element = ""
    val launched = withContext(Dispatchers.Default) {
        UpdateAppChecker(controller, text, flag).checkUpdateApp()
    }
    if (launched && !controller.isAnOtherAdsShowing()) {
        AdsController.checkUpdateApp(activity, flag.element, text.element)
    }
    callback?.invoke(launched)
}
