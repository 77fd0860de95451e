// Stand-in for the IAB Open Measurement SDK copy inside the Chartboost ad SDK (neither is served
// here): the task that loads a script URL into the ad's WebView on its own thread.
package webview

import android.webkit.WebView

class LoadUrlTask(private val webView: WebView, private val url: String) : Runnable {
    override fun run() = webView.loadUrl(url)
}
