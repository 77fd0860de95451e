// Stand-in for an internal class of the AppLovin SDK build the app was made with (its consent
// flow; the served applovin-sdk 13.1.0 has no such class): g(owner, uri, dialog, which) is its
// dialog button, which nothing here shows.
package com.applovin.impl.privacy.a;

import android.content.DialogInterface;
import android.net.Uri;

public class c_2 {
    public static void g(c_2 owner, Uri uri, DialogInterface dialog, int which) {
    }
}
