// Stand-in for an internal class of the AppLovin SDK build the app was made with (the served
// applovin-sdk 13.1.0 has no such class): a_2 is its activity-created callback, which the app's
// dispatchers implement for screens of that SDK that never open here.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b_2 {
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
