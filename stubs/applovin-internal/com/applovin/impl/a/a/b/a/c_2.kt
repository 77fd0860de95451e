// Stand-in for an internal class of the AppLovin SDK build the app was made with (the served
// applovin-sdk 13.1.0 has no such class): a(owner, view) is its view click, which nothing here makes.
// Kotlin, since javac rejects this package beside the SDK's class com.applovin.impl.a.
package com.applovin.impl.a.a.b.a

import android.view.View

class c_2 {
    companion object {
        @JvmStatic
        fun a(owner: c_2?, view: View?) {
        }
    }
}
