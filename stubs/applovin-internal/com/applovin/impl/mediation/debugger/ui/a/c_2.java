// Stand-in for an internal class of the AppLovin SDK build the app was made with (its mediation
// debugger; the served applovin-sdk 13.1.0 has no such class): b(...) and c(...) fill its
// waterfall keywords and ad unit screens and d(...) is an item click there; they never open here.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

public class c_2 {
    public static void b(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, com.applovin.impl.mediation.debugger.ui.d.a_2 item,
            n_2 sdk, MaxDebuggerWaterfallKeywordsActivity activity) {
    }

    public static void c(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, com.applovin.impl.mediation.debugger.ui.d.a_2 item,
            n_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void d(c_2 screen, n_2 sdk, com.applovin.impl.mediation.debugger.b.a.a_2 adUnit,
            com.applovin.impl.mediation.debugger.ui.d.a_2 section, com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
    }
}
