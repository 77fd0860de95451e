// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here:
// a part of the chart that can be turned off (field a: enabled).
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean a = true;
}
