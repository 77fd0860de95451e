// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: one point
// of a chart series. The code makes it from its y value and sets its x in field d.
package com.github.mikephil.charting.data;

public class Entry {
    public float d;
    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getX() {
        return d;
    }

    public float getY() {
        return y;
    }
}
