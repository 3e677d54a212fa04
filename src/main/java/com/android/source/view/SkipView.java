/*
 * Draws a round countdown control: a full ring in one colour, a lighter arc that shrinks clockwise
 * from the top as time runs out, and a centred label. start() posts a main-looper runnable every
 * 100 ms that lowers the remaining time, redraws and reports to an optional listener. cancel()
 * only removes the pending tick, so the ring stays where it stopped.
 */
package com.android.source.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Round "Skip" button that counts down: the light part of its ring shows the time left.
 */
public class SkipView extends View {

    /**
     * Called on the main thread after every tick with the milliseconds left; the flag is true only
     * on the tick that reaches zero, which is also the last one.
     */
    public interface CountdownListener {
        void onCountdownTick(int millis, boolean countdownOver);
    }

    /**
     * Used both as the delay between ticks and as the amount taken off; 250 ms reports 150, 50 and
     * then 0 at 300 ms.
     */
    private static final int TICK = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private long duration;
    private long left;
    private int progressColor;
    private int progressLightColor;
    private int textColor;
    private String text = "";
    private CountdownListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Clamping keeps the count from going negative, so the last report is exactly 0 and
            // the arc never sweeps backwards.
            left = Math.max(0, left - TICK);
            invalidate();
            if (listener != null) listener.onCountdownTick((int) left, left == 0);
            // The chain reschedules itself only while time remains, so it stops by itself after
            // the zero report.
            if (left > 0) handler.postDelayed(this, TICK);
        }
    };

    public SkipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDuration(long ms) {
        // Resets the remaining time too, but neither starts nor redraws.
        duration = left = ms;
    }

    public void setProgressColor(int color) {
        progressColor = color;
    }

    public void setProgressLightColor(int color) {
        progressLightColor = color;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void start() {
        left = duration;
        // Removing any pending tick first stops a repeated start() from running two chains that
        // would count down twice as fast.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a sixth of the smaller half-size, and the radius leaves one stroke of
        // margin: a 120×120 view gives cx = cy = 60, stroke = 10, r = 50, so the ring's outer edge
        // is at 55.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, stroke = Math.min(cx, cy) / 6f, r = Math.min(cx, cy) - stroke;
        ring.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(progressColor);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(progressLightColor);
        // The sweep follows the time left, e.g. 1500 of 3000 ms gives 180 degrees; at zero only
        // the base ring shows.
        if (left > 0) canvas.drawArc(ring, -90, 360f * left / duration, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // The paint is shared with the ring, so style and colour are reset first; subtracting half
        // of ascent plus descent (ascent is negative) centres the glyphs vertically on cy.
        canvas.drawText(text, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
