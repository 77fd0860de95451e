/*
 * Runs a startup step whose result is discarded, then subscribes Firebase Messaging to a fixed
 * topic and returns that task.
 */
package com.google.sdk_bmik

import com.google.android.gms.tasks.Task
import com.google.sdk_bmik.AdsController as UuidGenerator
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

internal suspend fun initBlockOne(scope: CoroutineScope): Result<Task<Void>> {
    runCatching {
        // Only initialises UuidGenerator; the generated id is not kept
        UuidGenerator
        UUID.randomUUID().toString()
    }
    // An exception thrown while getting messaging or starting the subscription is returned as a
    // failed Result.
    return runCatching {
        val messaging = Firebase.messaging
        messaging.subscribeToTopic("ikn_sdk_topic")
    }
}
