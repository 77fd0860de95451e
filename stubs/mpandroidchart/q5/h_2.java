// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here:
// the horizontal axis, under the short name the code uses; E is where it stands.
package q5;

import com.github.mikephil.charting.components.AxisBase;

public class h_2 extends AxisBase {
    public a_2 E = a_2.TOP;

    /** Where the horizontal axis stands. */
    public enum a_2 {
        TOP, BOTTOM
    }
}
