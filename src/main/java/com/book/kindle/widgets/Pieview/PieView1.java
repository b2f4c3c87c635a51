/*
 * Renders pie segments as stroked arcs forming a ring, on top of BasePieView. init creates the arc
 * paint with a 15dp stroke. updateArcRect builds an origin-centered oval inset by half the stroke
 * width, so the stroke's outer edge lands at the given radius. drawArc then strokes one colored
 * segment into that oval, and drawLabel writes the description with the value below it.
 */
package com.book.kindle.widgets.Pieview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

public class PieView1 extends BasePieView {

    public Paint arcPaint;
    public Path arcPath;
    public RectF arcRect;

    public PieView1(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setPieArcWidth(int width) {
        arcPaint.setStrokeWidth(dpToPx(width));
        // The rect must be rebuilt because its inset depends on the stroke width; textHeight is
        // passed as the f argument.
        updateArcRect(this.textHeight);
        postInvalidate();
    }


    @Override
    public final void drawLabel(Canvas canvas, String drawStr, String description) {
        canvas.drawText(description, 0.0f, 0.0f, this.fillPaint);
        float f = this.textBaseline;
        Paint paint = this.textPaint;
        Rect rect = new Rect();
        paint.getTextBounds(drawStr, 0, drawStr.length(), rect);
        // The value's baseline is placed at textBaseline plus the value's own measured height.
        canvas.drawText(drawStr, 0.0f, f + rect.height(), this.textPaint);
    }

    @Override
    public final void updateArcRect(float f) {
        float strokeWidth = this.arcPaint.getStrokeWidth() / 2.0f;
        // Example: a 30px stroke gives a half-width of 15, so with f = 100 the oval spans -85 to
        // 85 and the stroke covers radii 70 to 100.
        float f2 = f - strokeWidth;
        this.arcRect = new RectF(-f2, -f2, f2, f2);
    }

    @Override
    public final void init() {
        this.arcPath = new Path();
        this.arcPaint = new Paint(1);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(dpToPx(15.0f));
    }

    @Override
    public final void drawArc(Canvas canvas, int mColor, float start, float angle) {
        this.arcPaint.setColor(mColor);
        // The shared path is reset so that each call strokes only its own segment.
        this.arcPath.reset();
        this.arcPath.addArc(this.arcRect, start, angle);
        canvas.drawPath(this.arcPath, this.arcPaint);
    }
}
