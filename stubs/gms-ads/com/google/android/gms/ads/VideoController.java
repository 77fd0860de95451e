// Stand-in for the Google Mobile Ads SDK, which is not served here: the controller of a
// native ad's video. With no ad network no native ad, and so no video, ever loads.
package com.google.android.gms.ads;

public abstract class VideoController {
    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {
    }
}
