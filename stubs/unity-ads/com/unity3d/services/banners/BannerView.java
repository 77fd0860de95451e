// Stand-in for the Unity Ads SDK, which is not served here (no ad ever loads): a banner
// view: a plain FrameLayout that shows nothing; a(view), the task the code posts for it, has no
// ad to act on.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }

    public static void a(BannerView view) {
    }
}
