// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here:
// an axis. The members carry the names the code calls; what each sets is read from how the code
// uses it.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class AxisBase extends ComponentBase {
    /** Offset of the labels from the axis, in px. */
    public float c;
    /** Label text colour. */
    public int e = Color.DKGRAY;
    /** Grid line colour. */
    public int g = Color.LTGRAY;
    /** Axis line colour. */
    public int i = Color.GRAY;
    /** Number of labels. */
    public int n = 6;
    /** Smallest step between labels, used when p is set. */
    public float o = 1f;
    public boolean p;
    /** Draw the grid lines. */
    public boolean q = true;
    /** Draw the axis line. */
    public boolean r = true;
    /** Draw the labels. */
    public boolean s = true;

    public Float maximum;
    public Float minimum;

    /** Fixes the axis maximum. */
    public void f(float max) {
        maximum = max;
    }

    /** Fixes the axis minimum. */
    public void g(float min) {
        minimum = min;
    }
}
