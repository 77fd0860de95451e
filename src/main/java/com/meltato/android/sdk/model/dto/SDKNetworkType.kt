package com.meltato.android.sdk.model.dto

enum class SDKNetworkType {
    NotConnect, TypeOther
}
