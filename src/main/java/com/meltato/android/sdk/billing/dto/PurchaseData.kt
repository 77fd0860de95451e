package com.meltato.android.sdk.billing.dto

import java.util.Date

/** The fields of a Play purchase's JSON that the SDK tracks. */
class PurchaseData(val orderId: String?, val purchaseToken: String?, val purchaseTime: Date?)
