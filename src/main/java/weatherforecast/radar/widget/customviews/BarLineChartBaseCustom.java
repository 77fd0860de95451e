package weatherforecast.radar.widget.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.utils.ViewPortHandler;

import kd.LineRenderer;

import r5.j_2;

/**
 * The chart base the app's line chart extends: it keeps the renderer state (p, with the animator s
 * and the view port r it draws in) and an x-axis renderer that draws the labels the chart is given
 * below the data, and their additional texts above it.
 */
public abstract class BarLineChartBaseCustom<T extends j_2> extends BarLineChartBase<T> {

    protected LineRenderer p;
    protected ViewPortHandler r;
    protected ChartAnimator s;
    public XAxisRendererCustom xAxisRenderer;

    public BarLineChartBaseCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        g();
    }

    public BarLineChartBaseCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        g();
    }

    /** Sets up the animator, the view port, the renderer and the x-axis renderer. */
    public void g() {
        s = new ChartAnimator();
        r = new ViewPortHandler();
        p = new LineRenderer(s, r);
        xAxisRenderer = new XAxisRendererCustom();
    }

    /** Keeps {@code spaceDp} free above the data and below it, for the label texts. */
    public void setExtraVerticalSpace(float spaceDp) {
        setExtraTopOffset(spaceDp);
        setExtraBottomOffset(spaceDp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null) {
            return;
        }
        r.contentRect.set(getContentRect());
        if (xAxisRenderer != null && getXAxis().s) {
            xAxisRenderer.renderAxisLabels(canvas, r, getXChartMin(), getXChartMax(), getXAxis());
        }
    }
}
