// Stand-in for the Amazon Publisher Services ad SDK, which is not served here: the activity
// that shows its interstitials. No Amazon ad ever loads here, so it is never started.
package com.amazon.aps.ads.activity;

import android.app.Activity;

public class ApsInterstitialActivity extends Activity {
    public static int c;
}
