// Stand-in for the Google Mobile Ads SDK, which is not served here: the AdMob banner
// view (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
