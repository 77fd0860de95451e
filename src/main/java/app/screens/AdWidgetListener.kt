/*
 * Shows the ad view in adViewRef when ads load and sets it GONE on failure, freeing its layout
 * space; a null element is skipped.
 */
package app.screens

import android.view.View
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlin.jvm.internal.Ref

class AdWidgetListener(
    val adViewRef: Ref.ObjectRef<IkmWidgetAdView>
) : v3.AdLoadCallback() {
      override fun onAdsLoadFail() {
            super.onAdsLoadFail()
          adViewRef.element?.visibility = View.GONE
        }
        override fun onAdsLoaded() {
            super.onAdsLoaded()
          adViewRef.element?.visibility = View.VISIBLE
        }
    }
