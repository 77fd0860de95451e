/*
 * Shows a paid-upgrade screen whose layout, product IDs and labels come from the
 * "remote_config_IAP" Remote Config JSON, parsed with Gson into an InAppConfig. onCreate starts
 * the billing connection, picks one of two layouts and installs PremiumBillingListener. It then
 * runs a coroutine that waits up to about a second for the connection, queries prices for the
 * configured entry and sets the plan labels. Click listeners are attached straight away and are
 * handed this activity plus an index. launchPurchase is rate-limited through the shared
 * lastUpdateMillis; a successful purchase stores "is_premium" and finishes with RESULT_OK.
 */
package weatherforecast.radar.widget

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.billing.listener.BillingListener
import app.listeners.PremiumItemClickListener
import app.listeners.PremiumPlanSelectListener
import app.listeners.PremiumProductDetailsCallback
import app.listeners.SubscriptionPriceCallback
import app.listeners.TrialPriceCallback
import app.remoteconfig.initRemoteConfig
import app.screens.InAppConfig
import app.screens.lastUpdateMillis
import app.ui.binding.PremiumBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Holds the parsed config and the product chosen for purchase; both are filled in during onCreate
 * and its coroutine.
 */
class Premiumactivity : AppCompatActivity() {
    /**
     * Assigned at the start of onCreate, before any view is touched; reading it earlier throws.
     */
    lateinit var binding: PremiumBinding
    /**
     * Its pending callbacks and messages are all dropped in onDestroy by passing null to
     * removeCallbacksAndMessages.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null only until onCreate runs; from then on it holds either the parsed config or an
     * InAppConfig with an empty list.
     */
    var iapConfig: InAppConfig? = null
    /**
     * Starts empty. It becomes the in-app ID for config index 0 and the subscription ID for index
     * 1 or 2, so for type 4 (index 3) it stays empty.
     */
    var selectedProductId: String = ""

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)

    }

    override fun attachBaseContext(base: Context) {
        // Wrapping happens before onCreate, so every string resolved later uses the saved locale.
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BillingManager.Companion.instance.startConnection(this.application)
        initRemoteConfig()
        val rawJson = FirebaseRemoteConfig.getInstance().getString("remote_config_IAP")
        Log.e("TAG", "getInAppScreenType:$rawJson ")
        val gson = Gson()

        val data = gson.fromJson(rawJson, InAppConfig::class.java)
        Log.e("TAG", "getInAppScreenType ${data} ")
        iapConfig = data ?: InAppConfig(arrayListOf())

        // Only type 4 shows cltPremiumMainMethod; any other value, including a missing one, shows
        // cltPremiumMainMethod2.
        val isDirectScreenActiveNow =
            iapConfig?.typeIapScreen?.toInt() == 4
        if (isDirectScreenActiveNow) {
            binding.cltPremiumMainMethod?.visibility = View.VISIBLE
            binding.cltPremiumMainMethod2?.visibility = View.GONE
        } else {
            binding.cltPremiumMainMethod2?.visibility = View.VISIBLE
            binding.cltPremiumMainMethod?.visibility = View.GONE
        }

        BillingManager.instance.billingHandler = PremiumBillingListener(this)

        lifecycleScope.launch(Dispatchers.Main) {
            // Give the billing connection up to two short waits to become ready
            withContext(Dispatchers.Default) {
                // The connection is checked at most twice, 500 ms apart, so the code continues
                // after about 1000 ms whether or not it is connected.
                if (BillingManager.instance.isConnected == false) {
                    delay(500)
                }
                if (BillingManager.instance.isConnected == false) {
                    delay(500)
                }
            }

            // A missing type becomes 0, which fails the 1..4 range check below.
            val type = iapConfig?.typeIapScreen?.toInt() ?: 0
            // For example, type 3 with three screen entries is supported and reads entry index 2.
            // Type 3 with five entries is rejected, and no product is queried.
            val isSupportedType =
                if (type >= 1 && type <= 4) {
                    iapConfig!!.iapScreenTypes?.size!! <= 4
                } else {
                    false
                }
            if (isSupportedType) {
                try {
                    val billing = BillingManager.instance
                    // Mutable holders, each starting empty, are shared with the price callbacks so
                    // those callbacks can store the text they fetch.
                    val unlimited = Ref.ObjectRef<String>().apply { element = "" }
                    val subscription = Ref.ObjectRef<String>().apply { element = "" }
                    val trial = Ref.ObjectRef<String>().apply { element = "" }
                    // Each query passes the zero-based config index and this activity to its
                    // callback. Any exception in this block, including an out-of-range get, is
                    // caught and leaves the layout as inflated.
                    iapConfig?.iapScreenTypes?.get(type - 1)?.inAppProductId?.let { inAppId ->
                        if (type - 1 == 0) {
                            selectedProductId = inAppId
                        }
                        billing.querySkuDetails(inAppId, PremiumProductDetailsCallback(
                            unlimited,
                            type - 1,
                            this@Premiumactivity
                        ))
                    }

                    // Unlike the other two callbacks, this one also receives the subscription ID
                    // itself.
                    iapConfig?.iapScreenTypes?.get(type - 1)?.subscriptionProductId?.let { subId ->
                        if (type - 1 == 1 || type - 1 == 2) {
                            selectedProductId = subId
                        }

                        billing.querySkuDetails(subId, SubscriptionPriceCallback(
                            subscription,
                            type - 1,
                            this@Premiumactivity,
                            subId
                        ))
                    }

                    // Trial ID
                    iapConfig?.iapScreenTypes?.get(type - 1)?.trialProductId?.let { trialId ->
                        billing.querySkuDetails(trialId, TrialPriceCallback(
                            trial,
                            type - 1,
                            this@Premiumactivity
                        ))
                    }
                    // Index 3 (type 4) matches no branch, so its labels keep their inflated text.
                    // Every branch outlines cvther7 in yellow_new, dims cvther3 and checks rb7
                    // rather than rb3.
                    when (type - 1) {
                        0 -> {
                            binding.hPer?.let {
                                it.text = getString(R.string.once)
                            }
                            binding.hBuyForOnce?.let {
                                it.text = getString(R.string.one_week)
                            }

                            binding.hRemOne?.let {
                                it.text = getString(R.string.per_week)
                            }

                            binding.hCancel?.let {
                                it.text = getString(R.string.cancel_any_time)
                            }

                            binding.cvther7.setStrokeColor(resources.getColor(R.color.yellow_new))
                            binding.cvther3.setStrokeColor(resources.getColor(R.color.week_day_color))
                            binding.rb7.isChecked = true
                            binding.rb3.isChecked = false
                        }

                        1 -> {
                            binding.hPer?.let {
                                it.text = getString(R.string.per_week)
                            }
                            binding.hBuyForOnce?.let {
                                it.text = getString(R.string.one_week)
                            }

                            binding.hRemOne?.let {
                                it.text = getString(R.string.if_you_press_on_buy_now)
                            }

                            binding.hCancel?.let {
                                it.text = getString(R.string.no_commitment_cancel_it_any_time)
                            }

                            binding.cvther7.setStrokeColor(resources.getColor(R.color.yellow_new))
                            binding.cvther3.setStrokeColor(resources.getColor(R.color.week_day_color))
                            binding.rb7.isChecked = true
                            binding.rb3.isChecked = false
                        }

                        2 -> {
                            binding.hPer?.let {
                                it.text = getString(R.string.per_week)
                            }
                            binding.hBuyForOnce?.let {
                                it.text = getString(R.string.monthly)
                            }

                            binding.hRemOne?.let {
                                it.text = getString(R.string.if_you_press_on_buy_now)
                            }

                            binding.hCancel?.let {
                                it.text = getString(R.string.no_commitment_cancel_it_any_time)
                            }

                            binding.cvther7.setStrokeColor(resources.getColor(R.color.yellow_new))
                            binding.cvther3.setStrokeColor(resources.getColor(R.color.week_day_color))
                            binding.rb7.isChecked = true
                            binding.rb3.isChecked = false
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Listeners are attached before the coroutine finishes, so a tap can arrive while prices
        // are still loading and selectedProductId is still empty. The item views get indices 0–3
        // and ivClose gets 4.
        binding.clSeven.setOnClickListener(PremiumItemClickListener(this, 0))

        // The plan selectors use PremiumPlanSelectListener with their own indices 0–3, which are
        // separate from the item indices.
        binding.thDay7.setOnClickListener(PremiumPlanSelectListener(this, 0))
        binding.clThree?.setOnClickListener(PremiumItemClickListener(this, 1))
        binding.thDay3?.setOnClickListener(PremiumPlanSelectListener(this, 1))

        binding.clOneWeek?.setOnClickListener(PremiumItemClickListener(this, 2))
        binding.cvther3?.setOnClickListener(PremiumPlanSelectListener(this, 2))
        binding.clOneDay?.setOnClickListener(PremiumItemClickListener(this, 3))
        binding.cvther7?.setOnClickListener(PremiumPlanSelectListener(this, 3))

        binding.ivClose?.setOnClickListener(PremiumItemClickListener(this, 4))

    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        // Immersive sticky full-screen mode
        window.decorView.systemUiVisibility = 5894
        // The flags are set before super.onResume, so they are reapplied on every return to the
        // screen.
        super.onResume()
    }


    /**
     * The timestamp is global, so a purchase launched from any screen that shares lastUpdateMillis
     * blocks this one too. For example, a call at 10 000 ms makes a call at 12 500 ms return
     * early, while a call at 13 000 ms goes ahead. The stamp is updated before the flow starts, so
     * a failed attempt still blocks retries for 3 s.
     */
    fun launchPurchase(productId: String) {
        if (SystemClock.elapsedRealtime() - lastUpdateMillis < 3000) return
        lastUpdateMillis = SystemClock.elapsedRealtime()
        BillingManager.instance.launchPurchaseFlow(this, productId, object : BillingListener {
            // Billing progress is ignored; a failure is reported and the screen stays open.
            override fun onProductIsBilling(productID: String) {}

            // AppPreferences.instance is created and stored here if it is missing, so the flag
            // write cannot hit null. The caller then sees RESULT_OK.
            override fun onBillingSuccess(productID: String) {
                val activity = this@Premiumactivity
                var preferences = AppPreferences.instance
                if (preferences == null) {
                    preferences = AppPreferences(activity)
                    AppPreferences.instance = preferences
                }
                preferences.putBoolean("is_premium", true)
                activity.setResult(RESULT_OK);
                activity.finish()
            }

            // The error code is not shown; the user only sees the generic purchase_failed text.
            override fun onBillingFail(productId: String, errorCode: Int) {
                android.widget.Toast.makeText(this@Premiumactivity, getString(R.string.purchase_failed), android.widget.Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Back presses are swallowed, and the default finishing behaviour is never invoked.
     */
    override fun onBackPressed() {}


    /**
     * Only forwards to the framework; this screen adds no result handling of its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
