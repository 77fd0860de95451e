/*
 * An in-app product's id with its type; both required, no defaults.
 */
package com.meltato.android.sdk.model.dto

data class SdkIapPackageDto(val productId: String, val type: String)
