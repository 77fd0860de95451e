// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: the area of
// the view that the data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF contentRect = new RectF();
}
