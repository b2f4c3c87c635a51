// The app's own copy of ShimmerTextView (after romainpiel/Shimmer-android). It draws its text
// through a moving light band set by ShimmerHelper.
package com.book.kindle.widgets.Shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The gradient spans from -w to 0, just left of the text, and onDraw shifts it by twice gradientX,
 * so its white centre sits at -w/2 + 2·gradientX: off the left edge at 0 and off the right edge at
 * w, crossing the whole text during one sweep.
 */
public class ShimmerTextView extends TextView {

    private float gradientX;
    private boolean shimmering;
    private LinearGradient gradient;
    private final Matrix matrix = new Matrix();

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Position of the light band, from 0 to the view's width. Used by ShimmerHelper's animator. */
    public void setGradientX(float gradientX) {
        this.gradientX = gradientX;
        invalidate();
    }

    public float getGradientX() {
        return gradientX;
    }

    void setShimmering(boolean shimmering) {
        this.shimmering = shimmering;
        if (!shimmering) {
            // Removing the shader makes the text draw in its plain color again once the sweep has
            // ended.
            getPaint().setShader(null);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The text color is read only here, so a color set later shows in the band only after the
        // next size change.
        int base = getCurrentTextColor();
        gradient = new LinearGradient(-w, 0, 0, 0, new int[]{base, Color.WHITE, base},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first size change there is no gradient, and the text draws plainly.
        if (shimmering && gradient != null) {
            matrix.setTranslate(2 * gradientX, 0);
            gradient.setLocalMatrix(matrix);
            getPaint().setShader(gradient);
        }
        super.onDraw(canvas);
    }
}
