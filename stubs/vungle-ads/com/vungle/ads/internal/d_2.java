// Stand-in for the Vungle (Liftoff) ad SDK, which is not served here (no ad ever loads): its impression
// tracker, under the short name the code uses; b_2 is the listener told of an impression.
package com.vungle.ads.internal;

import android.view.View;

public class d_2 {
    public interface b_2 {
        void onImpression(View view);
    }
}
