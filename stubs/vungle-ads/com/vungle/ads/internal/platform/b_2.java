// Stand-in for the Vungle (Liftoff) ad SDK, which is not served here (no ad ever loads): its device
// platform, under the short name the code uses; b(platform, info) keeps the app set id it is
// handed.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class b_2 {
    public String appSetId;

    public static void b(b_2 platform, AppSetIdInfo info) {
        platform.appSetId = info.getId();
    }
}
