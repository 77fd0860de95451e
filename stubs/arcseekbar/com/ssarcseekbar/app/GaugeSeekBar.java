// Stand-in for the ssarcseekbar library (com.ssarcseekbar.app), which is not served here:
// a gauge that draws a grey 270-degree track and, over it from the start, the part given by the
// progress (0 to 1) with a thumb at its end.
package com.ssarcseekbar.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class GaugeSeekBar extends View {
    private static final float START = 135f;
    private static final float SWEEP = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public GaugeSeekBar(Context context) {
        this(context, null);
    }

    public GaugeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float radius = size / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, START, SWEEP, false, paint);
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        canvas.drawArc(oval, START, SWEEP * progress, false, paint);
        double end = Math.toRadians(START + SWEEP * progress);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx + (float) (radius * Math.cos(end)), cy + (float) (radius * Math.sin(end)), stroke, paint);
    }
}
