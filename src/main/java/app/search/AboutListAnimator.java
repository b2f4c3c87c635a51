/*
 * Gives a row with an icon and a title a pressed look and takes it away again. animateDown tints
 * both children dim gray and shrinks them to 90%; animateUp tints them the main color and scales
 * them back to full size. Each animation starts from the views' current scale rather than a fixed
 * value. The first child must be an ImageView and the second a TextView, or the casts throw
 * ClassCastException.
 */
package app.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.book.kindle.R;

// Press and release effects for a layout whose first child is an icon and second a title
public final class AboutListAnimator {

    @SuppressLint("ResourceAsColor")
    public static void animateDown(LinearLayout lay){

        // Only the first two children are read; any further children keep their color and scale.
        View about_icon    =    lay.getChildAt(0);
        View about_title   =    lay.getChildAt(1);

        ImageView img_icon =    (ImageView)about_icon;
        // The tint is set at once; only the scale below is animated.
        img_icon.setColorFilter(about_icon.getContext().getResources().getColor(R.color.dimgray));

        TextView txt_title =    (TextView)about_title;
        txt_title.setTextColor(about_title.getContext().getResources().getColor(R.color.dimgray));

        // All four animators run together for 256 ms. For example, a row at rest goes from scale
        // 1.0 to 0.9 on both axes for the icon and the title.
        AnimatorSet set        =    new AnimatorSet();
        ObjectAnimator animator1    =    ObjectAnimator.ofFloat(about_icon, "scaleX", about_icon.getScaleX(), 0.9f);
        ObjectAnimator animator2    =    ObjectAnimator.ofFloat(about_icon, "scaleY", about_icon.getScaleY(), 0.9f);
        ObjectAnimator animator3    =    ObjectAnimator.ofFloat(about_title, "scaleX", about_title.getScaleX(), 0.9f);
        ObjectAnimator animator4    =    ObjectAnimator.ofFloat(about_title, "scaleY", about_title.getScaleY(), 0.9f);
        set.setDuration(256);
        set.play(animator1).with(animator2).with(animator3).with(animator4);
        set.start();
    }


    @SuppressLint("ResourceAsColor")
    public static void animateUp(LinearLayout lay){
        View about_icon    =    lay.getChildAt(0);
        View about_title   =    lay.getChildAt(1);

        ImageView img_icon =    (ImageView)about_icon;
        // Puts back the main color that animateDown replaced with dim gray.
        img_icon.setColorFilter(about_icon.getContext().getResources().getColor(R.color.main_color));

        TextView txt_title =    (TextView)about_title;
        txt_title.setTextColor(about_title.getContext().getResources().getColor(R.color.main_color));

        AnimatorSet set        =    new AnimatorSet();
        // The target 1f is full size, so a row pressed to 0.9 grows back to 1.0 over the same 256
        // ms.
        ObjectAnimator animator1    =    ObjectAnimator.ofFloat(about_icon, "scaleX", about_icon.getScaleX(), 1f);
        ObjectAnimator animator2    =    ObjectAnimator.ofFloat(about_icon, "scaleY", about_icon.getScaleY(), 1f);
        ObjectAnimator animator3    =    ObjectAnimator.ofFloat(about_title, "scaleX", about_title.getScaleX(), 1f);
        ObjectAnimator animator4    =    ObjectAnimator.ofFloat(about_title, "scaleY", about_title.getScaleY(), 1f);
        set.setDuration(256);
        set.play(animator1).with(animator2).with(animator3).with(animator4);
        set.start();
    }

}
