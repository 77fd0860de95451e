/*
 * Calls the stored listener's onAdLoaded(false) each time it is invoked.
 */
package com.google.sdk_bmik

class AdLoadedNotifier2(val callback: AdLoadListener) : Function0<Unit> {
    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
