package com.google.sdk_bmik

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/**
 * Holds a MAX native ad loader together with the ad it loaded.
 *
 * @property loader MaxNativeAdLoader instance used to load the native ad
 * @property adData the MaxAd instance returned by the loader
 */
data class NativeMaxAdHolder(val loader: MaxNativeAdLoader, val adData: MaxAd) {
    /** The name the show paths render through. */
    val nativeAdLoader: MaxNativeAdLoader
        get() = loader


    /**
     * Equality and hash use only loader and adData, in that order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeMaxAdHolder) return false

        if (loader != other.loader) return false
        if (adData != other.adData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loader.hashCode()
        result = 31 * result + adData.hashCode()
        return result
    }

    /**
     * Logged under the IkObjectNativeMax label, not the class name.
     */
    override fun toString(): String {
        return "IkObjectNativeMax(loader=$loader, adData=$adData)"
    }
}
