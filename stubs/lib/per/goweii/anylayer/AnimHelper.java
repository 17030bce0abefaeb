package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Stand-in for AnyLayer's animations, which no registry here serves: the content slides up from
 * the bottom while fading in, and back down while fading out.
 */
public class AnimHelper {
    public static final long DURATION = 250;

    public static Animator createBottomAlphaInAnim(View target) {
        return slide(target, target.getHeight(), 0, 0, 1);
    }

    public static Animator createBottomAlphaOutAnim(View target) {
        return slide(target, 0, target.getHeight(), 1, 0);
    }

    public static Animator slide(View target, float fromY, float toY, float fromAlpha, float toAlpha) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, toY),
                PropertyValuesHolder.ofFloat(View.ALPHA, fromAlpha, toAlpha));
        animator.setDuration(DURATION);
        return animator;
    }
}
