/*
 * Animates a looping phase from 0 to 1 every three seconds and redraws on each tick; onDraw turns
 * the phase into four white circles centred in the view, a quarter cycle apart, each growing from
 * nothing to half the smaller side while fading. The animator field is both the running flag and
 * the draw switch: while it is null nothing is drawn, so stopping clears the rings at once.
 */
package com.veldarix.voicescreenlock.ripplebackground;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * A layout that, while started, draws rings growing out of its centre and fading (the "listening"
 * effect behind the microphone). startRippleAnimation/stopRippleAnimation start and end it.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLE_AMOUNT = 4;
    private static final long DURATION = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A RelativeLayout is a ViewGroup, which skips onDraw by default; without this the rings
        // would never appear.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void startRippleAnimation() {
        // Without this guard a second call would replace the field while the first endless
        // animator kept running, out of reach of stopRippleAnimation.
        if (isRippleAnimationRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        phase = 0f;
        invalidate();
    }

    public boolean isRippleAnimationRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats forever, so it is ended here rather than left updating a detached
        // view.
        stopRippleAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RIPPLE_AMOUNT; i++) {
            // Example: phase 0.9 and ring 1 give (0.9 + 0.25) % 1 = 0.15, so a radius of 15% of
            // maxRadius and alpha (int)(90 * 0.85) = 76; rings are strongest at the centre and
            // vanish at the edge.
            float p = (phase + (float) i / RIPPLE_AMOUNT) % 1f;
            paint.setAlpha((int) (90 * (1f - p)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * p, paint);
        }
    }
}
