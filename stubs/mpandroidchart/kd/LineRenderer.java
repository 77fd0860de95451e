// Stand-in for MPAndroidChart's line renderer (com.github.mikephil.charting), which is not served
// here, under the short name the code uses: the state a line chart hands its renderer. The
// stand-in chart view (charts.BarLineChartBase) draws the series itself; drawing into a bitmap is
// not done here, so drawBitmap stays empty until the chart sets one, and the chart releases it when
// it leaves the window.
package kd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import u5.g_2;

public class LineRenderer {
    public final ChartAnimator animator;
    public final ViewPortHandler viewPortHandler;
    public g_2 chart;
    public Paint circlePaintInner;
    public WeakReference<Bitmap> drawBitmap;
    public Canvas bitmapCanvas;
    public Bitmap.Config bitmapConfig;
    public Path cubicPath;
    public Path cubicFillPath;
    public float[] lineBuffer;
    public Path filledPath;
    public HashMap<Object, Object> imageCaches;
    public float[] circlesBuffer;

    public LineRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }
}
