package com.google.sdk_bmik

import ads.core.SdkApplication
import kotlinx.coroutines.CoroutineScope

/**
 * The push (FCM) step of the config load: subscribes this install to the SDK's message topics,
 * the general one and the one of its app version (SubscribeIknTopicTask). Each subscription
 * reports its own failure and stops none of the others.
 */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun LoadFcConfigCoroutine(manager: CoreController): suspend CoroutineScope.() -> Unit = {
    initBlockOne(this)
    SdkApplication.getAppContext()?.let { context ->
        runCatching { (SubscribeIknTopicTask(context, null) as suspend CoroutineScope.() -> Any?)(this) }
    }
}
