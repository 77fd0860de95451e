package com.google.sdk_bmik

import com.google.android.gms.ads.VideoController

/** The native ad video's lifecycle callbacks; the video plays as the ad view runs it. */
class VideoLifecycleListener : VideoController.VideoLifecycleCallbacks()

/** The exit ad's video lifecycle: the same callbacks. */
typealias VideoLifecycleListener2 = VideoLifecycleListener
