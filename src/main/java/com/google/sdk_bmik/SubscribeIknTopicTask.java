/*
 * Coroutine body that subscribes the device to a Firebase Cloud Messaging topic named after the
 * app's version code. create stores the scope it is given, and invoke runs a fresh instance at
 * once. The topic is the fixed prefix followed by the code, so version code 42 gives
 * ikn_sdk_topic_42, and a code of 0 or below subscribes to nothing.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.firebase.Firebase;
import com.google.firebase.messaging.MessagingKt;

public final class SubscribeIknTopicTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;

    public SubscribeIknTopicTask(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SubscribeIknTopicTask subscribeIknTopicTask = new SubscribeIknTopicTask(this.context, continuation);
        // The scope is saved on the new instance so invokeSuspend can read it.
        subscribeIknTopicTask.scope = obj;
        return subscribeIknTopicTask;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SubscribeIknTopicTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Context context = this.context;
        Object outcome;
        try {
            IkmSdkUtils.Companion.getClass();
            // The version code is read from the given context; a result of 0 or below skips the
            // subscription.
            long topicId = IkmSdkUtils.getVersionCode(context);
            if (topicId > 0L) {
                Firebase firebase = Firebase.INSTANCE;
                // subscribeToTopic returns a Task at once and its result is not awaited, so a
                // failed subscription is not seen here; only exceptions thrown synchronously are
                // caught below.
                MessagingKt.getMessaging(firebase).subscribeToTopic("ikn_sdk_topic_" + topicId);
            }
            outcome = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            // Synchronous failures are turned into a failure value by createFailure and returned as
            // the outcome, as the other coroutine bodies do.
            outcome = kotlin.ResultKt.createFailure(th);
        }
        return outcome;
    }
}
