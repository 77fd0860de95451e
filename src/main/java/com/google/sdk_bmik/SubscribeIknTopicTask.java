package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.firebase.Firebase;
import com.google.firebase.messaging.MessagingKt;

/**
 * Subscribes to the Firebase Messaging topic for this install's topic id, if there is one.
 */
public final class SubscribeIknTopicTask extends hb.i_2 implements nb.o_2 {
    public Object scope;
    public final Context context;

    public SubscribeIknTopicTask(Context context, fb.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        SubscribeIknTopicTask subscribeIknTopicTask = new SubscribeIknTopicTask(this.context, continuation);
        subscribeIknTopicTask.scope = obj;
        return subscribeIknTopicTask;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SubscribeIknTopicTask) create((xb.f0_2) coroutineScope, (fb.d_2) continuation)).invokeSuspend(bb.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        xb.f0_2 coroutineScope = (xb.f0_2) this.scope;
        Context context = this.context;
        Object outcome;
        try {
            IkmSdkUtils.Companion.getClass();
            long topicId = IkmSdkUtils.getTopicId(context);
            // Zero or negative ids skip subscription. For example, id 42 gives topic
            // "ikn_sdk_topic_42".
            if (topicId > 0L) {
                Firebase firebase = Firebase.INSTANCE;
                // The Task returned by subscribeToTopic is not awaited, so an asynchronous
                // subscription error does not reach the catch below.
                MessagingKt.getMessaging(firebase).subscribeToTopic("ikn_sdk_topic_" + topicId);
            }
            outcome = bb.x_2.a;
        } catch (Throwable th) {
            // Synchronous failures are passed to ac.g_2.O. Either way the outcome is wrapped in
            // bb.k_2.
            outcome = ac.g_2.O(th);
        }
        return new bb.k_2<>(outcome);
    }
}
