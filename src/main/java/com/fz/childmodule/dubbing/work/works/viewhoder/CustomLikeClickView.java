/*
 * Turns a double tap into a floating like heart while isShow is set. dispatchTouchEvent times
 * consecutive ACTION_DOWN events. When two arrive under 300 ms apart, it adds a heart ImageView at
 * the touch point and plays one AnimatorSet built from the two static animator factories. It then
 * removes the view when the set ends and notifies the Callback. The skipNextTouch flag links that
 * DOWN to the following UP, so the UP is swallowed instead of reaching children as a tap. When
 * isShow is false, events go straight to the normal dispatch.
 */
package com.fz.childmodule.dubbing.work.works.viewhoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Random;

/**
 * 点赞
 */
public class CustomLikeClickView extends RelativeLayout {
    /**
     * Passed to each PatchProxy.proxy call below; whenever a call reports isSupported, the patched
     * result is returned and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;
    public float[] rotations = new float[] { -30, -20, 0, 20, 30 };
    /**
     * Time of the previous ACTION_DOWN in epoch milliseconds; starting at 0 makes the first press
     * look far apart, so it never counts as a double tap.
     */
    public long lastClickTime = 0;
    public Callback callback;
    public boolean isShow = false;

    // 双击点赞后忽略随后的抬起事件
    public boolean skipNextTouch = false;

    /**
     * Notified once per recognised double tap, right after the heart animation has started.
     */
    public interface Callback{
        void onCallBackClickListener();
    }

    public void setIsShow(boolean isPlaying) {
        this.isShow = isPlaying;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public CustomLikeClickView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomLikeClickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomLikeClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7681, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 7682, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (!isShow){
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long currentTimeMillis = System.currentTimeMillis();
                // Updated on every DOWN, including one that completes a double tap, so a third
                // press within 300 ms of the second starts another heart; presses at 1000 and 1250
                // give an interval of 250, which triggers.
                long interval = currentTimeMillis - lastClickTime;
                lastClickTime = currentTimeMillis;
                if (interval < 300) {
                    final ImageView pic = new ImageView(context);
                    // The heart is 300 by 300 pixels; subtracting 150 from x centres it on the
                    // finger and subtracting 300 from y puts its bottom edge there, so a tap at
                    // (400, 900) gives margins 250 and 600.
                    LayoutParams params = new LayoutParams(300, 300);
                    params.leftMargin = (int) ev.getX() - 150;
                    params.topMargin = (int) ev.getY() - 300;
                    pic.setImageDrawable(getResources().getDrawable(R.drawable.module_dub_img_zan_2));
                    pic.setLayoutParams(params);
                    addView(pic);
                    AnimatorSet set = new AnimatorSet();
                    // First phase, 0 to 100 ms: scale drops from 2 to 0.9 on both axes while alpha
                    // rises from 0 to 1.
                    AnimatorSet.Builder builder = set.play(createAnimator(pic, "scaleX", 2, 0.9F, 100, 0)).with(createAnimator(pic, "scaleY", 2, 0.9F, 100, 0));
                    // nextInt(4) yields 0 to 3, so the tilt is one of -30, -20, 0 or 20 degrees.
                    float[] rotation = {rotations[new Random().nextInt(4)]};
                    // Uses a patched rotation factory when present; otherwise a zero-duration
                    // rotation with the identity curve snaps the heart to the chosen angle as the
                    // set starts.
                    PatchProxyResult rotationProxy = PatchProxy.proxy(new Object[]{pic, 0L, 0L, rotation}, null, changeQuickRedirect, true, 7687, new Class[]{View.class, Long.TYPE, Long.TYPE, float[].class}, ObjectAnimator.class);
                    ObjectAnimator rotationAnimator;
                    if (rotationProxy.isSupported) {
                        rotationAnimator = (ObjectAnimator) rotationProxy.result;
                    } else {
                        rotationAnimator = ObjectAnimator.ofFloat(pic, "rotation", rotation);
                        rotationAnimator.setDuration(0);
                        rotationAnimator.setStartDelay(0);
                        rotationAnimator.setInterpolator(new CustomLikeClickView$2());
                    }
                    // Between 150 and 200 ms the scale settles from 0.9 back to 1.
                    builder = builder.with(rotationAnimator).with(createAlphaAnimator(pic, 0, 1, 100, 0)).with(createAnimator(pic, "scaleX", 0.9F, 1, 50, 150)).
                            with(createAnimator(pic, "scaleY", 0.9F, 1, 50, 150));
                    // From 400 ms the heart rises 600 px over 800 ms, ending at 1200 ms; this is
                    // the longest child, so it marks the end of the set.
                    PatchProxyResult translationProxy = PatchProxy.proxy(new Object[]{pic, 0F, -600F, 800L, 400L}, null, changeQuickRedirect, true, 7685, new Class[]{View.class, Float.TYPE, Float.TYPE, Long.TYPE, Long.TYPE}, ObjectAnimator.class);
                    ObjectAnimator translationAnimator;
                    if (translationProxy.isSupported) {
                        translationAnimator = (ObjectAnimator) translationProxy.result;
                    } else {
                        translationAnimator = ObjectAnimator.ofFloat(pic, "translationY", 0, -600);
                        translationAnimator.setInterpolator(new LinearInterpolator());
                        translationAnimator.setStartDelay(400);
                        translationAnimator.setDuration(800);
                    }
                    // In the same window it fades out between 400 and 700 ms and grows from 1 to 3
                    // times between 400 and 1100 ms, so it is invisible well before it stops
                    // rising.
                    builder.with(translationAnimator).
                            with(createAlphaAnimator(pic, 1, 0, 300, 400)).with(createAnimator(pic, "scaleX", 1, 3, 700, 400)).
                            with(createAnimator(pic, "scaleY", 1, 3, 700, 400));
                    set.start();
                    // Removing the heart on end keeps each double tap from leaving a view behind;
                    // removeViewInLayout detaches it without requesting a new layout pass.
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7688, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onAnimationEnd(animation);
                            CustomLikeClickView.this.removeViewInLayout(pic);
                        }
                    });
                    if (callback != null){
                        callback.onCallBackClickListener();
                    }
                    // Consuming this DOWN and flagging the next UP keeps the second tap from
                    // reaching children or click listeners as an ordinary tap.
                    skipNextTouch = true;
                    return true;
                }
            // A DOWN that was not a double tap falls through here too: with the flag clear it
            // breaks to normal dispatch, and with the flag set it clears it and consumes the
            // event.
            case MotionEvent.ACTION_UP:
                if (skipNextTouch) {
                    skipNextTouch = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds a linear alpha animator; the start delay counts from when the owning set starts, and
     * the animator is not started here.
     */
    public static ObjectAnimator createAlphaAnimator(View target, float from, float to, long duration, long startDelay) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, from, to, duration, startDelay}, null, changeQuickRedirect, true, 7686, new Class[]{View.class, Float.TYPE, Float.TYPE, Long.TYPE, Long.TYPE}, ObjectAnimator.class);
        if (proxy.isSupported) {
            return (ObjectAnimator) proxy.result;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Animates any float property by name, linearly, with delay and duration in milliseconds; the
     * caller adds it to a set and starts it.
     */
    public static ObjectAnimator createAnimator(View target, String propertyName, float from, float to, long duration, long startDelay) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, propertyName, from, to, duration, startDelay}, null, changeQuickRedirect, true, 7683, new Class[]{View.class, String.class, Float.TYPE, Float.TYPE, Long.TYPE, Long.TYPE}, ObjectAnimator.class);
        if (proxy.isSupported) {
            return (ObjectAnimator) proxy.result;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }
}
