// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here:
// a line series (its data set), under the short name the code uses. The members carry the names
// the code calls; what each sets is read from how the code uses it.
package r5;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class k_2 {
    public final List<Entry> entries;
    /** Formats the values drawn above the points. */
    public ValueFormatter f;
    /** Text size of those values, in px. */
    public float m;
    /** Drawable that fills the area under the line when B is set. */
    public Drawable y;
    /** Fill the area under the line. */
    public boolean B;
    /** How the points are joined. */
    public a_2 C = a_2.LINEAR;

    public int valueTextColor = Color.BLACK;
    public int lineColor = Color.BLUE;
    public Integer circleColor;
    public float circleRadiusDp = 3f;

    public k_2(List<Entry> entries) {
        this.entries = entries;
    }

    /** Colour of the value texts. */
    public void Q0(int color) {
        valueTextColor = color;
    }

    /** Colour of the line. */
    public void P0(int color) {
        lineColor = color;
    }

    /** Clears the circle colour, so the points take the line colour until U0 sets one. */
    public void T0() {
        circleColor = null;
    }

    /** Radius of the point circles, in dp. */
    public void V0(float radiusDp) {
        circleRadiusDp = radiusDp;
    }

    /** Colour of the point circles. */
    public void U0(int color) {
        circleColor = color;
    }

    /** How a series joins its points. */
    public enum a_2 {
        LINEAR, CUBIC_BEZIER
    }
}
