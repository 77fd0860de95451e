// Stand-in for an internal class of the AppLovin SDK build the app was made with (its mediation
// debugger; the served applovin-sdk 13.1.0 has no such class): its waterfall keywords screen,
// which never opens here.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerWaterfallKeywordsActivity extends Activity {
}
