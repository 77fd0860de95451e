package listeners

import android.util.Log
import billing.SkuQueryListener
import com.android.billingclient.api.SkuDetails
import weatherforecast.radar.widget.ProActivity

/**
 * ProActivity's first product query: logs the product it found, or that none was found.
 */
class SkuQueryCallback(private val activity: ProActivity) : SkuQueryListener {
    override fun onQueryUpdate(skuDetailsList: List<SkuDetails>) {
        if (skuDetailsList.isEmpty()) {
            Log.d("ProActivity", "no product details for ${activity.localClassName}")
        } else {
            Log.d("ProActivity", "product ${skuDetailsList[0].sku}: ${skuDetailsList[0].priceAmountMicros}")
        }
    }
}
