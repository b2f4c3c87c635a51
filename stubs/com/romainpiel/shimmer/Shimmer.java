// A small stand-in for Shimmer of the Shimmer-android library (com.romainpiel:shimmer), which is
// not served here. Only the members the app calls are kept.
package com.romainpiel.shimmer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

public class Shimmer {

    public static final int ANIMATION_DIRECTION_LTR = 0;
    public static final int ANIMATION_DIRECTION_RTL = 1;

    private int repeatCount = -1;
    private long duration = 1000;
    private long startDelay = 0;
    private int direction = ANIMATION_DIRECTION_LTR;

    public Shimmer setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public Shimmer setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Shimmer setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public Shimmer setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    /**
     * Starts the shimmer once the view has been laid out, with the settings in force at that time.
     */
    public void start(final ShimmerTextView view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                float from = direction == ANIMATION_DIRECTION_RTL ? view.getWidth() : 0;
                float to = direction == ANIMATION_DIRECTION_RTL ? 0 : view.getWidth();
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "gradientX", from, to);
                animator.setRepeatCount(repeatCount);
                animator.setDuration(duration);
                animator.setStartDelay(startDelay);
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
