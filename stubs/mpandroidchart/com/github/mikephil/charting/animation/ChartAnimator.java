// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: the
// animation phases a renderer draws with. Nothing animates here, so both stay at their end, 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float phaseX = 1f;
    public float phaseY = 1f;
}
