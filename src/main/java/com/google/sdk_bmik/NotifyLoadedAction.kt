/*
 * Function object that reports a successful load to the listener, always passing false for
 * showByAdmob.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as FailableLoader
import com.google.sdk_bmik.AdLoadListener

class NotifyLoadedAction(listener: FailableLoader) : () -> Unit {

    val listener: AdLoadListener = listener

    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
