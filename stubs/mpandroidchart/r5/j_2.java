// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here:
// the data of a line chart: its series, under the short name the code uses.
package r5;

import java.util.Arrays;
import java.util.List;

public class j_2 {
    public final List<k_2> dataSets;

    public j_2(k_2... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }
}
