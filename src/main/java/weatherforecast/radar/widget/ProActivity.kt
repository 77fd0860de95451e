/*
 * Shows a premium-upgrade screen. It starts the billing connection, installs a billing listener,
 * waits up to two half-second pauses on an IO dispatcher, and then queries the
 * "year_premium_trial_3_day" product with a callback bound to this activity. It turns two resource
 * strings inside the policy text into links that open the policy and terms screens. It also sets
 * the "isOutside" preference flag and wires the upgrade and back buttons. A main-looper handler
 * holds delayed retries that onDestroy clears.
 */
package weatherforecast.radar.widget

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import billing.SkuQueryListener
import com.android.billingclient.api.SkuDetails
import databinding.ProBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.ClickableLinkSpan
import listeners.SkuQueryCallback

class ProActivity : AppCompatActivity() {
    lateinit var binding: ProBinding
    private val handler = Handler(Looper.getMainLooper())


    override fun attachBaseContext(base: Context) {
        // The base context is wrapped with the saved locale before super runs, so this activity's
        // resources resolve in that locale.
        val wrapped = MainApplication.localeManager?.wrapWithSavedLocale(base)
        super.attachBaseContext(wrapped)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val billing = BillingManager.holder.getInstance()
        billing.startConnection(application)

        // The listener goes on the same singleton instance whose connection was just started.
        BillingManager.holder.getInstance().billingHandler = ProBillingListener(this@ProActivity)

        lifecycleScope.launch(Dispatchers.Main) {
            // Give the billing connection up to two short waits before querying
            withContext(Dispatchers.IO) {
                // The total wait is at most 1000 ms. The query below runs whether or not the
                // connection is up by then.
                if (BillingManager.holder.getInstance().isConnected == false) {
                    delay(500L)
                }
                if (BillingManager.holder.getInstance().isConnected == false) {
                    delay(500L)
                }
            }
            // This runs back on the main dispatcher once the IO block returns.
            BillingManager.holder.getInstance()
                .querySkuDetails("year_premium_trial_3_day", SkuQueryCallback(this@ProActivity))
        }



        with(binding.privacypolicy) {
            // The spans are added to this copy of the current text, which replaces the view's text
            // at the end.
            val txtspan = SpannableString(text)

            val spanCallback = arrayOf<Pair<String, () -> Unit>>(
                Pair(getString(R.string.privacy_policy)) {
                    Intent(
                        this@ProActivity, PrivacyPolicyActivity::class.java
                    ).also { intent ->
                        startActivity(intent)
                    }
                },
                Pair(getString(R.string.terms_and_conditions)) {
                    Intent(
                        this@ProActivity, TermsActivity::class.java
                    ).also { intent ->
                        startActivity(intent)
                    }
                })

            // Each search starts after the previous match
            var startIndex = -1

            fun setSpan(callback: Pair<String, () -> Unit>) {
                val span = ClickableLinkSpan(Pair(callback.first, View.OnClickListener { callback.second() }))
                try {
                    // Each label is searched from just past the previous match. If the privacy
                    // label starts at index 5, the terms search starts at 6, so the terms label
                    // must follow it in the text. A missing label gives -1, so setSpan throws and
                    // the catch handles it. The next search then starts again from 0.
                    startIndex = text.toString().indexOf(callback.first, startIndex + 1)
                    txtspan.setSpan(
                        span,
                        startIndex,
                        startIndex + callback.first.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            for (callback in spanCallback) {
                setSpan(callback)
            }
            // The link movement method is needed for taps on the clickable spans to reach their
            // listeners.
            movementMethod = LinkMovementMethod.getInstance()
            setText(txtspan, TextView.BufferType.SPANNABLE)
        }

        // The shared preferences instance is created on first use and stored for later callers.
        var preferences = AppPreferences.instance
        if (preferences == null) {
            preferences = AppPreferences(this)
            AppPreferences.instance = preferences
        }
        preferences.putBoolean2("isOutside", true)

        binding.proButton?.setOnClickListener {

            // A tap queries the same product again. An empty result schedules one more query 300
            // ms later on the main handler, and that query's result is ignored. A non-empty result
            // does nothing here.
            BillingManager.holder.getInstance().querySkuDetails("year_premium_trial_3_day",object :
                SkuQueryListener
            {
                override fun onQueryUpdate(skuDetailsList: List<SkuDetails>) {

                    handler.postDelayed({

                        if (skuDetailsList.isEmpty()){
                            BillingManager.holder.getInstance().querySkuDetails("year_premium_trial_3_day",object :
                                SkuQueryListener
                            {
                                override fun onQueryUpdate(skuDetailsList: List<SkuDetails>) {
                                }
                            })
                        }

                    }, 300)
                }
            })

        }

        binding.backButton?.setOnClickListener {
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // This drops any pending 300 ms retry so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        // Immersive full-screen flags are reapplied on every resume, before super.onResume.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
        super.onResume()
    }
}
