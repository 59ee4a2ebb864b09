/*
 * Draws a 100dp donut indicator with an 8dp stroke. The label is either a string set alongside the
 * value, or the value rounded. setProgress clears that string, so only setDonut_progress keeps
 * one. A string that does not parse leaves both the value and the label as they were.
 */
package com.veldarix.voicescreenlock.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A donut-shaped download progress (0..100): an unfinished ring, the finished arc from the top, and
 * the text in the middle (the percent, or what setDonut_progress gave).
 */
public class DonutProgress extends View {
    private static final float MAX = 100f;

    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    /**
     * Null while the label is derived from progress.
     */
    private String text;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(8 * density);
        unfinishedPaint.setColor(Color.rgb(204, 204, 204));
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(8 * density);
        finishedPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(MAX, progress));
        // A numeric set drops any earlier string, so the label follows the new value.
        text = null;
        invalidate();
    }

    /** Sets the progress from its text form, e.g. "42", and shows that text. */
    public void setDonut_progress(String percent) {
        try {
            // The string is kept as given while the value is clamped: "42.5" shows 42.5%, and
            // "150" draws a full ring labelled 150%.
            setProgress(Float.parseFloat(percent));
        } catch (NumberFormatException e) {
            // A non-number such as "abc" returns here, before the label is touched.
            return;
        }
        text = percent + "%";
        invalidate();
    }

    public String getText() {
        // Math.round of 42.5 gives 43, so the derived label is 43%.
        return text != null ? text : Math.round(progress) + "%";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = finishedPaint.getStrokeWidth();
        // The stroke width is taken off so that the 8dp ring is not clipped at the view's edges.
        float side = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        oval.set(left, top, left + side, top + side);
        canvas.drawArc(oval, 0, 360, false, unfinishedPaint);
        // The sweep starts at the top and is 360 times progress over 100; 75 gives 270 degrees.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, finishedPaint);
        // Centres the text vertically, since ascent is negative.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(getText(), getWidth() / 2f, y, textPaint);
    }
}
