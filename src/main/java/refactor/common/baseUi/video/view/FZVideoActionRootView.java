/*
 * Root overlay for a video player. It holds the top and bottom bars, cover image, play icon,
 * loading spinner and water mark, which onFinishInflate binds from its inflated children. A
 * touch-down seen by the GestureDetector notifies RootCallBack and toggles both bars.
 * setVideoStatus takes player status codes and uses them to switch the play icon, start or stop
 * the bottom bar's progress polling, and hide the cover and spinner. It reads duration and status
 * from videoView.player, so setVideoView has to be called before it. The view is also a Runnable,
 * posted to hand the player's status to the bottom bar after a delay.
 */
package refactor.common.baseUi.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;

import refactor.common.utils.StatusBarUtil;
import refactor.thirdParty.ThirdPartyLogger;

public class FZVideoActionRootView extends RelativeLayout implements Runnable {

    public FZVideoView videoView;

    @BindView(R.id.viewTopBar)
    public FZVideoTopActionBar viewTopBar;
    @BindView(R.id.imgCover)
    public ImageView imgCover;
    @BindView(R.id.imgPlay)
    public ImageView imgPlay;
    @BindView(R.id.viewBottomBar)
    public FZVideoBottomActionBar viewBottomBar;
    @BindView(R.id.viewProgress)
    public LinearLayout viewProgress;
    @BindView(R.id.imgProgress)
    public ImageView imgProgress;
    @BindView(R.id.viewWaterMark)
    public FZVideoWaterMarkView viewWaterMark;

    private Context context;

    private GestureDetector gestureDetector;
    private RootCallBack callBack;

    private boolean showWaterMark;

    public interface RootCallBack{

        void onTouchDown();
    }

    public FZVideoActionRootView(Context context) {
        super(context);
        init(context);
    }

    public FZVideoActionRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FZVideoActionRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZVideoActionRootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(final Context context){
        // The detector is built here, but it reaches viewTopBar and viewBottomBar only when a
        // touch arrives, after onFinishInflate has bound them.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                if (callBack != null) {
                    callBack.onTouchDown();
                }
                viewTopBar.toggle();
                viewBottomBar.toggle();
                // The detector's result for each event is what onTouchEvent returns, so this value
                // decides whether this view reports the down event as consumed.
                return super.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return true;
            }
        });
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void setCallBack(RootCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the @BindView fields to children inflated from XML; every method that touches
        // those fields needs this to have run first.
        ButterKnife.bind(FZVideoActionRootView.this, FZVideoActionRootView.this);
    }

    public void resetWaterMark() {
        viewWaterMark.reset();
    }

    public void cancelHide() {
        // Drops a pending run() of this view, which is the delayed status hand-off to the bottom
        // bar.
        FZVideoActionRootView.this.removeCallbacks(this);
    }

    public void loadCover(String url) {
        // Setting the cover visible before loading undoes an earlier hideCover, which leaves it
        // GONE.
        imgCover.setVisibility(VISIBLE);
        ImageLoader2.getInstance().loadImage(FZVideoActionRootView.this, imgCover, url, R.drawable.img_default_pic, R.drawable.img_default_pic);
    }

    public void hideCover() {
        try {
            imgCover.clearAnimation();
            final Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.fz_video_cover_hide);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    imgCover.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            imgCover.startAnimation(outAnim);
        } catch (Exception e) {
            // If loading or starting the fade fails, the cover is hidden at once instead.
            imgCover.setVisibility(GONE);
        }
    }

    public void setViewBottomBarCallBack(FZVideoBottomActionBar.BottomCallBack callBack){
        viewBottomBar.setCallBack(callBack);
    }

    public void setViewTopBarCallBack(FZVideoTopActionBar.TopCallBack callBack){
        viewTopBar.setCallBack(callBack);
    }

    public void setVideoStatus(int videoStatus) {
        // Each branch sets the play icon and drives the bottom bar. Status 4 stops polling; 3
        // polls at once and hides the water mark; 2 polls after 500 ms, loads the duration and
        // drops the spinner and cover; 5 stops polling. Any other code changes nothing.
        if (videoStatus == 4) {
            imgPlay.setBackgroundResource(R.drawable.hot_icon_play_big);
            viewBottomBar.stopProgress();
            viewBottomBar.setVideoStatus(videoStatus);
        } else if (videoStatus == 3) {
            viewBottomBar.scheduleProgress(0);
            imgPlay.setBackgroundResource(R.drawable.hot_icon_suspend_big);
            viewWaterMark.setVisibility(GONE);
            viewBottomBar.setVideoStatus(videoStatus);
        } else if (videoStatus == 2) {
            viewBottomBar.scheduleProgress(500);
            if (videoView != null && videoView.player != null) {
                // The duration becomes both the seek bar maximum and the total time text, which
                // formatTime reads as milliseconds, so polled positions must use the same unit.
                viewBottomBar.setMaxProgress(videoView.player.getDuration());
                viewBottomBar.setTotalTime(videoView.player.getDuration());
            }
            imgPlay.setBackgroundResource(R.drawable.hot_icon_suspend_big);
            hideProgress();
            hideCover();
            viewBottomBar.setVideoStatus(videoStatus);
        } else if (videoStatus == 5) {
            imgPlay.setBackgroundResource(R.drawable.hot_icon_play_big);
            viewBottomBar.stopProgress();
            // With the water mark on, the bottom bar is not given status 5 directly; run() later
            // passes whatever status the player reports at that moment.
            if (showWaterMark) {
                viewWaterMark.show();
                // the bottom bar takes the player's status once the water mark has been shown
                postDelayed(this, 1900);
            } else {
                viewBottomBar.setVideoStatus(videoStatus);
            }
        }
    }

    public void onVideoReady() {
        viewBottomBar.scheduleProgress(500);
        hideProgress();
    }

    public void showLoading() {
        viewBottomBar.stopProgress();
        showProgress();
    }

    public void cancelBottomHide() {
        viewBottomBar.stopProgress();
    }

    /**
     * Exceptions are swallowed so teardown continues even if the bar is not bound. Clearing the
     * callback also stops ProgressUpdater from reposting itself.
     */
    public void resetBottomBar() {
        try {
            viewBottomBar.stopProgress();
            viewBottomBar.setCallBack(null);
        } catch (Exception e) {

        }
    }

    /**
     * Restarts the spinner animation from the beginning on each call; failures are logged rather
     * than thrown.
     */
    public void showProgress() {
        try {
            viewProgress.setVisibility(VISIBLE);
            imgProgress.clearAnimation();
            Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim.fz_video_progress);
            imgProgress.startAnimation(loadingAnim);
        } catch (Exception e) {
            ThirdPartyLogger.logError(getClass().getSimpleName(), "showProgress-error: " + e.getMessage());
        }
    }

    private boolean fitsSystem = false;

    public void applyFitsSystemMargin() {
        if (fitsSystem) {
            // The cast assumes viewTopBar's params are RelativeLayout params, which holds while it
            // is a direct child of this view. Only after setFitsSystem(true) is the top bar pushed
            // down by the status bar height.
            LayoutParams layoutParams = (LayoutParams) viewTopBar.getLayoutParams();
            layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(context);
            viewTopBar.setLayoutParams(layoutParams);
        }
        if (showWaterMark) {
            viewWaterMark.onFitsSystemApplied();
        }
    }

    public void clearFitsSystemMargin() {
        // Reverses applyFitsSystemMargin by setting the top margin back to zero, under the same
        // fitsSystem flag.
        if (fitsSystem) {
            LayoutParams layoutParams = (LayoutParams) viewTopBar.getLayoutParams();
            layoutParams.topMargin = 0;
            viewTopBar.setLayoutParams(layoutParams);
        }
        if (showWaterMark) {
            viewWaterMark.onFitsSystemCleared();
        }
    }

    public void hideProgress() {
        try {
            viewProgress.setVisibility(GONE);
            imgProgress.clearAnimation();
        } catch (Exception e) {
            ThirdPartyLogger.logError(getClass().getSimpleName(), "hideProgress-error: " + e.getMessage());
        }
    }

    public void setVideoView(FZVideoView videoView) {
        this.videoView = videoView;
    }

    public void setTitle(String title) {
        // viewTopBar is null until onFinishInflate binds it; before that, the title is dropped.
        if (viewTopBar != null) {
            viewTopBar.setTitle(title);
        }
    }

    @Override
    public void run() {
        // Reached after the 1900 ms delay posted for status 5. It does nothing when no video view
        // or player is set, and cancelHide removes it while it is still pending.
        if (videoView != null && videoView.player != null) {
            viewBottomBar.setVideoStatus(videoView.player.getStatus());
        }
    }

    /**
     * The flag is only stored; it takes effect on the next applyFitsSystemMargin or
     * clearFitsSystemMargin call.
     */
    public void setFitsSystem(boolean fitsSystem) {
        this.fitsSystem = fitsSystem;
    }
}
