/*
 * Dismisses the holder's popup window once the anchor view leaves its window.
 */
package com.google.sdk_bmik

import android.view.View

class PopupDismissListener(
    private val popupHolder: BannerAdManager,
    private val anchorView: View
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        // Unregisters first so the listener acts only once; dismiss errors are swallowed by
        // runCatching.
        anchorView.removeOnAttachStateChangeListener(this)
        runCatching {
            popupHolder.popupWindow?.dismiss()
        }
    }
}
