package bannerads

import app.banner.ads.BannerAdsListener

/** A native ad shown in the screen's own layout: its result goes to the ad view's listener. */
class CustomNativeAdsCallback(callback: BannerAdsListener?) : NativeAdsCallback(callback)
