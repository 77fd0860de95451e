// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here:
// its unit helper, under the short name the code uses.
package z5;

import android.content.res.Resources;

public final class i_2 {
    private i_2() {
    }

    /** dp to px on this device's screen. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
