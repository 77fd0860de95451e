package ads.core

/**
 * Process-wide switches of the SDK: `isInitialized` once the app has set the SDK up,
 * `enableShowAds` lets the open ad show when the app comes to the foreground, and
 * `useCustomPaidEvent` sends paid-ad events under the SDK's own event name.
 */
object SdkFlags {
    @JvmField
    var isInitialized = false

    @JvmField
    var enableShowAds = true

    @JvmField
    var useCustomPaidEvent = false
}
