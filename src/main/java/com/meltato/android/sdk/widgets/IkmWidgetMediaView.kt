package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meltato.android.sdk.model.dto.AdsName
import com.google.android.gms.ads.nativead.MediaView

class IkmWidgetMediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * AD_MOB replaces the children with a new MediaView on each call and returns it. AD_MAX uses
     * this view directly, and other networks get null.
     */
    fun prepareAdView(adsName: AdsName): FrameLayout? {
        return when (adsName) {
            AdsName.AD_MOB -> {
                val adView = MediaView(context)
                removeAllViews()
                addView(adView)
                adView
            }
            AdsName.AD_MAX -> this
            else -> null
        }
    }

    /** The native loaders' name for [prepareAdView]. */
    fun getAdMediaView(adsName: AdsName): FrameLayout? = prepareAdView(adsName)
}
