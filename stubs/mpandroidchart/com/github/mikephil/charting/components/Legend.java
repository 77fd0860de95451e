// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here:
// the chart's legend, which the code only turns off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
