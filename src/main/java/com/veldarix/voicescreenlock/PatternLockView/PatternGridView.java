/*
 * Draws and tracks a 3x3 unlock pattern for subclasses that only choose its three colors.
 * onSizeChanged lays out the node centres and the hit radius. onTouchEvent sends each touch point
 * to reach, which adds nodes through connect and tells the GestureCallback. onDraw paints from the
 * same pattern list. That list holds 1-based node numbers, while the centres and hit tests use
 * 0-based indexes, so each step between the two adds or subtracts one.
 */
package com.veldarix.voicescreenlock.PatternLockView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 pattern grid the user draws on with one finger. The nodes are numbered 1..9, row by row
 * from the top left. Each node the finger reaches joins the pattern once; a node that lies
 * straight between the last one and the new one (e.g. 2 between 1 and 3) joins first. Every new
 * node is reported with the pattern so far, and lifting the finger reports the whole pattern and
 * clears the grid for the next try. While input is disabled, touches are ignored.
 */
public abstract class PatternGridView extends View {
    /**
     * nodePaint outlines free nodes, nodeOnPaint fills joined ones, and linePaint draws the links
     * and the line that follows the finger.
     */
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nodeOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These are indexed by 0-based node and filled in onSizeChanged.
     */
    private final float[] centerX = new float[9];
    private final float[] centerY = new float[9];
    /**
     * Holds 1-based numbers in the order they joined; reach keeps it free of duplicates.
     */
    private final List<Integer> pattern = new ArrayList<>();
    private float nodeRadius;
    /**
     * A touch counts within 35% of a cell from a centre, while the dot is drawn at 15%, so the
     * finger need not land on the dot.
     */
    private float hitRadius;
    private float fingerX;
    private float fingerY;
    /**
     * True from the moment the finger goes down until it lifts; only then is the line to the
     * finger drawn.
     */
    private boolean drawing;
    private boolean inputEnabled = true;

    /**
     * Strokes are scaled by screen density: a 2dp node outline and a 4dp round-capped line.
     */
    public PatternGridView(Context context, AttributeSet attrs, int defStyleAttr, int nodeColor, int nodeOnColor, int lineColor) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        nodePaint.setStyle(Paint.Style.STROKE);
        nodePaint.setStrokeWidth(2 * density);
        nodePaint.setColor(nodeColor);
        nodeOnPaint.setStyle(Paint.Style.FILL);
        nodeOnPaint.setColor(nodeOnColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(lineColor);
    }

    public interface GestureCallback {
        /** A node joined; numbers is the pattern so far. */
        void onNodeConnected(@NonNull int[] numbers);

        /** The finger lifted; numbers is the whole pattern. */
        void onGestureFinished(@NonNull int[] numbers);
    }

    private GestureCallback callback;

    public void setGestureCallback(GestureCallback callback) {
        this.callback = callback;
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
        // Disabling mid-gesture drops the partial pattern without calling onGestureFinished, and
        // later events are refused.
        if (!enabled) {
            clear();
        }
    }

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    /** Clears the drawn pattern. */
    public void clear() {
        // No callback is told about the clear.
        pattern.clear();
        drawing = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view asks for 280dp. resolveSize keeps an exact size and caps an at-most size, so at
        // density 2 the 560px request becomes 400 under an at-most limit of 400.
        int size = (int) (280 * getResources().getDisplayMetrics().density);
        int w = resolveSize(size, widthMeasureSpec);
        int h = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The smaller content side is used so the grid stays square. For example, 600x400 content
        // with no padding gives side 400, cell 133.3, left 100 and top 0.
        float side = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float cell = side / 3f;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - side) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - side) / 2f;
        for (int i = 0; i < 9; i++) {
            // i % 3 is the column and i / 3 the row, so index 4 (number 5) sits at left plus 1.5
            // cells on both axes.
            centerX[i] = left + cell * (i % 3 + 0.5f);
            centerY[i] = top + cell * (i / 3 + 0.5f);
        }
        nodeRadius = cell * 0.15f;
        // Neighbouring centres are one cell apart and hit circles reach 0.35 each, so no two
        // circles overlap.
        hitRadius = cell * 0.35f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here passes the touch on, and after a refused down event the view gets
        // none of that gesture's later events.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                drawing = true;
                reach(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                // A fast move batches several samples into one event. Checking each sample keeps a
                // quick swipe from skipping a node it crossed.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    reach(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                reach(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
                reach(fingerX, fingerY);
                drawing = false;
                // A tap that reaches no node produces no onGestureFinished.
                if (!pattern.isEmpty()) {
                    // The numbers are copied before the list is cleared, so the callback gets the
                    // full pattern while the grid is redrawn empty.
                    int[] numbers = numbers();
                    pattern.clear();
                    if (callback != null) {
                        callback.onGestureFinished(numbers);
                    }
                }
                // This reports the gesture as a click to click listeners and accessibility
                // services.
                performClick();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without any callback.
                clear();
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the later move and up events of this gesture coming here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void reach(float x, float y) {
        int node = nodeAt(x, y);
        // A node already joined is ignored, so passing back over it changes nothing.
        if (node < 0 || pattern.contains(node + 1)) {
            return;
        }
        if (!pattern.isEmpty()) {
            int last = pattern.get(pattern.size() - 1) - 1;
            // The midpoint of two nodes is itself a node only when both the row sum and the column
            // sum are even. For index 0 to index 2, the sums are 0 and 2, so the middle is index 1
            // (number 2). For index 0 to index 8, the middle is index 4. For index 0 to index 5,
            // the row sum is 1, so there is no middle.
            int rowSum = last / 3 + node / 3;
            int colSum = last % 3 + node % 3;
            if (rowSum % 2 == 0 && colSum % 2 == 0) {
                int middle = (rowSum / 2) * 3 + colSum / 2;
                // A middle node that already joined is not added again, so going from 1 to 3 after
                // 2 links 1 straight to 3.
                if (middle != last && middle != node && !pattern.contains(middle + 1)) {
                    connect(middle);
                }
            }
        }
        connect(node);
    }

    private void connect(int node) {
        // Each callback gets a fresh array, so a listener may keep it.
        pattern.add(node + 1);
        if (callback != null) {
            callback.onNodeConnected(numbers());
        }
    }

    /**
     * Returns the first index whose hit circle holds the point, or -1. Since the circles do not
     * overlap, at most one can match.
     */
    private int nodeAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX[i];
            float dy = y - centerY[i];
            if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                return i;
            }
        }
        return -1;
    }

    private int[] numbers() {
        int[] numbers = new int[pattern.size()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = pattern.get(i);
        }
        return numbers;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines join each pair of consecutive nodes in the order they joined.
        for (int i = 1; i < pattern.size(); i++) {
            int a = pattern.get(i - 1) - 1;
            int b = pattern.get(i) - 1;
            canvas.drawLine(centerX[a], centerY[a], centerX[b], centerY[b], linePaint);
        }
        if (drawing && !pattern.isEmpty()) {
            int last = pattern.get(pattern.size() - 1) - 1;
            canvas.drawLine(centerX[last], centerY[last], fingerX, fingerY, linePaint);
        }
        // Nodes are drawn last so their dots cover the line ends.
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(centerX[i], centerY[i], nodeRadius, pattern.contains(i + 1) ? nodeOnPaint : nodePaint);
        }
    }
}
