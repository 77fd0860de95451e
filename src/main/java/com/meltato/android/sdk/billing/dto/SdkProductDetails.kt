package com.meltato.android.sdk.billing.dto

import com.android.billingclient.api.ProductDetails

/**
 * A Play product with the price the SDK reports: the one-time offer's, else the first pricing
 * phase of the first subscription offer.
 */
class SdkProductDetails(val responseData: ProductDetails?) {
    val subscriptionPricingPhaseList: ProductDetails.PricingPhases?
        get() = responseData?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases

    val priceLong: Long
        get() = responseData?.oneTimePurchaseOfferDetails?.priceAmountMicros
            ?: subscriptionPricingPhaseList?.pricingPhaseList?.firstOrNull()?.priceAmountMicros ?: 0L

    val currency: String
        get() = responseData?.oneTimePurchaseOfferDetails?.priceCurrencyCode
            ?: subscriptionPricingPhaseList?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode ?: ""

    val priceValue: Double get() = priceLong / 1_000_000.0
}
