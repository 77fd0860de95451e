/*
 * Sets Remote Config fetching to a 300-second minimum interval and a 10-second timeout on the
 * given builder.
 */
package com.google.sdk_bmik

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.setMinimumFetchIntervalInSeconds(300L)
        settings.setFetchTimeoutInSeconds(10L)
    }

}
