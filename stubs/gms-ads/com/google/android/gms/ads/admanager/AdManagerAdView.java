// Stand-in for the Google Mobile Ads SDK, which is not served here: the Ad Manager
// banner view (see BaseAdView).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context, null);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
