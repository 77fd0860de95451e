// Stand-in for an internal class of the AppLovin SDK build the app was made with (the served
// applovin-sdk 13.1.0 has no such class): e(owner, view) is its view click, and f(owner, ...) its
// layout callback that removes itself from the view tree observer, which nothing here makes.
// Kotlin, since javac rejects this package beside the SDK's class com.applovin.impl.a.
package com.applovin.impl.a.a

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class a_2 {
    companion object {
        @JvmStatic
        fun e(owner: a_2?, view: View?) {
        }

        @JvmStatic
        fun f(owner: a_2?, container: FrameLayout?, view: View?, observer: ViewTreeObserver?, listener: ViewTreeObserver.OnGlobalLayoutListener?) {
            if (observer != null && observer.isAlive) observer.removeOnGlobalLayoutListener(listener)
        }
    }
}
