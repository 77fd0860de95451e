// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here:
// what a line chart gives its renderer, under the short name the code uses.
package u5;

import r5.j_2;

public interface g_2 {
    j_2 getLineData();
}
