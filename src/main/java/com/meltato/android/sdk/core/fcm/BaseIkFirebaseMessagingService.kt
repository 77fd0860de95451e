/*
 * A messaging service that inherits all its behaviour from SdkMessagingService; it seals intent
 * and message handling so subclasses cannot override either.
 */
package com.meltato.android.sdk.core.fcm

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.google.sdk_bmik.SdkMessagingService

open class BaseIkFirebaseMessagingService : SdkMessagingService() {
    final override fun handleIntentSdk(intent: Intent) {
        super.handleIntentSdk(intent)
    }

    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }
}
