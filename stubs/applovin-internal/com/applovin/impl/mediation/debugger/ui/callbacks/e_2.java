// Stand-in for an internal class of the AppLovin SDK build the app was made with (its mediation
// debugger; the served applovin-sdk 13.1.0 has no such class): b(owner, view) is its view click,
// which nothing here makes.
package com.applovin.impl.mediation.debugger.ui.callbacks;

import android.view.View;

public class e_2 {
    public static void b(e_2 owner, View view) {
    }
}
