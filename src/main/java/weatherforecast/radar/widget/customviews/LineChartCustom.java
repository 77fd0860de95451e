/*
 * Line chart view whose g() override builds a LineRenderer and installs it as p. The renderer gets
 * ARGB_8888 bitmaps, fresh paths, buffers, an image cache and a white filled inner-circle paint.
 * setLabelData hands the label lists and a Context to the x-axis renderer when one exists. On
 * detach from the window, the renderer's offscreen canvas is released and its cached bitmap is
 * recycled before the base class detaches.
 */
package weatherforecast.radar.widget.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.HashMap;

import kd.LineRenderer;

import r5.j_2;

import u5.g_2;

public class LineChartCustom extends BarLineChartBaseCustom<j_2> implements g_2 {

    public LineChartCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void g() {
        // The base setup runs first, and p is given the new renderer only at the end.
        super.g();
        LineRenderer lineRenderer = new LineRenderer(s, r);
        lineRenderer.bitmapConfig = Bitmap.Config.ARGB_8888;
        lineRenderer.cubicPath = new Path();
        lineRenderer.cubicFillPath = new Path();
        lineRenderer.lineBuffer = new float[4];
        lineRenderer.filledPath = new Path();
        lineRenderer.imageCaches = new HashMap<>();
        lineRenderer.circlesBuffer = new float[2];
        // Gives the renderer a reference back to this view.
        lineRenderer.chart = this;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lineRenderer.circlePaintInner = paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        p = lineRenderer;
    }

    @Override
    public j_2 getLineData() {
        return b;
    }

    public void setLabelData(Context context, ArrayList<String> arrayList, ArrayList<String> additionalInfoList) {


        // If the x-axis renderer does not exist yet, the lists and the Context are not kept
        // anywhere and must be passed again.
        if(xAxisRenderer !=null){
            // The lists are stored by reference, so later changes to the caller's lists show
            // through.
            xAxisRenderer.labelList = arrayList;
            xAxisRenderer.additionalInfoList = additionalInfoList;
            xAxisRenderer.context = context;
        }

    }
    @Override
    public void onDetachedFromWindow() {
        // Only a LineRenderer gets this cleanup; any other renderer in p is left as it is.
        if (p != null && p instanceof LineRenderer) {
            LineRenderer lineRenderer = (LineRenderer)p;
            if (lineRenderer.bitmapCanvas != null) {
                // Detach the canvas from its bitmap before that bitmap is recycled below.
                lineRenderer.bitmapCanvas.setBitmap(null);
                lineRenderer.bitmapCanvas = null;
            }
            if (lineRenderer.drawBitmap != null) {
                Bitmap bitmap = lineRenderer.drawBitmap.get();
                if (bitmap != null) {
                    bitmap.recycle();
                }
                // Clearing and nulling the reference leaves nothing pointing at the recycled
                // bitmap.
                lineRenderer.drawBitmap.clear();
                lineRenderer.drawBitmap = null;
            }
        }
        // The base class detaches only after the renderer's bitmap resources are released.
        super.onDetachedFromWindow();
    }

    public LineChartCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
