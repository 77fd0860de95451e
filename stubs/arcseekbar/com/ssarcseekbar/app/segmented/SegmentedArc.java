// Stand-in for the ssarcseekbar library (com.ssarcseekbar.app), which is not served here:
// a half-circle scale drawn as six coloured segments with gaps, from good (green) to hazardous
// (maroon), as the air-quality card shows it.
package com.ssarcseekbar.app.segmented;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SegmentedArc extends View {
    private static final int[] COLORS = {
            Color.rgb(0x00, 0xE4, 0x00), Color.rgb(0xFF, 0xFF, 0x00), Color.rgb(0xFF, 0x7E, 0x00),
            Color.rgb(0xFF, 0x00, 0x00), Color.rgb(0x8F, 0x3F, 0x97), Color.rgb(0x7E, 0x00, 0x23)};
    private static final float GAP = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SegmentedArc(Context context) {
        this(context, null);
    }

    public SegmentedArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() - stroke / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStrokeWidth(stroke);
        float sweep = 180f / COLORS.length;
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawArc(oval, 180f + i * sweep + GAP / 2, sweep - GAP, false, paint);
        }
    }
}
