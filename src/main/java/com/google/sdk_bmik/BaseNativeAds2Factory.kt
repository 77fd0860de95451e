/*
 * Function0 that returns a new AdsManager, under its alias, on each call.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsManager as BaseNativeAds2

object BaseNativeAds2Factory : Function0<BaseNativeAds2> {
    override fun invoke(): BaseNativeAds2 {
        return BaseNativeAds2()
    }
}
