/*
 * Three screen kinds for ads: start, in-app and a custom start.
 */
package com.meltato.android.sdk.model.dto

enum class ScreenAds(val value: String) {
    START("start"),
    IN_APP("in_app"),
    START_CUSTOM("start_custom");
}
