// Stand-in for an internal class of the AppLovin SDK build the app was made with (its mediation
// debugger; the served applovin-sdk 13.1.0 has no such class): its waterfalls screen; a(...) is
// an item click there, and that screen never opens here.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.ui.d.a_2;
import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.n_2;
import java.util.List;

public class d_2 {
    public static void a(d_2 screen, List<?> list, n_2 sdk, a_2 section, c_2 item) {
    }
}
