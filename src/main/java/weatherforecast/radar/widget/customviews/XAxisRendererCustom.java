/*
 * Each list index is placed on the x axis by scaling it linearly across the content rectangle.
 * renderAxisLabels styles the shared paint from the axis and computes two baselines, then hands
 * each list to drawTexts. A null list is skipped.
 */
package weatherforecast.radar.widget.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

import q5.h_2;
import z5.i_2;

/**
 * Draws the chart's x-axis labels set by {@link LineChartCustom#setLabelData}: label i at x value i,
 * under the data area, and additional text i at the same x, over it.
 */
public class XAxisRendererCustom {

    public ArrayList<String> labelList;
    public ArrayList<String> additionalInfoList;
    public Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void renderAxisLabels(Canvas canvas, ViewPortHandler viewPort, float xMin, float xMax, h_2 xAxis) {
        // A zero or inverted range falls back to 1, so the division in drawTexts never divides by
        // zero.
        float span = xMax > xMin ? xMax - xMin : 1f;
        paint.setColor(xAxis.e);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(i_2.c(10f));
        // The lower baseline sits one text height plus the axis offset c below the content bottom,
        // and the upper baseline mirrors it above the top.
        float below = viewPort.contentRect.bottom + xAxis.c + paint.getTextSize();
        float above = viewPort.contentRect.top - xAxis.c - paint.getTextSize();
        drawTexts(canvas, labelList, viewPort, xMin, span, below);
        drawTexts(canvas, additionalInfoList, viewPort, xMin, span, above);
    }

    private void drawTexts(Canvas canvas, ArrayList<String> texts, ViewPortHandler viewPort, float xMin, float span, float y) {
        if (texts == null) {
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            // With left 0, width 300, xMin 0 and span 6, item 2 lands at 300 * 2 / 6 = 100, and
            // items past xMax are drawn beyond the right edge.
            float x = viewPort.contentRect.left + viewPort.contentRect.width() * (i - xMin) / span;
            canvas.drawText(texts.get(i), x, y, paint);
        }
    }
}
