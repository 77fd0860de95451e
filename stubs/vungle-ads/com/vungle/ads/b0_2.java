// Stand-in for the Vungle (Liftoff) ad SDK, which is not served here (no ad ever loads): an ad, under
// the short name the code uses; d(ad, view) reports its impression and c(ad, view) and e(ad, view)
// its clicks, which no ad here makes.
package com.vungle.ads;

import android.view.View;

public class b0_2 {
    public static void d(b0_2 ad, View view) {
    }

    public static void c(b0_2 ad, View view) {
    }

    public static void e(b0_2 ad, View view) {
    }
}
