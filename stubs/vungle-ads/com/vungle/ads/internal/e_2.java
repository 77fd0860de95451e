// Stand-in for the Vungle (Liftoff) ad SDK, which is not served here (no ad ever loads): the
// internal step d(context, placement, owner, ad, lazy part) under the short name the code uses;
// with no Vungle ad here it has nothing to act on.
package com.vungle.ads.internal;

import android.content.Context;
import com.vungle.ads.w_2;

public class e_2 {
    public static void d(Context context, String placementId, e_2 owner, w_2 ad, kotlin.Lazy<?> part) {
    }
}
