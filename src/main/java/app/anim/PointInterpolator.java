/*
 * Maps an animation fraction onto a table of evenly spaced sample values: fractions at or past the
 * ends are clamped to 0 and 1, and any other fraction blends the two samples around it.
 */
package app.anim;

import android.view.animation.Interpolator;

public abstract class PointInterpolator implements Interpolator {

    public final float[] context;

    public final float data;

    public PointInterpolator(float[] fArr) {
        this.context = fArr;
        // Width of one segment between neighbouring samples; five samples give 0.25.
        this.data = 1.0f / (fArr.length - 1);
    }

    @Override
    public final float getInterpolation(float f) {
        float interpolation = 1.0f;
        if (f >= 1.0f) {
            return interpolation;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        // Find the segment containing f and blend its two sample values.
        float[] fArr = this.context;
        // The cap keeps min + 1 inside the table; with five samples, f = 0.6 gives index 2 and a
        // position of (0.6 - 0.5) / 0.25 = 0.4 within that segment.
        int min = Math.min((int) (f * (fArr.length - 1)), fArr.length - 2);
        float f2 = this.data;
        float f3 = this.context[min];
        return androidx.activity.result.u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.聚书读书读书聚书看书(this.context[min + 1], f3, (f - (min * f2)) / f2, f3);
    }
}
