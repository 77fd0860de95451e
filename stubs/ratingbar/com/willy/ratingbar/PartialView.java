// Stand-in for the willy rating bar library (com.willy.ratingbar), which is not served here:
// one star of the rating bar, drawn as a grey five-point star whose left part, as far as it is
// filled, is gold.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class PartialView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float filled;

    public PartialView(Context context) {
        super(context);
    }

    void setFilled(float filled) {
        this.filled = filled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(getWidth(), getHeight()) * 0.45f;
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : outer * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        paint.setColor(Color.LTGRAY);
        canvas.drawPath(star, paint);
        if (filled > 0f) {
            canvas.save();
            canvas.clipRect(0f, 0f, getWidth() * filled, getHeight());
            paint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }
}
