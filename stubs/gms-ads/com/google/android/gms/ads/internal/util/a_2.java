// Stand-in for the Google Mobile Ads SDK, which is not served here: the SDK's window
// helper under the short name the code calls (a_2.k). On API 28 and later it lets the window draw
// into the display cutout on the short edges, as a full-screen page needs.
package com.google.android.gms.ads.internal.util;

import android.view.WindowManager;

public final class a_2 {
    private a_2() {
    }

    public static void k(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
