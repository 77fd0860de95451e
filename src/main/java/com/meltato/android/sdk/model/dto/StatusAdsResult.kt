/*
 * Ad lifecycle stages from load start through show to close, each paired with lowercase text, also
 * read through getValue.
 */
package com.meltato.android.sdk.model.dto

enum class StatusAdsResult(val value: String) {
    START_LOAD("start_load"),
    LOADED("loaded"),
    LOAD_FAIL("load_fail"),
    PRE_SHOW("pre_show"),
    SHOWED("showed"),
    SHOW_FAIL("show_fail"),
    IMPRESSION("impression"),
    CLICKED("clicked"),
    CLOSE("close");

    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("valueString")
    fun getValue(): String = value
}
