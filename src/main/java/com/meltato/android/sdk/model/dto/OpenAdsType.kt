package com.meltato.android.sdk.model.dto

enum class OpenAdsType(val value: String) {
    NORMAL("normal"),
    SEQUENTIALLY("sequentially"),
    PARALLEL("parallel");

    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("valueString")
    fun getValue(): String = value
}
