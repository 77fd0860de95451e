package webclient

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import weatherforecast.radar.widget.radarmap.RadarMapActivity

/**
 * The radar map's web client: the map's own http(s) pages load in the screen's WebView; a link to
 * anything else (a store or an app) goes to the app that handles it, when the device has one.
 */
class RadarWebViewClient(private val activity: RadarMapActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.scheme == "http" || url.scheme == "https") {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, url)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
        return true
    }
}
