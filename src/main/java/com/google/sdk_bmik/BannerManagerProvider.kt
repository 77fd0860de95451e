package com.google.sdk_bmik

object BannerManagerProvider : () -> BannerAdManager {

    override fun invoke(): BannerAdManager {
        // Lazily creates the shared BannerAdManager instance under its lock
        synchronized(BannerAdManager.lock) {
            var instance = BannerAdManager.instance
            // The instance is created once. Every later call gets the same one under the lock.
            if (instance == null) {
                instance = BannerAdManager()
                BannerAdManager.instance = instance
            }
            return instance
        }
    }
}
