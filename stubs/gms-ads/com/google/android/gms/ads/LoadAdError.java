// Stand-in for the Google Mobile Ads SDK, which is not served here: the error a load
// reports. With no ad network here every load ends with NO_FILL ("No fill", code 3).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill", "com.google.android.gms.ads");
    }
}
