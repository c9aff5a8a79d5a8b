/*
 * Provides the standard gesture controller shown over the dubbing video player. It builds from its
 * own layout, finds a like-animation view and a loading spinner in initView, and toggles them as
 * playback state changes arrive from the player. Player mode changes reset its layout to fill the
 * parent in normal mode, and a click on the lock view toggles the lock through the control
 * wrapper. The track service is injected through ARouter during initView, and a Callback for
 * follow events can be stored with setCallback.
 */
package com.fz.childmodule.dubbing.nwords.videocontroller;

import com.fz.childmodule.dubbing.work.videoplayer.player.VideoView;
import android.view.ViewGroup;
import com.fz.childmodule.dubbing.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.work.videoplayer.controller.GestureVideoController;
import com.fz.childmodule.dubbing.work.videoplayer.util.PlayerUtils;
import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.childmodule.dubbing.work.works.viewhoder.CustomLikeClickView;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StandardVideoController extends GestureVideoController implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the follow-event listener; setCallback replaces it and it stays null until then.
     */
    public Callback callback;
    public CustomLikeClickView likeClickView;
    public ProgressBar loadingView;

    @Autowired(name = "/serviceTrack/track")
    public TrackService mTrackService;
    public WorksFollowEntity worksFollowEntity;

    public interface Callback {
        void onWorksFollow(WorksFollowEntity worksFollowEntity);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    public StandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int i) {
        super(context, attributeSet, i);
    }

    @Override
    public int getLayoutId() {
        // Layout the controller is built from; initView looks up like_click and loading inside it.
        return R.layout.module_dub_dkplayer_layout_standard_controller;
    }

    @Override
    public void initView() {
        // When an installed patch claims this method, none of the setup below runs, including the
        // view lookups.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // Injection fills mTrackService through the generated ARouter syringe, so it is null until
        // initView has run.
        ARouter.getInstance().inject(this);
        this.likeClickView = (CustomLikeClickView) findViewById(R.id.like_click);
        // The like view gets an empty click handler, so a tap on it triggers nothing extra in this
        // controller.
        this.likeClickView.setCallback(new CustomLikeClickView.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCallBackClickListener() {
            }
        });
        // The like view and loading view are looked up here, so onPlayStateChanged must not run
        // before initView.
        this.loadingView = (ProgressBar) findViewById(R.id.loading);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation animation) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), animation}, this, changeQuickRedirect, false, 5418, new Class[]{Boolean.TYPE, Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        controlWrapper.isFullScreen();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (PatchProxy.proxy(new Object[]{new Integer(playState)}, this, changeQuickRedirect, false, 5421, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onPlayStateChanged(playState);
        // Example: STATE_BUFFERING shows the spinner and leaves the like view as it was; a
        // following STATE_BUFFERED hides both, and only STATE_PLAYING shows the like view again.
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_BUFFERED:
                // Error, prepared, paused and buffered all hide the like view as well as the
                // spinner.
                this.likeClickView.setIsShow(false);
                this.loadingView.setVisibility(View.GONE);
                return;
            // Idle only hides the spinner and keeps the like view's last visibility.
            case VideoView.STATE_IDLE:
                this.loadingView.setVisibility(View.GONE);
                return;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                this.loadingView.setVisibility(View.VISIBLE);
                return;
            case VideoView.STATE_PLAYING:
                this.likeClickView.setIsShow(true);
                this.loadingView.setVisibility(View.GONE);
                return;
            // Completion, like idle, hides just the spinner.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                this.loadingView.setVisibility(View.GONE);
                return;
            // States not listed change neither view.
            default:
                return;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (PatchProxy.proxy(new Object[]{new Integer(playerState)}, this, changeQuickRedirect, false, 5420, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass handles the mode change before this controller adjusts its own layout.
        super.onPlayerStateChanged(playerState);
        // Normal mode resets the controller to fill its parent on both axes.
        if (playerState == VideoView.PLAYER_NORMAL) {
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (this.activity == null || !isFullScreen()) {
            return;
        }
        this.activity.getRequestedOrientation();
        PlayerUtils.dp2px(getContext(), 24.0f);
        getCutoutHeight();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a patch handles the click, the click is still passed to the analytics tracking
        // helper before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5417, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the lock view is acted on; any other clicked view is just reported to the tracking
        // helper.
        if (view.getId() == R.id.lock) {
            controlWrapper.toggleLockState();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        // A patch that handles double taps supplies the boolean result; otherwise the superclass
        // decides whether the tap is consumed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 5419, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return super.onDoubleTap(motionEvent);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
