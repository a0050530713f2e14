/*
 * Builds the ring effect as six equal square views stacked at the layout's centre, each driven by
 * three endlessly restarting animators (scale X, scale Y, alpha) that all sit in the one shared
 * AnimatorSet. Staggered start delays spread the rings over one cycle, so a new ring leaves the
 * centre at a steady interval.
 */
package com.example.livevideoaudiocall.lvc_utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Layout that draws rings growing out of its centre and fading away. The rings are built hidden;
 * a caller makes each of rippleViews visible and starts animatorSet.
 */
public class RippleBackground extends RelativeLayout {

    public boolean animationRunning = false;
    public ArrayList<RippleView> rippleViews = new ArrayList<>();
    public AnimatorSet animatorSet = new AnimatorSet();

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        int amount = 6;
        long duration = 3000;
        // Ring size is 64 dp converted to pixels; at density 2.0 each ring view is 128 x 128 px
        // before scaling.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        ArrayList<Animator> animators = new ArrayList<>();
        for (int i = 0; i < amount; i++) {
            RippleView rippleView = new RippleView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT, TRUE);
            addView(rippleView, params);
            rippleViews.add(rippleView);
            // Spreads the rings evenly over one cycle: with 6 rings and 3000 ms the delays are 0,
            // 500, 1000, 1500, 2000 and 2500 ms. A start delay only applies before the first run,
            // so the offsets hold across restarts.
            long delay = i * duration / amount;
            for (ObjectAnimator animator : new ObjectAnimator[]{
                    ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, 6.0f),
                    ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, 6.0f),
                    ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f)}) {
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setStartDelay(delay);
                animator.setDuration(duration);
                animators.add(animator);
            }
        }
        // All 18 animators share one set, so a single start runs every ring.
        animatorSet.playTogether(animators);
    }

    /** One filled ring of the ripple. */
    public class RippleView extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public RippleView(Context context) {
            super(context);
            paint.setColor(Color.parseColor("#8000D80A"));
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Half the smaller side, drawn at (radius, radius); the view is square, so a 128 px
            // view gets a 64 px circle that fills it.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
        }
    }
}
