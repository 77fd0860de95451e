/*
 * Opens a map page in a WebView at the latitude and longitude passed in the launching intent, plus
 * a banner ad container. onCreate checks that each required child view exists, builds the binding,
 * requests the banner from CoreController, then configures and loads the WebView. A missing view
 * ends onCreate with a NullPointerException. The ad callbacks and onDestroy share the nullable
 * binding, so a callback arriving after onDestroy changes nothing.
 */
package weatherforecast.radar.widget.radarmap

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import v3.AdLoadCallback
import ads.core.CoreController
import views.ViewFinder as ViewLookup
import app.ui.binding.WebViewBinding
import app.screens.setStatusBarColor
import webclient.RadarWebViewClient
import weatherforecast.radar.widget.MainApplication
import weatherforecast.radar.widget.R

class RadarMapActivity : AppCompatActivity() {
    private var binding: WebViewBinding? = null
    private val adPlacement: String = "radarmap_screen_bottom"
    private val adPlacementKey: String = "radarmap_screen_bottom"
    var webView: WebView? = null
    /**
     * Runs before onCreate, so resources inflated there come from the context returned by
     * wrapWithSavedLocale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558445, null, false)
        // Look up the required child views; the id of the first missing one is reported
        var id = 2131362656
        // Each lookup runs only if the previous one found its view; if the WebView is absent, id
        // still holds 2131363582 when control reaches the throw.
        val layout = ViewLookup.findChildViewById(2131362656, view) as ConstraintLayout?
        if (layout != null) {
            id = 2131362683
            val divider = ViewLookup.findChildViewById(2131362683, view)
            if (divider != null) {
                id = 2131363582
                val mapWebView = ViewLookup.findChildViewById(2131363582, view) as WebView?
                if (mapWebView != null) {
                    val root = view as ConstraintLayout
                    this.binding = WebViewBinding(root, layout, divider, mapWebView)
                    setContentView(root)
                    // The divider view, cast with as?, is the banner's container; a divider that
                    // is not a ViewGroup is passed as null.
                    CoreController.instanceHolder.getInstance().handleShowBannerAds(
                        this,
                        this@RadarMapActivity.binding?.divider as? ViewGroup,
                        adPlacement,
                        adPlacementKey,
                        object : AdLoadCallback() {
                            override fun onAdsLoaded() {
                                super.onAdsLoaded()
                                this@RadarMapActivity.binding?.divider?.visibility = View.VISIBLE
                            }

                            override fun onAdsLoadFail() {
                                super.onAdsLoadFail()
                                this@RadarMapActivity.binding?.divider?.visibility = View.GONE
                            }


                        })
                    // Without an intent nothing is configured or loaded, but the status bar color
                    // is still set.
                    intent?.let{
                        var lat=it.getDoubleExtra("lat",0.0)
                        var lon=it.getDoubleExtra("lon",0.0)
                        webView = binding?.webView
                        webView?.settings?.javaScriptEnabled=true
                        webView?.settings?.userAgentString ="Mozilla/5.0 (Linux; Android 7.0; SM-G930V Build/NRD90M) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/59.0.3071.125 Mobile Safari/537.36"
                        webView?.settings?.useWideViewPort=true;
                        webView?.settings?.loadWithOverviewMode=true;
                        // Missing extras default to 0.0, giving the query 0.0,0.0,5; lat 21.5 and
                        // lon 105.8 give 21.5,105.8,5 through string concatenation of the doubles.
                        var url="https://www.windy.com/?"+lat+","+lon+",5"
                        webView?.webViewClient = WebViewClient()  // Đảm bảo trang web được tải trên WebView, không mở trình duyệt ngoài
                        webView?.loadUrl(url)
                        // RadarWebViewClient replaces the plain client only after loadUrl is
                        // issued, so reordering these lines changes which client is set when the
                        // load starts.
                        webView?.webViewClient=RadarWebViewClient(this)
                    }

                    setStatusBarColor(this@RadarMapActivity, R.color.white_variants)
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the activity no longer holds the destroyed views.
        binding = null
    }
}
