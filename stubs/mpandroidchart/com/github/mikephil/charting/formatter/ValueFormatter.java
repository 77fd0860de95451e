// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here:
// turns a value of a series into the text drawn above its point.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
