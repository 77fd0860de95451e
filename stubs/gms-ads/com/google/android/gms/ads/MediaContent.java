// Stand-in for the Google Mobile Ads SDK, which is not served here: a native ad's media.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
