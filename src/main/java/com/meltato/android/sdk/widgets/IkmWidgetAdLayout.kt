package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * Holds the asset views of a custom native layout. Each slot stays null until assigned.
 */
class IkmWidgetAdLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var titleView: TextView? = null
    var iconView: ImageView? = null
    var mediaView: IkmWidgetMediaView? = null
    var bodyView: TextView? = null
    var callToActionView: TextView? = null
}
