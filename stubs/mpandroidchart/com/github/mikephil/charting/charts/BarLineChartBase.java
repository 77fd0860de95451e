// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: a chart
// view that draws the line series it is given (field b): each series as a straight or cubic line
// scaled to the value axis, the area under it filled when asked, a circle and the value text at
// each point, and the axis and grid lines that are turned on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import q5.h_2;
import r5.j_2;
import r5.k_2;
import z5.i_2;

public abstract class BarLineChartBase<T extends j_2> extends View {
    /** The data drawn. */
    protected T b;
    private final h_2 xAxis = new h_2();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean touchEnabled = true;
    private float extraTopOffset;
    private float extraBottomOffset;
    /** Where the data was last drawn, and the x range it spanned. */
    private final RectF contentRect = new RectF();
    private float xChartMin;
    private float xChartMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return b;
    }

    public void setData(T data) {
        b = data;
        invalidate();
    }

    public h_2 getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Space kept free above the data, in dp. */
    public void setExtraTopOffset(float offsetDp) {
        extraTopOffset = offsetDp;
    }

    /** Space kept free below the data, in dp. */
    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = offsetDp;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float getXChartMin() {
        return xChartMin;
    }

    public float getXChartMax() {
        return xChartMax;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Only the flag is stored. This stub has no touch handling, whereas MPAndroidChart pans, zooms
     * and highlights on touch when it is enabled.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Unlike MPAndroidChart, this stub never draws the legend, the description, the right axis or
     * any axis labels, whatever their flags say, and every series always shows its circles and
     * value texts.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b == null) {
            // With no data nothing is drawn here, whereas MPAndroidChart shows its no-data text.
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (k_2 set : b.dataSets) {
            for (Entry e : set.entries) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        // Only the left axis limits set the value scale here, so a fixed limit on the right axis
        // is ignored.
        if (axisLeft.minimum != null) {
            minY = axisLeft.minimum;
        }
        if (axisLeft.maximum != null) {
            maxY = axisLeft.maximum;
        }
        float pad = i_2.c(16f);
        float left = pad, top = pad + i_2.c(extraTopOffset), right = getWidth() - pad;
        float bottom = getHeight() - pad - xAxis.c - i_2.c(extraBottomOffset);
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;
        contentRect.set(left, top, right, bottom);
        xChartMin = minX;
        xChartMax = minX + spanX;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(i_2.c(1f));
        if (axisLeft.q) {
            paint.setColor(axisLeft.g);
            for (int i = 0; i < axisLeft.n; i++) {
                float y = bottom - (bottom - top) * i / Math.max(1, axisLeft.n - 1);
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        if (xAxis.r) {
            paint.setColor(xAxis.i);
            float y = xAxis.E == h_2.a_2.BOTTOM ? bottom : top;
            canvas.drawLine(left, y, right, y, paint);
        }
        if (axisLeft.r) {
            paint.setColor(axisLeft.i);
            canvas.drawLine(left, top, left, bottom, paint);
        }

        for (k_2 set : b.dataSets) {
            int n = set.entries.size();
            float[] xs = new float[n], ys = new float[n];
            for (int i = 0; i < n; i++) {
                Entry e = set.entries.get(i);
                xs[i] = left + (right - left) * (e.getX() - minX) / spanX;
                ys[i] = bottom - (bottom - top) * (e.getY() - minY) / spanY;
            }
            path.reset();
            for (int i = 0; i < n; i++) {
                if (i == 0) {
                    path.moveTo(xs[0], ys[0]);
                } else if (set.C == k_2.a_2.CUBIC_BEZIER) {
                    // Both control points sit at the horizontal midpoint of the gap, not where
                    // MPAndroidChart's cubic intensity would put them.
                    float mid = (xs[i - 1] + xs[i]) / 2f;
                    path.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            if (set.B && n > 0) {
                Path fill = new Path(path);
                fill.lineTo(xs[n - 1], bottom);
                fill.lineTo(xs[0], bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                if (set.y != null) {
                    set.y.setBounds((int) left, (int) top, (int) right, (int) bottom);
                    set.y.draw(canvas);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.lineColor);
                    // The fill alpha here is a fixed 60, whereas MPAndroidChart's default is 85
                    // and can be set.
                    paint.setAlpha(60);
                    canvas.drawPath(fill, paint);
                    paint.setAlpha(255);
                }
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(i_2.c(2f));
            paint.setColor(set.lineColor);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.m > 0 ? set.m : i_2.c(10f));
            for (int i = 0; i < n; i++) {
                paint.setColor(set.circleColor != null ? set.circleColor : set.lineColor);
                canvas.drawCircle(xs[i], ys[i], i_2.c(set.circleRadiusDp), paint);
                float value = set.entries.get(i).getY();
                String text = set.f != null ? set.f.getFormattedValue(value) : String.valueOf(value);
                paint.setColor(set.valueTextColor);
                canvas.drawText(text, xs[i], ys[i] - i_2.c(set.circleRadiusDp) - i_2.c(4f), paint);
            }
        }
    }
}
