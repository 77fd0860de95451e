// Stand-in for Firebase Remote Config's rollouts subscription handler (internal.rollouts, from
// firebase-config 21.6 on; the served 21.5.0 has none). c(...) would publish the active config's
// rollouts to a subscriber; nothing registers one here.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public class RolloutsStateSubscriptionsHandler {
    public static void c(RolloutsStateSubscriptionsHandler handler, Task<Void> task, RolloutsStateSubscriber subscriber,
            ConfigContainer container) {
    }
}
