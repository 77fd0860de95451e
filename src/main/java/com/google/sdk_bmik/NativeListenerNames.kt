package com.google.sdk_bmik

// The names the native loaders hold, or cast, the load and event listeners they are handed by.
// Each is the SDK's AdLoadListener or AdsEventListener, so every listener the controllers pass fits.
typealias BannerRequestListener = AdLoadListener
typealias AdsRequestCallback = AdLoadListener
typealias ExitAdsLoadCallback = AdLoadListener
typealias CachedNativeShowListener = AdLoadListener
typealias ExitAdsEventListener = AdsEventListener

// NativeAdsController's names for its request's tracker, its load listener and the Ad Manager
// native banner's load adapter.
typealias NativeAdsTracker = NativeAdsVisibilityView
typealias NativeAdsLoadListener = DelegatingAdsListener
typealias NativeBannerManagerLoadCallback = AdLoadCallbackAdapter
