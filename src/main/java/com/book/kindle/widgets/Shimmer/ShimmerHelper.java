// The app's own copy of Shimmer (after romainpiel/Shimmer-android): runs the light band of one or
// more ShimmerTextViews.
package com.book.kindle.widgets.Shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class ShimmerHelper {

    public static final int ANIMATION_DIRECTION_LTR = 0;
    public static final int ANIMATION_DIRECTION_RTL = 1;

    /** Repeat count of the band's sweep; ValueAnimator.INFINITE repeats it forever. */
    public int duration = ValueAnimator.INFINITE;
    /** Length of one sweep in milliseconds. */
    public long delay = 1000;
    /** Wait before the first sweep in milliseconds. */
    public long interval = 0;
    /** Sweep direction, ANIMATION_DIRECTION_LTR or ANIMATION_DIRECTION_RTL. */
    public int index = ANIMATION_DIRECTION_LTR;

    /**
     * Starts the shimmer once the view has been laid out, with the settings in force at that time,
     * so fields set right after this call still apply.
     */
    public void add(final ShimmerTextView view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                float from = index == ANIMATION_DIRECTION_RTL ? view.getWidth() : 0;
                float to = index == ANIMATION_DIRECTION_RTL ? 0 : view.getWidth();
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "gradientX", from, to);
                animator.setRepeatCount(duration);
                animator.setDuration(delay);
                animator.setStartDelay(interval);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setShimmering(false);
                    }
                });
                view.setShimmering(true);
                animator.start();
            }
        });
    }
}
