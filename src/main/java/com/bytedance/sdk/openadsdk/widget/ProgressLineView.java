/*
 * Draws a horizontal progress bar: a gray background with a white band running from the left edge
 * out to a width set by setProgress, and each update triggers a redraw.
 */
package com.bytedance.sdk.openadsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ProgressLineView extends View {
    private final Paint linePaint;
    private float lineY;
    private float progressWidth;

    public ProgressLineView(Context context) {
        super(context);

        setBackgroundColor(Color.parseColor("#8A8A8A"));

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.FILL);
        // Round caps extend each end of the line by half the stroke width, so the band reaches
        // slightly past progressWidth.
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A width of zero or less skips drawing, so an empty bar shows only the gray background.
        if (progressWidth > 0){
            canvas.drawLine(0, lineY, progressWidth, lineY, linePaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The line runs through the vertical center with a stroke as thick as the view
        lineY = 1.0f*h/2;
        linePaint.setStrokeWidth(h);
    }

    public void setProgress(float progress) {
        // Progress is a fraction of the current width, so 0.25 on a 400px view gives 100px; before
        // layout the width is 0 and nothing is drawn.
        progressWidth = getWidth()*progress;
        invalidate();
    }
}
