package com.meltato.android.sdk.model.dto

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/** A remote config value as read at the last fetch. */
class SdkRemoteConfigDto(val value: FirebaseRemoteConfigValue) {
    val string: String get() = value.asString()
    fun getBoolean(): Boolean = value.asBoolean()
    val double: Double get() = value.asDouble()
}
