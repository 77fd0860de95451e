package ads.core

import com.google.sdk_bmik.NotificationHelper

/**
 * Process-wide switches of the SDK: `isInitialized` once the app has set the SDK up,
 * `enableShowAds` lets the open ad show when the app comes to the foreground, and
 * `useCustomPaidEvent` is the SDK's paid-event switch (NotificationHelper.handleEnabled).
 */
object SdkFlags {
    @JvmField
    var isInitialized = false

    @JvmField
    var enableShowAds = true

    val useCustomPaidEvent: Boolean get() = NotificationHelper.handleEnabled
}
