package com.google.sdk_bmik

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage

/**
 * The SDK's push message service (missing from the tree; BaseIkFirebaseMessagingService extends
 * it). Every incoming intent goes through handleIntentSdk; a message with a title or a body,
 * in its notification or its data, is posted as a notification with the icon NotificationHelper
 * picks.
 */
open class SdkMessagingService : FirebaseMessagingService() {
    override fun handleIntent(intent: Intent) {
        handleIntentSdk(intent)
    }

    open fun handleIntentSdk(intent: Intent) {
        super.handleIntent(intent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title = remoteMessage.notification?.title ?: remoteMessage.data["title"]
        val body = remoteMessage.notification?.body ?: remoteMessage.data["body"]
        if (title == null && body == null) return
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT),
            )
        }
        val params = NotificationParams(remoteMessage.toIntent().extras ?: Bundle())
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(NotificationHelper.getNotificationIcon(params, applicationContext))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .build()
        manager.notify((remoteMessage.messageId ?: "$title$body").hashCode(), notification)
    }

    companion object {
        const val CHANNEL_ID = "ikn_sdk_topic"
    }
}
