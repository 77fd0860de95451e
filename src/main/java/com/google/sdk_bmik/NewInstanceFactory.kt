/*
 * Singleton zero-argument factory; each invoke returns a new LoadedAdsWrapper.
 */
package com.google.sdk_bmik

object NewInstanceFactory : () -> LoadedAdsWrapper {
    override fun invoke(): LoadedAdsWrapper = LoadedAdsWrapper()
}
