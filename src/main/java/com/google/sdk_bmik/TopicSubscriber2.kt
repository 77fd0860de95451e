/*
 * Subscribes the device to a Firebase Cloud Messaging topic named from a lowercase suffix, and
 * wraps the returned Task in a Result so a thrown exception becomes a failure. The Task is not
 * awaited, so success means the request was issued.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import java.util.Locale

internal suspend fun subscribeToTopic(context: Context): Result<Task<Void?>> =
    runCatching {
        // If the suffix lookup throws, "ik_ukn" is used instead, which gives the same topic as the
        // invalid and blank branches. For example, a suffix "VN" becomes the topic
        // "ikn_sdk_topic_vn".
        val subscriptionId = runCatching {
            IkmSdkUtils.getTopicSuffix(context).lowercase(Locale.ROOT)
        }.getOrNull() ?: "ik_ukn"
        if (SDKDataHolder.FFun.isInvalid(subscriptionId)) {
            Firebase.messaging.subscribeToTopic("ikn_sdk_topic_ik_ukn")
        } else {
            if (subscriptionId.isNotBlank()) {
                Firebase.messaging.subscribeToTopic("ikn_sdk_topic_$subscriptionId")
            } else {
                Firebase.messaging.subscribeToTopic("ikn_sdk_topic_ik_ukn")
            }
        }
    }
