/*
 * A purchase's order id and end date, both text, empty by default.
 */
package com.meltato.android.sdk.model.dto

data class UserBillingDetail(val orderId: String = "", val endDate: String = "")
