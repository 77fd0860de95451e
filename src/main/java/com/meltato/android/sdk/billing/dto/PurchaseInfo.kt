package com.meltato.android.sdk.billing.dto

import org.json.JSONObject
import java.util.Date

/** A purchase as Play reports it: its JSON and signature; purchaseData is read from the JSON. */
class PurchaseInfo(val responseData: String, val signature: String?) {
    val purchaseData: PurchaseData? = try {
        val json = JSONObject(responseData)
        PurchaseData(
            json.optString("orderId"),
            json.optString("purchaseToken"),
            if (json.has("purchaseTime")) Date(json.getLong("purchaseTime")) else null
        )
    } catch (e: Exception) {
        null
    }
}
