/*
 * Wraps one native-ad reload as a Runnable that picks between two reloader entry points taking the
 * same twelve values in different orders. Each public constructor lists its parameters in the
 * order its reloader expects and fixes mode, so run only forwards the stored fields. Because the
 * primary constructor is private, mode is always 0 or 1.
 */
package ads

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.google.sdk_bmik.NativeAdsController as AdsController
import com.google.sdk_bmik.AdsEventListener
import com.google.sdk_bmik.NativeAdsReloader
import com.google.sdk_bmik.NativeAdReloader3

// The constructor that was used decides which reloader runs.
class AdShowTask private constructor(
    val mode: Int,
    val tag: String,
    val container: ViewGroup,
    val adsController: AdsController,
    val context: Context,
    val placement: String,
    val flag: Boolean,
    val layoutType: AdsLayoutType,
    val adsDetail: AdsDetail,
    val listener: AdsEventListener,
    val callback: StringCallback,
    val adRef: Ref.ObjectRef<Runnable>,
    val stateRef: Ref.LongRef
) : Runnable {

    /**
     * Sets mode 1, so run calls NativeAdReloader3.reloadAd; the parameters follow that call's
     * argument order.
     */
    constructor(
        tag: String,
        container: ViewGroup,
        adsController: AdsController,
        context: Context,
        placement: String,
        flag: Boolean,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        listener: AdsEventListener,
        callback: StringCallback,
        adRef: Ref.ObjectRef<Runnable>,
        stateRef: Ref.LongRef
    ) : this(1, tag, container, adsController, context, placement, flag, layoutType, adsDetail, listener, callback, adRef, stateRef)

    /**
     * Sets mode 0 for NativeAdsReloader.reloadAd; adsController comes before container, and
     * stateRef and adRef come before context, matching that call.
     */
    constructor(
        tag: String,
        adsController: AdsController,
        container: ViewGroup,
        stateRef: Ref.LongRef,
        adRef: Ref.ObjectRef<Runnable>,
        context: Context,
        placement: String,
        flag: Boolean,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        listener: AdsEventListener,
        callback: StringCallback
    ) : this(0, tag, container, adsController, context, placement, flag, layoutType, adsDetail, listener, callback, adRef, stateRef)

    override fun run() {
        when (mode) {
            // adRef and stateRef are passed as the same holder objects, so values either reloader
            // stores in them reach the code that created this task.
            0 -> NativeAdsReloader.reloadAd(tag, adsController, container, stateRef, adRef, context, placement, flag, layoutType, adsDetail, listener, callback)
            else -> NativeAdReloader3.reloadAd(tag, container, adsController, context, placement, flag, layoutType, adsDetail, listener, callback, adRef, stateRef)
        }
    }
}

/** The reloaders' show callback. */
typealias StringCallback = (BaseLoadedAdsDto?) -> Unit
