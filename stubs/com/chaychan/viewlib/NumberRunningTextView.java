// Stand-in for NumberRunningTextView (com.chaychan.viewlib): a TextView whose number counts up to the content given.
package com.chaychan.viewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NumberRunningTextView extends TextView {
    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts from 0 to a whole number; any other text is shown as it is. */
    public void setContent(String content) {
        final int target;
        try {
            target = Integer.parseInt(content);
        } catch (NumberFormatException e) {
            setText(content);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, target).setDuration(1000);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
        setText(content);
    }
}
