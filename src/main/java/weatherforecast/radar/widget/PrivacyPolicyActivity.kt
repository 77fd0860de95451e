package weatherforecast.radar.widget

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * The privacy policy page (privacy_policy_url) in a web view, opened from ProActivity's
 * "Privacy Policy" link.
 */
class PrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.privacy_policy)
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(getString(R.string.privacy_policy_url))
    }
}
