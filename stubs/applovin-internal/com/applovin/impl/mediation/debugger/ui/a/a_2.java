// Stand-in for an internal class of the AppLovin SDK build the app was made with (its mediation
// debugger; the served applovin-sdk 13.1.0 has no such class): b(...) fills its ad unit screen and
// d(...) is an item click there; that screen never opens here.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.b.a.b_2;
import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class a_2 {
    public static void b(c_2 item, com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, b_2 network, n_2 sdk,
            MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void d(a_2 screen, n_2 sdk, com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, b_2 network,
            com.applovin.impl.mediation.debugger.ui.d.a_2 section, c_2 item) {
    }
}
