// Stand-in for the Google Mobile Ads SDK, which is not served here: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A banner as wide as given, its height scaled from the standard banner and kept in 50..90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = Math.round(width * BANNER.height / (float) BANNER.width);
        return new AdSize(width, Math.max(50, Math.min(90, height)));
    }
}
