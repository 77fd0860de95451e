// Stand-in for the Google Mobile Ads SDK, which is not served here: the video options
// of a native ad request. No network reads them, so the builder keeps nothing.
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
