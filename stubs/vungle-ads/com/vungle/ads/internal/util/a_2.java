// Stand-in for the Vungle (Liftoff) ad SDK, which is not served here (no ad ever loads): a task it
// posts, under the short name the code uses; with the SDK not running it has nothing to do.
package com.vungle.ads.internal.util;

public class a_2 {
    public static void a(a_2 task) {
    }
}
