/*
 * When executed, runs one of two static methods on l6_2 against the target stored at construction.
 */
package ads;

import com.google.sdk_bmik.l6_2;

public final class StartRunnable implements Runnable {
    public final l6_2 target;
    public final int mode;

    public StartRunnable(l6_2 target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any nonzero mode, including negatives, calls b; only 0 calls a.
        if (mode != 0) {
            l6_2.b(target);
        } else {
            l6_2.a(target);
        }
    }
}
