package anim;

import android.animation.ValueAnimator;

import com.book.kindle.widgets.Pieview.BasePieView;

/**
 * Pushes each animated angle (0 to 360) to the pie as its sweep, then redraws it.
 */
public final class PieAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BasePieView view;

    public PieAnimatorListener(BasePieView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.sweepAngle = (Float) animation.getAnimatedValue();
        view.postInvalidate();
    }
}
