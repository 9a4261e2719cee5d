/*
 * A View that draws a filled yellow circle of radius 10 at each point handed to setPoints. Every
 * constructor runs init, so the paint exists before the first draw.
 */
package com.rentevan.mTerminal100.zxing.qrscanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class PointsOverlayView extends View {

    /**
     * Null means nothing is drawn; the array is kept as given, not copied.
     */
    PointF[] points;
    private Paint paint;

    public PointsOverlayView(Context context) {
        super(context);
        init();
    }

    public PointsOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointsOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPoints(PointF[] pointsList) {
        points = pointsList;
        // Schedules a redraw so new points show without waiting for another layout change.
        invalidate();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        // Runs first so the circles are painted on top of whatever the base view draws.
        super.draw(canvas);

        if (points != null) {
            for (PointF pointF : points) {
                canvas.drawCircle(pointF.x, pointF.y, 10, paint);
            }
        }
    }
}
