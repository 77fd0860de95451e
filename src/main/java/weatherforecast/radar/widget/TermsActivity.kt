/*
 * Shows the subscription terms string as plain text in a bare TextView under a terms title.
 */
package weatherforecast.radar.widget

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The subscription terms, opened from ProActivity's "Terms and Conditions" link.
 */
class TermsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.terms_and_conditions)
        setContentView(TextView(this).apply {
            // The padding values are in pixels, so the margin's size varies with screen density.
            setPadding(48, 48, 48, 48)
            setText(R.string.terms_text)
        })
    }
}
