// Stand-in for an internal class of the AppLovin SDK build the app was made with (its full-screen
// ad presenter; the served applovin-sdk 13.1.0 has no such class): v(owner, activity, sdk, view) is
// its view click, which nothing here makes.
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.view.View;
import com.applovin.impl.sdk.n_2;

public class d_2 {
    public static void v(d_2 owner, Activity activity, n_2 sdk, View view) {
    }
}
