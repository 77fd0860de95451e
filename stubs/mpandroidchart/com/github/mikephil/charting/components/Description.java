// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here:
// the chart's description text, which the code only turns off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
