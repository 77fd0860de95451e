/*
 * Adapts show events for a listener. On show, dismiss and show failure it hides the controller's
 * loading only when no showable was supplied, then forwards the event. Dismiss and failure also
 * clear the shared pending reference before forwarding, and ready events pass straight through.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import listeners.AdsResultCallback as AdsEventCallback
import listeners.AdsResultCallback
import v3.ShowLoadingCallback as AdsShowable
import ads.core.CoreController as AdsRuntime

internal class ShowAdsCallbackAdapter(
    private val ad: AdsShowable?,
    private val adsController: AdsRuntime,
    private val listener: AdsResultCallback?,
    private val pendingRef: Ref.ObjectRef<Any?>
) : AdsEventCallback() {
    override fun onAdsShowed(adsType: Int, adsFormat: String) {
        if (ad == null) {
            adsController.hideLoading()
        } else {
            runCatching {
            }
        }
        listener?.onAdsShowed(adsType, adsFormat)
    }

    override fun onAdReady(adsState: Int) {
        listener?.onAdReady(adsState)
    }

    override fun onAdsDismiss() {
        if (ad == null) {
            adsController.hideLoading()
        } else {
            runCatching {
            }
        }
        // Cleared before the listener runs, so the listener sees no pending value.
        pendingRef.element = null
        listener?.onAdsDismiss()
    }

    override fun onAdsShowFail(error: Int) {
        if (ad == null) {
            adsController.hideLoading()
        } else {
            runCatching {
            }
        }
        pendingRef.element = null
        listener?.onAdsShowFail(error)
    }
}
