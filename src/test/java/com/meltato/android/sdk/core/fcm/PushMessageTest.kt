/*
 * Creates the messaging service under Robolectric and hands it a data-only message with title and
 * body keys. The one notification then found on the shadow NotificationManager must use those
 * values as its title and text. This shows the service builds the notification from the data
 * payload itself.
 */
package com.meltato.android.sdk.core.fcm

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A data message reaching the app's messaging service is posted as a notification. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Test
    fun dataMessagePostsNotification() {
        val service = Robolectric.buildService(BaseIkFirebaseMessagingService::class.java).create().get()
        // The message carries data and no notification payload, so only the service's own handling
        // can post anything.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m1")
            .addData("title", "Storm warning").addData("body", "Heavy rain tonight").build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also fails if the message posted more than one notification.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Storm warning", shadowOf(posted).contentTitle)
        assertEquals("Heavy rain tonight", shadowOf(posted).contentText)
        assertEquals(2131230979, posted.smallIcon.resId)
    }
}
