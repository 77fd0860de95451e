package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.meltato.android.sdk.R
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Full-screen AdMob native layout wrapper. The layout is inflated once, in the constructor.
 */
class NativeAdmobFullScreenView : FrameLayout {

    /**
     * inflate with attachToRoot true returns the root, so this is the view itself and lookups
     * cover the whole inflated tree.
     */
    private val contentView: View?

    val adVideoController: VideoController?
        get() = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        contentView = LayoutInflater.from(context).inflate(
            R.layout.ikmsdk_mediation_admob_native_fullscreen,
            this,
            true
        )
        val admobAdView = contentView?.findViewById<NativeAdView>(R.id.ikmsdk_ad_view_full_admob)
    }

    /**
     * These styling setters swallow failures such as a missing resource or view, leaving the
     * target unchanged.
     */
    fun setActionButtonBackground(
        @DrawableRes backgroundRes: Int
    ) {
        context?.let { ctx ->
            runCatching {
                contentView?.findViewById<TextView>(R.id.ikm_sdk_ad_cta)?.background =
                    ContextCompat.getDrawable(ctx, backgroundRes)
            }
        }
    }

    fun setActionButtonTextColor(@ColorRes color: Int) {
        context?.let { ctx ->
            runCatching {
                contentView?.findViewById<TextView>(R.id.ikm_sdk_ad_cta)
                    ?.setTextColor(ContextCompat.getColor(ctx, color))
            }
        }
    }

    fun setTitleTextColor(@ColorRes color: Int) {
        context?.let { ctx ->
            runCatching {
                contentView?.findViewById<TextView>(
                    R.id.ikm_sdk_ad_headline
                )?.setTextColor(ContextCompat.getColor(ctx, color))
            }
        }
    }
}
