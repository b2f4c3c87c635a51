package com.book.kindle.widgets.Pieview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.NumberFormat;

/**
 * Base of the pie charts. Slices come from values/percents/colors (filled by the caller), are drawn
 * clockwise from 12 o'clock up to sweepAngle degrees, and the centre shows the title above the
 * total. Subclasses choose how a slice and the centre label are painted.
 */
public abstract class BasePieView extends View {

    /**
     * 1 grows every slice together while animating; any other value sweeps round the circle.
     */
    public int animStyle = 1;
    public long animDuration = 1000;
    /**
     * Degrees of the circle drawn so far, 0 to 360; the animator moves it.
     */
    public float sweepAngle = 360.0f;

    public float total;
    public float[] values;
    public float[] percents;
    public String[] names;
    public int[] colors;

    public String title = "";
    public NumberFormat numberFormat;
    public ColorHelper.DataView dataView;

    /**
     * Paint of the title in the centre.
     */
    public Paint fillPaint;
    /**
     * Paint of the total under the title.
     */
    public Paint textPaint;
    /**
     * Gap between the title's baseline and the top of the total.
     */
    public float textBaseline;
    /**
     * Outer radius of the pie in px, set from the view size.
     */
    public float textHeight;

    public BasePieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setTextSize(dpToPx(14.0f));
        fillPaint.setColor(Color.GRAY);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dpToPx(18.0f));
        textPaint.setColor(0xFF333333);
        textPaint.setFakeBoldText(true);

        textBaseline = dpToPx(6.0f);
        init();
    }

    public void setTitle(String title) {
        this.title = title;
        postInvalidate();
    }

    /**
     * Shows exactly this many fraction digits in the total, e.g. 2 gives 12.50.
     */
    public void setDisplayDigits(int digits) {
        numberFormat.setMaximumFractionDigits(digits);
        numberFormat.setMinimumFractionDigits(digits);
        postInvalidate();
    }

    public void setAnimStyle(int style) {
        this.animStyle = style;
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        textHeight = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) / 2.0f;
        updateArcRect(textHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The subclasses draw around the origin, so it is moved to the pie centre.
        canvas.translate(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f,
                getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f);
        if (percents != null && colors != null) {
            float start = -90.0f;
            for (int i = 0; i < percents.length; i++) {
                float angle = percents[i] * 360.0f;
                if (animStyle == 1) {
                    // every slice grows in proportion to the sweep
                    angle = angle * sweepAngle / 360.0f;
                } else {
                    // the circle is revealed clockwise up to the sweep
                    float end = -90.0f + sweepAngle;
                    if (start >= end) {
                        break;
                    }
                    angle = Math.min(angle, end - start);
                }
                drawArc(canvas, colors[i], start, angle);
                start += angle;
            }
        }
        drawLabel(canvas, numberFormat.format(total), title);
        canvas.restore();
    }

    /**
     * Draws the centre: description (the title) above drawStr (the total).
     */
    public abstract void drawLabel(Canvas canvas, String drawStr, String description);

    /**
     * Called with the outer radius whenever it changes.
     */
    public abstract void updateArcRect(float radius);

    /**
     * Called once from the constructor to build the subclass's paints.
     */
    public abstract void init();

    /**
     * Draws one slice of the given color from start through angle degrees.
     */
    public abstract void drawArc(Canvas canvas, int color, float start, float angle);
}
