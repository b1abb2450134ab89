/*
 * Stand-in for the Omega AnimatedText library (not served by any registry): a TextView whose
 * outline width and slant can be animated.
 */
package com.omega.animatedtext;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class AnimatedTextView extends TextView {

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Animates the outline of the letters from nothing to {@code width} times the text size. */
    public Animator createStrokeAnimator(float width) {
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, width * getTextSize());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                getPaint().setStrokeWidth((Float) a.getAnimatedValue());
                invalidate();
            }
        });
        return animator;
    }

    /** Animates the slant of the letters from upright to {@code skew} (a horizontal skew factor). */
    public Animator createItalicAnimator(float skew) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, -skew);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                getPaint().setTextSkewX((Float) a.getAnimatedValue());
                invalidate();
            }
        });
        return animator;
    }
}
