/*
 * Values are kept as doubles in progressLow and progressHigh and converted to and from x positions
 * by toX and toValue. The track lies inside the padding, inset by one thumb radius on each side.
 * onDraw paints the grey track, the colored span between the thumbs, the two thumbs and their
 * integer labels. A touch picks one thumb on ACTION_DOWN and each later move drags only that
 * thumb, kept so that low never passes high; the listener hears onProgressBefore,
 * onProgressChanged for each move, and onProgressAfter.
 */
package com.mitario.cloudshow.view.cunstom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.mitario.cloudshow.R;

/**
 * Range slider with two thumbs over 0 to 100 (an age range). The current values are drawn above
 * the thumbs. The setters only move the thumbs; the listener hears the user's drags alone, so a
 * listener may call the setters without recursion.
 */
public class SeekBarPressure extends View {

    private static final double MAX = 100;

    /**
     * The setters clamp each value to 0..100 but do not order the two against each other; only
     * moveTo keeps progressLow <= progressHigh.
     */
    private double progressLow = 0;
    private double progressHigh = MAX;
    private OnSeekBarChangeListener mListener;

    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes are in pixels, converted from dp in the constructor, so they follow screen density.
     */
    private float thumbRadius;
    private float lineHeight;
    private float textGap;
    /**
     * true while the low thumb is dragged, false for the high one.
     */
    private boolean dragLow;

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarPressure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Example at a density of 2: thumbRadius 20 px, lineHeight 6 px, textGap 8 px.
        thumbRadius = dp(10);
        lineHeight = dp(3);
        textGap = dp(4);
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        // Track and range lines share lineHeight as stroke width. The thumb paint keeps the
        // default FILL style, so drawCircle paints solid discs.
        trackPaint.setStrokeWidth(lineHeight);
        rangePaint.setColor(color);
        rangePaint.setStrokeWidth(lineHeight);
        thumbPaint.setColor(color);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        // CENTER alignment makes drawText's x the middle of the label, so each number sits centred
        // over its thumb.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * Fractional values are kept, but the label shows the truncated int, so 25.9 is drawn as 25.
     */
    public void setProgressLow(double progressLow) {
        this.progressLow = clamp(progressLow);
        invalidate();
    }

    public void setProgressHigh(double progressHigh) {
        this.progressHigh = clamp(progressHigh);
        invalidate();
    }

    /**
     * Example: clamp(-5) is 0, clamp(130) is 100, and clamp(42.5) stays 42.5.
     */
    private double clamp(double value) {
        return Math.max(0, Math.min(MAX, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height is vertical padding plus the thumb diameter, the gap and one line of text.
        // Example with thumbRadius 20, textGap 8, text 32 px tall and no padding: 40 + 8 + 32 = 80
        // px, rounded up.
        int wanted = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + thumbRadius * 2 + textGap + fm.descent - fm.ascent);
        // Width takes what the parent's spec allows; the wanted width is only the padding plus the
        // suggested minimum.
        int width = resolveSize(getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    /**
     * The leftmost thumb centre, inset by the radius so a thumb at 0 is drawn fully inside the
     * padding.
     */
    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    /**
     * The rightmost thumb centre, inset the same way so a thumb at 100 stays inside the padding.
     */
    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float toX(double value) {
        // Example: left 20, right 520, value 25 gives 20 + 500 * 25 / 100 = 145.
        return (float) (left() + (right() - left()) * value / MAX);
    }

    private double toValue(float x) {
        float width = right() - left();
        // Before layout, or when padding and thumbs leave no room, the width is zero or negative;
        // returning 0 avoids dividing by it.
        if (width <= 0) {
            return 0;
        }
        // Inverse of toX: with left 20 and width 500, x = 145 gives 125 * 100 / 500 = 25. Touches
        // past either end clamp to 0 or 100.
        return clamp((x - left()) * MAX / width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Line and thumbs sit one radius above the bottom padding, leaving the text row measured
        // in onMeasure above them.
        float cy = getHeight() - getPaddingBottom() - thumbRadius;
        float lowX = toX(progressLow);
        float highX = toX(progressHigh);
        canvas.drawLine(left(), cy, right(), cy, trackPaint);
        // The span is drawn after the grey track so it covers it between the thumbs, and the
        // thumbs come after both so they sit on top.
        canvas.drawLine(lowX, cy, highX, cy, rangePaint);
        canvas.drawCircle(lowX, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(highX, cy, thumbRadius, thumbPaint);
        // Subtracting descent places the baseline so that the lowest parts of the glyphs end
        // textGap above the top of the thumbs.
        float textY = cy - thumbRadius - textGap - textPaint.getFontMetrics().descent;
        // The (int) cast truncates, so 99.7 shows as 99 and the high label reads 100 only at the
        // very end.
        canvas.drawText(String.valueOf((int) progressLow), lowX, textY, textPaint);
        canvas.drawText(String.valueOf((int) progressHigh), highX, textY, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, returning false lets the touch pass on and the thumbs stay put.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float lowX = toX(progressLow);
                float highX = toX(progressHigh);
                // The nearer thumb moves; when both sit together, the side of the touch decides.
                if (lowX == highX) {
                    // Example with both thumbs at x = 200: a touch at 190 takes the low thumb and
                    // one at 210 the high thumb. Exactly at 200, the low thumb is taken only when
                    // the pair sits at 100, where the high thumb could not move right.
                    dragLow = x < lowX || (x == lowX && progressHigh >= MAX);
                } else {
                    // Ties go to the low thumb: with low at 100 and high at 300, a touch at 200
                    // picks low.
                    dragLow = Math.abs(x - lowX) <= Math.abs(x - highX);
                }
                if (getParent() != null) {
                    // Stops parents such as MultiScroll or a pager from taking over the drag
                    // midway; it is released again on UP or CANCEL.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    // Fires before the first moveTo, so the listener hears it ahead of any
                    // onProgressChanged of this drag.
                    mListener.onProgressBefore();
                }
                // The chosen thumb jumps to the touch point at once, not only after the first
                // move.
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (mListener != null) {
                    mListener.onProgressAfter();
                }
                return true;
        }
        // Other actions, such as a second pointer, get View's default handling.
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        double value = toValue(x);
        if (dragLow) {
            // The low thumb stops at the high one rather than passing it; example: with high at
            // 60, a drag to 75 leaves low at 60.
            progressLow = Math.min(value, progressHigh);
        } else {
            // Mirror rule: the high thumb cannot go below progressLow.
            progressHigh = Math.max(value, progressLow);
        }
        invalidate();
        if (mListener != null) {
            // Fires on every move, even when the value did not change, such as dragging further
            // past a stop.
            mListener.onProgressChanged(this, progressLow, progressHigh);
        }
    }

    /**
     * Callbacks in touch order: onProgressBefore once on DOWN, onProgressChanged on DOWN and on
     * each MOVE, and onProgressAfter once on UP or CANCEL.
     */
    public interface OnSeekBarChangeListener {

        void onProgressBefore();

        void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh);

        void onProgressAfter();
    }
}
