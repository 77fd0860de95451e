package v3

/**
 * The app's own loading screen for a full ad, handed to CoreController.fullAdsShow. While one is
 * given the SDK leaves its loading dialog alone (FullAdsShowCoroutine, ShowAdsCallbackAdapter,
 * ShowFullAdsCoroutine, where it is also named AdsShowable and LoadingDialog).
 */
interface ShowLoadingCallback
