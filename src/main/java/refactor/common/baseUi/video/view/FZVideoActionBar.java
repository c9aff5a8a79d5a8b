/*
 * Base for the video overlay bars: a RelativeLayout that slides in and out using the animation
 * resources subclasses store in showAnimRes and hideAnimRes, and hides itself on a timer. show()
 * makes a GONE bar visible and posts the view itself as a Runnable, so run() calls hide() after
 * FZVideoView.HIDE_DELAY. hide() plays the out animation and sets GONE only when it ends.
 * Subclasses override setContext, which every constructor calls, to inflate their layout, and
 * override onShow, onHide and the empty action hooks to react.
 */
package refactor.common.baseUi.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class FZVideoActionBar extends RelativeLayout implements Runnable {

    protected Context context;

    protected int showAnimRes;
    protected int hideAnimRes;
    protected int hideDelay;

    public FZVideoActionBar(Context context) {
        super(context);
        setContext(context);
    }

    public FZVideoActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public FZVideoActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZVideoActionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setContext(context);
    }

    /**
     * Called from each constructor while the superclass is still being built, so an override runs
     * before the subclass's own field initializers and constructor body.
     */
    protected void setContext(Context context) {
        this.context = context;
    }

    /**
     * 取消自动隐藏
     */
    public void cancelAutoHide() {
        FZVideoActionBar.this.removeCallbacks(this);
    }

    public void setActionIcon(int action, int iconResId) {

    }

    public void showAction(int action) {

    }

    public void inflateLayout(int layoutId) {
        removeAllViews();
        View view = LayoutInflater.from(this.context).inflate(layoutId, this, true);
        ButterKnife.bind(this, view);
    }

    public void setVideoStatus(int videoStatus) {

    }

    public void toggle() {
        if (getVisibility() == GONE) {
            show();
        } else {
            hide();
        }
    }

    public void show() {
        if (getVisibility() == GONE) {
            clearAnimation();
            final Animation inAnim = AnimationUtils.loadAnimation(context, showAnimRes);
            setVisibility(VISIBLE);
            startAnimation(inAnim);
            onShow();
        }
        // Runs even when the bar is already visible, so every show() restarts the full hide delay
        // instead of adding a second pending hide.
        FZVideoActionBar.this.removeCallbacks(this);
        FZVideoActionBar.this.postDelayed(this, FZVideoView.HIDE_DELAY);
    }

    /**
     * 子类可重写，在ActionBar展现时改变其他UI状态
     */
    public void onShow() {

    }

    public void hide() {
        if (getVisibility() == VISIBLE) {
            clearAnimation();
            Animation outAnim = AnimationUtils.loadAnimation(context, hideAnimRes);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility stays VISIBLE while the out animation plays, so toggle() during
                    // it calls hide() again rather than show().
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(outAnim);
            onHide();
            FZVideoActionBar.this.removeCallbacks(this);
        }
    }

    public void onHide() {

    }

    @Override
    public void run() {
        hide();
    }
}
