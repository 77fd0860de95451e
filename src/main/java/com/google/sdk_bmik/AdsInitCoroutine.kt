/*
 * Loads cached ads on the IO dispatcher, then sets up the ad configuration.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdsInitCoroutine(
    private val controller: AdsController2,
    private val context: Context,
    private val runnableRef: Ref.ObjectRef<Any?>,
    private val shownRef: Ref.BooleanRef,
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            CacheAdsLoader(context, controller, shownRef, runnableRef).load()
        }
        // Runs only after the cache load returns; a context that is not an Activity is passed as
        // null.
        controller.initAdsConfig(context as? Activity, true)
    }
}
