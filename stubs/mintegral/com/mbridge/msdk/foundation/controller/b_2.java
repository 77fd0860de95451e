// Stand-in for the Mintegral ad SDK, which is not served here: its holder of
// the app context, under the short names the code uses (d() the holder, g() the context). The SDK
// is never started here, so it holds no context: g() is null.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 d() {
        return INSTANCE;
    }

    public Context g() {
        return null;
    }
}
