/*
 * Scroll view that forwards every scroll change to an optional listener and adds pull-to-zoom on
 * one registered view. setPullZoomView must be called first: it stores the view and its resting
 * height. While the content is scrolled to the top, onTouchEvent grows that view's height as the
 * finger drags down, with extra damping past maxPullDistance. On ACTION_UP it clears the pulling
 * flag and resetImageView starts a 200 ms animation back to the resting height. touchStartY,
 * pulling and pullZoomHeight are the state shared between these steps.
 */
package com.fz.childmodule.mine.mycenter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZObservableNestedScrollView extends NestedScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public interface ScrollViewListener {
        void onScrollChanged(FZObservableNestedScrollView scrollView, int x, int y, int oldX, int oldY);
    }
    public ScrollViewListener scrollViewListener;

    public FZObservableNestedScrollView(Context context) {
        super(context);
    }

    public FZObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets maxPullDistance; the other two leave it 0, so any pull above
        // 0 is damped by 0.2 from the start.
        maxPullDistance = FZUtils.dpToPx(context, 75);
    }

    public FZObservableNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        // When the PatchProxy dispatch reports the call as handled, this body, including the
        // listener callback, is skipped.
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y), new Integer(oldX), new Integer(oldY)}, this, changeQuickRedirect, false, 18982, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    // 下拉超过该距离后阻尼增大
    public int maxPullDistance = 0;
    // 缩放view的高度
    public int pullZoomHeight = 0;
    // 触摸的初始Y坐标
    public float touchStartY = 0;
    // 下拉缩放的view
    public View pullZoomView;
    /**
     * True from the first downward or zero move at the top until ACTION_UP; while set, scroll
     * position is no longer checked on moves.
     */
    public Boolean pulling = false;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 18983, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (pullZoomView != null) {
            ViewGroup.LayoutParams layoutParams = pullZoomView.getLayoutParams();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!pulling) {
                        // 如果没有在拉伸的情况下scroll不在顶部则保持默认
                        // 如果在顶部，记录初始坐标
                        if (getScrollY() != 0) {
                            return super.onTouchEvent(ev);
                        } else {
                            // On this first move at the top the delta below is 0, so pulling
                            // starts with the height unchanged; later moves are measured from
                            // here.
                            touchStartY = ev.getY();
                        }
                    }
                    double touchDelta = ev.getY() - touchStartY;
                    // Finger travel is scaled by 0.6, so a 100 px drag gives 60. The int cast
                    // truncates toward zero, so a small upward delta such as -1 still yields 0 and
                    // counts as a pull.
                    int moveDistance = (int)(touchDelta * 0.6);
                    //如果下拉距离大于0
                    if (moveDistance >= 0) {
                        //返回true，并修改拉伸ImageView的高度
                        pulling = true;
                        // Past the threshold only a fifth of the extra travel applies: with
                        // maxPullDistance 200 and moveDistance 300, distance is 200 + 0.2 * 100 =
                        // 220.
                        float distance = moveDistance > maxPullDistance ?
                                maxPullDistance + 0.2f * (moveDistance - maxPullDistance) : moveDistance;
                        layoutParams.height = (int) distance + pullZoomHeight;
                        pullZoomView.setLayoutParams(layoutParams);
                        return true;
                    }
                    // Dragging above the start point hands the event to normal scrolling while
                    // pulling stays true.
                    break;
                case MotionEvent.ACTION_UP:
                    // Runs on every release when a zoom view is set, even without a pull,
                    // animating from the current height to pullZoomHeight.
                    pulling = false;
                    resetImageView();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setPullZoomView(View imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 18984, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        pullZoomView = imageView;
        // MATCH_PARENT and WRAP_CONTENT are negative constants, not pixel sizes, so the measured
        // height is read after layout instead. Until the posted task runs, pullZoomHeight holds
        // that negative constant.
        pullZoomHeight = imageView.getLayoutParams().height;
        if (pullZoomHeight == ViewGroup.LayoutParams.MATCH_PARENT || pullZoomHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            imageView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18986, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    pullZoomHeight = pullZoomView.getHeight();
                }
            });
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }


    private void resetImageView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reached only from ACTION_UP inside the pullZoomView null check. The starting height is
        // read once here, and the listener then writes into these same layout params on each tick.
        final ViewGroup.LayoutParams layoutParams = pullZoomView.getLayoutParams();
        final float startHeight = pullZoomView.getLayoutParams().height;
        ValueAnimator animator = ObjectAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        animator.addUpdateListener(new FZObservableNestedScrollView$2(this, layoutParams, startHeight));
        animator.start();
    }
}
