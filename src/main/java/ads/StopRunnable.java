/*
 * When run, calls l6_2.c or l6_2.d on the target stored at construction, chosen by mode.
 */
package ads;

import com.google.sdk_bmik.l6_2;

public final class StopRunnable implements Runnable {
    public final l6_2 target;
    public final int mode;

    public StopRunnable(l6_2 target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Nonzero values, for example 2 or -1, call c; only 0 calls d.
        if (mode != 0) {
            l6_2.c(target);
        } else {
            l6_2.d(target);
        }
    }
}
