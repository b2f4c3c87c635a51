/*
 * Draws a triangular label with two centered lines of text, a caption on top and a number below,
 * optionally rotated by plus or minus 45 degrees. The constructor reads styled attributes, builds
 * three paints and measures both strings. onMeasure sizes the view from the paddings plus those
 * measured text heights, and onDraw places the triangle and both baselines from the same values.
 * setText and setNum re-measure their string and call only invalidate, so the measured size stays
 * whatever the last layout pass computed.
 */
package com.book.kindle.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.AppContext;

public class LabelView extends View {




    public String numText = "01";
    public float topTextSize;                //文字大小
    public float bottomTextSize;


    public Paint topPaint;
    public Paint bottomPaint;
    public Paint backgroundPaint;

    public int backgroundColor;
    public int topTextColor;
    public   int    bottomTextColor;
    public float paddingTop;            //顶部padding值
    public float paddingMiddle;
    public float paddingBottom;
    public int topTypeface;      //字体
    public int bottomTypeface;

    public  float   topTextHeight;
    public  float   bottomTextHeight;

    public  float   angle;
    public int width, height;        //宽高
    public String topText = "Top";        //显示的文字


    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Attributes are read by position in AppContext.labelStyleable, so every numeric index
        // below must match that array's order.
        TypedArray array = context.obtainStyledAttributes(attrs, AppContext.labelStyleable);


        // Padding defaults are given in dp and converted to pixels through dp2px.
        paddingTop = array.getDimension(4, dp2px(7));
        paddingMiddle = array.getDimension(3, dp2px(3));
        paddingBottom = array.getDimension(2, dp2px(3));

        //背景色
        backgroundColor = array.getColor(0, Color.parseColor("#66000000"));

        topTextColor = array.getColor(10, 0xFFFFFFFF);
        bottomTextColor = array.getColor(6, 0xFFFFFFFF);

        // Text sizes default to 8sp and 11sp, scaled by scaledDensity so they follow the user's
        // font scale.
        topTextSize = array.getDimension(11, 8 * getContext().getResources().getDisplayMetrics().scaledDensity);
        bottomTextSize = array.getDimension(7, 11 * getContext().getResources().getDisplayMetrics().scaledDensity);


        // These values replace the field initializers.
        topText = array.getString(9);
        numText = array.getString(5);


        // Typeface codes: 1 gives sans serif, 2 gives default bold, and any other value keeps the
        // paint's default. The bottom text defaults to bold.
        topTypeface = array.getInt(12, 0);
        bottomTypeface = array.getInt(8, 2);
        // Read as an int; onDraw rotates only for exactly -45 or 45, so any other value draws the
        // label upright.
        angle = array.getInt(1, 45);


        array.recycle();


        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topPaint.setColor(topTextColor);
        topPaint.setTextAlign(Paint.Align.CENTER);
        topPaint.setTextSize(topTextSize);
        if (topTypeface == 1) {
            topPaint.setTypeface(Typeface.SANS_SERIF);
        } else if (topTypeface == 2) {
            topPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }


        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setColor(bottomTextColor);
        bottomPaint.setTextAlign(Paint.Align.CENTER);
        bottomPaint.setTextSize(bottomTextSize);
        if (bottomTypeface == 1) {
            bottomPaint.setTypeface(Typeface.SANS_SERIF);
        } else if (bottomTypeface == 2) {
            bottomPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);


        //测量顶部文字的宽高
        Rect bound = new Rect();
        topPaint.getTextBounds(topText, 0, topText.length(), bound);
        float topWidth = bound.width();
        // Only the height of the ink bounds is kept; it feeds both the layout in onMeasure and the
        // baselines in onDraw.
        topTextHeight = bound.height();

        //测量底部文字的宽高
        bound = new Rect();
        bottomPaint.getTextBounds(numText, 0, numText.length(), bound);
        float bottomWidth = bound.width();
        bottomTextHeight = bound.height();


    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example at density 2: paddings 7, 3 and 3 dp give 14 + 6 + 6 px; with text heights 10
        // and 16 that is 52, so width becomes 104. The size computed by super is overridden.
        height = (int) (paddingTop + paddingMiddle + paddingBottom + topTextHeight + bottomTextHeight);
        width = height * 2;

        // Reports sqrt(2) times the triangle height as the view height, e.g. (int) 73.5 = 73 for
        // 52, leaving extra vertical room for the rotated shape.
        int size = (int) (Math.sqrt(2) * height);
        setMeasuredDimension(width, size);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // Shifts drawing down by the extra space between that view height and the triangle height,
        // about 21.5 px when height is 52.
        canvas.translate(0, (float) (Math.sqrt(2) * height - height));
        if (angle == -45) {
            // -45 pivots about the triangle's bottom-left corner and 45 about its bottom-right
            // corner.
            canvas.rotate(angle, 0, height);
        } else if (angle == 45) {
            canvas.rotate(angle, width, height);
        }

        //画背景
        Path path = new Path();
        // Triangle whose base lies on y = height, with its apex at the top center; width / 2 is
        // integer division.
        path.moveTo(0, height);
        path.lineTo(width / 2, (float) (0));
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, backgroundPaint);

        //画顶部文字
        canvas.drawText(topText, width / 2, paddingTop + topTextHeight, topPaint);
        //画底部文字
        canvas.drawText(numText, width / 2, (paddingTop + topTextHeight + paddingMiddle + bottomTextHeight), bottomPaint);

        canvas.restore();

    }


    /**
     * Only topTextHeight is refreshed; the view keeps its current size until it is measured again.
     */
    public void setText(String topText) {
        this.topText = topText;

        //测量顶部文字的宽高
        Rect bound = new Rect();
        topPaint.getTextBounds(this.topText, 0, this.topText.length(), bound);
        float topWidth = bound.width();
        topTextHeight = bound.height();
        invalidate();
    }

    /**
     * Only the paint changes; the backgroundColor field keeps the value read from attributes.
     */
    public void setBackGroundColor(int Color) {
        backgroundPaint.setColor(Color);
        invalidate();
    }

    public void setNum(String num) {
        this.numText = num;
        Rect bound = new Rect();
        bottomPaint.getTextBounds(this.numText, 0, this.numText.length(), bound);
        float bottomWidth = bound.width();
        bottomTextHeight = bound.height();
        invalidate();
    }

    public final int dp2px(float dpValues) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 7dp at density 2.625 gives 18.375 + 0.5 = 18.875,
        // truncated to 18.
        return (int) (dpValues * scale + 0.5f);
    }


}
