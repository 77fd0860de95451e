package com.google.sdk_bmik

// The names the native loaders hold, or cast, the load and event listeners they are handed by.
// Each is the SDK's AdLoadListener or AdsEventListener, so every listener the controllers pass fits.
typealias BannerRequestListener = AdLoadListener
typealias AdsRequestCallback = AdLoadListener
typealias ExitAdsLoadCallback = AdLoadListener
typealias CachedNativeShowListener = AdLoadListener
typealias ExitAdsEventListener = AdsEventListener

// NativeAdsController's names for its request's tracker, its load and event listeners and the Ad Manager
// native banner's load adapter.
typealias NativeAdsTracker = NativeAdsVisibilityView
typealias NativeAdsLoadListener = DelegatingAdsListener
typealias NativeAdsEventListener = ForwardingNativeAdsCallback
typealias NativeBannerManagerLoadCallback = AdLoadCallbackAdapter

// The Ad Manager holder's names for its load handlers and show outcomes: a floor step reports to
// the chain's listener, the custom and exit loads keep the ad as the normal load does, and a show
// tells its listener failed or loaded.
typealias AdsEntry = AdLoadListener
typealias NativeLoadListener = AdLoadListener
typealias CustomNativeAdLoadedHandler = NativeAdLoadedHandler2
typealias CustomNativeAdLoadTracker = NativeAdLoadTracker
typealias ExitNativeAdLoadTracker = NativeAdLoadTracker
internal typealias ExitNativeAdListener2 = AdFailedAction
internal typealias CachedNativeShowFailed = AdFailedAction
internal typealias WidgetAdFailedCallback = AdFailedAction
internal typealias CachedNativeShowSuccess = AdLoadedNotifier
internal typealias WidgetAdLoadedCallback = AdLoadedNotifier

// The banner holders' names for their priority orders: loaded ads and floors by priority, as the
// SDK's other priority comparators order them.
typealias CollapseAdsComparator = BaseLoadedAdsPriorityComparator
typealias CollapseLoadedComparator = BaseLoadedAdsPriorityComparator
typealias CollapseFloorComparator = BaseLoadedAdsPriorityComparator
typealias CollapseAdsPriorityComparator = BaseLoadedAdsPriorityComparator
typealias LoadedAdsPriorityComparator = BaseLoadedAdsPriorityComparator
typealias ParallelFloorComparator = AdsFloorDetailPriorityComparator
typealias AdsFloorPriorityComparator = AdsFloorDetailPriorityComparator
typealias FloorPriorityComparator = AdsFloorDetailPriorityComparator
typealias SequentialFloorPriorityComparator = AdsFloorDetailPriorityComparator

/** The collapse loader's extra listener: a load listener (a no-op one by default). */
typealias AdsListener = AdLoadListener

// BannerAdManager's names: the collapse show's event and load listeners, and the bid callback a
// collapse preload is handed (a no-op listener by default).
typealias AdsShowListener2 = AdsEventListener
typealias AdsLoadEventListener = AdLoadListener
typealias AdsBidCallback = NoOpAdsLoadListener
typealias AdLoadListenerImpl = AdLoadListener

// The banner controller's and the Ad Manager holder's names for the collapsible preload's event
// forwarder and the listeners that report a shown or failed banner to the request's tracker.
typealias UnitLoadCallback = BannerAdsForwarder
typealias ItemAdsCallback = ForwardingAdsListener
typealias CollapsibleLoadListener = ForwardingAdsListenerB
typealias CollapsibleBannerLoadListener = AdLoadListener

// NativeAdsController's preload: the Ad Manager tracker's event forwarder, and the load listeners
// that tell the app's callback of the preload's outcome.
typealias ScriptActionAdsWrapper = ForwardingAdCallback
typealias AdsCallbackForwarder = NativeAdPreloadListener
typealias AdsListenerHolder = PreloadAdListener
typealias NativeAdCallback = AdLoadListener

// NativeAdPreloader's names: the load listener telling the app's callback, the tracker's event
// forwarder, the preload listener and the bid-config callbacks, per network.
typealias AdsLoadListenerDelegate = NativeAdPreloadListener
typealias AdsLoadForwarder = PreloadAdListener
typealias AdManagerNativeLoadListener = ForwardingAdCallback
typealias AdMobNativeLoadListener = ForwardingAdCallback
typealias AdManagerNativeTracker = ScriptActionAdsItem
typealias AdMobNativeTracker = ActionAdsItem
typealias AdManagerPreloadCallback = NativePreloadCallback
typealias AdMobPreloadCallback = NativePreloadCallback
internal typealias AdManagerBidAdsCallback = NativeGamCustomLoader
typealias AdMobBidAdsCallback = AdMobBannerBidCallback
typealias NativeLoadChain = AdLoadListener

// NativeAdPreloadAction's names: the Ad Manager and MAX trackers, the MAX tracker's event
// forwarder, and the listener telling the MAX preload's callback.
typealias NativeAdsItem = ScriptActionAdsItem
typealias NativeMaxAdsItem = ActionAdsItem
typealias ForwardingMaxAdsCallback = ForwardingAdCallback
typealias MaxLoadCallbackForwarder = NativeAdPreloadListener
