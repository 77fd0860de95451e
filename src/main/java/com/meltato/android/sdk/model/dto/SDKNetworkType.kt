package com.meltato.android.sdk.model.dto

enum class SDKNetworkType {
    NotConnect, TypeOther;

    /** The type as the start-time event sends it. */
    val networkType: String get() = name
}
