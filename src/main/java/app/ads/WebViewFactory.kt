/*
 * Creates a new WebView2 from the given context on every call.
 */
package app.ads

import android.content.Context
import kotlin.jvm.functions.Function1

object WebViewFactory : Function1<Context, WebView2> {
    override fun invoke(context: Context): WebView2 {
        return WebView2(context)
    }
}
