/*
 * Draws the pie's legend as a grid: the caller fills values, names and colors, rowCount turns the
 * number of values and columnNumber into a row count, onMeasure makes that the height, and onDraw
 * places cell i in column i % columnNumber of row i / columnNumber. Because invalidate also
 * requests a layout, redrawing after new data is set measures the height again.
 */
package com.book.kindle.widgets.Pieview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.NumberFormat;

/**
 * Legend of a pie: one cell per slice, laid out in columnNumber columns, each showing a color
 * square, the slice name and its amount.
 */
public class PieDataView extends View implements ColorHelper.DataView {

    public float[] values;
    public String[] names;
    public int[] colors;
    public NumberFormat numberFormat;
    public int columnNumber = 1;

    public Paint textPaint;
    public Paint colorPaint;
    public float rowHeight;

    public PieDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        float density = getResources().getDisplayMetrics().density;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(14 * density);
        textPaint.setColor(0xFF333333);
        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowHeight = 28 * density;
    }

    public void setColumnNumber(int columnNumber) {
        this.columnNumber = columnNumber;
        requestLayout();
        postInvalidate();
    }

    public final int rowCount() {
        int count = values == null ? 0 : values.length;
        // Rounds up: 5 values in 2 columns gives (5 + 1) / 2 = 3 rows; no values gives 0 rows.
        return (count + columnNumber - 1) / columnNumber;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is whatever the parent offers; only the height depends on the data.
        int height = (int) (rowCount() * rowHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void invalidate() {
        // the row count follows the data, so the height is measured again
        requestLayout();
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values == null) {
            return;
        }
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) columnNumber;
        // The color square is half a row high and is drawn from a quarter to three quarters of the
        // row, so it is centred vertically.
        float square = rowHeight / 2;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < values.length; i++) {
            float left = getPaddingLeft() + (i % columnNumber) * cellWidth;
            // Example: with 2 columns, cell 4 lands in column 0 of row 2.
            float top = getPaddingTop() + (i / columnNumber) * rowHeight;
            colorPaint.setColor(colors[i]);
            canvas.drawRect(new RectF(left, top + square / 2, left + square, top + square * 1.5f), colorPaint);
            // Ascent is negative, so this puts the middle of the text on the middle of the row.
            float baseline = top + rowHeight / 2 - (fm.ascent + fm.descent) / 2;
            // A slice with no name shows only its amount.
            String name = names == null || i >= names.length ? "" : names[i];
            canvas.drawText(name + "  " + numberFormat.format(values[i]), left + square * 1.5f, baseline, textPaint);
        }
    }
}
