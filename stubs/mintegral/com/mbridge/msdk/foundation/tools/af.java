// Stand-in for the Mintegral ad SDK, which is not served here: its unit
// helper, under the short names the code uses: b(context, dp) is dp in whole px, by the context's
// screen density or, with no context, the system's.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;
import android.content.res.Resources;

public final class af {
    private af() {
    }

    public static int b(Context context, float dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
