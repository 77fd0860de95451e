package com.meltato.android.sdk.model.dto

enum class OpenAdsType(val value: String) {
    NORMAL("normal"),
    SEQUENTIALLY("sequentially"),
    PARALLEL("parallel");
}
