/*
 * A video controller that finds its loading spinner after the base setup, shows it only for play
 * states 1 and 6 and hides it for the other listed states, and forwards visibility changes to
 * controlWrapper. It stretches to fill its parent in player mode 10 and toggles the lock state
 * when the lock button is clicked. Several methods first ask PatchProxy whether a patch handles
 * the call and return early if it does.
 */
package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import android.view.ViewGroup;
import com.fz.childmodule.dubbing.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.work.videoplayer.controller.GestureVideoController;
import com.fz.childmodule.dubbing.work.videoplayer.util.PlayerUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 视频播放控制器
 */
public class PlayerBaseVideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * Static patch hook passed to the PatchProxy.proxy calls in this class; when a call reports
     * isSupported, the method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Spinner from the controller layout. It is null until initView runs, and onPlayStateChanged
     * uses it without a null check.
     */
    public ProgressBar loadingView;

    /**
     * Chains to the two-argument constructor with null attributes, which then passes default style
     * 0 to the three-argument one.
     */
    public PlayerBaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public PlayerBaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerBaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The spinner is looked up only after super.initView, so the view tree built there must
     * already contain R.id.loading; ARouter fills any injected fields on this instance.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        ARouter.getInstance().inject(this);
        loadingView = (ProgressBar) findViewById(R.id.loading);
    }

    /**
     * Layout resource the controller inflates for its own views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.player_layout_base_controller;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), anim}, this, changeQuickRedirect, false, 5351, new Class[]{Boolean.TYPE, Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        controlWrapper.handleVisibilityChanged();
    }

    /**
     * Lock changes cause no UI update in this controller.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (PatchProxy.proxy(new Object[]{new Integer(playState)}, this, changeQuickRedirect, false, 5353, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs before the spinner is updated.
        super.onPlayStateChanged(playState);
        // Only states 1 and 6 show the spinner; -1, 0, 2, 3, 4, 5 and 7 hide it, and any other
        // value leaves its visibility as it was.
        switch (playState) {
            case -1:
            case 2:
            case 4:
            case 7:
                loadingView.setVisibility(View.GONE);
                break;
            case 0:
                loadingView.setVisibility(View.GONE);
                break;
            case 3:
                loadingView.setVisibility(View.GONE);
                break;
            case 5:
                loadingView.setVisibility(View.GONE);
                break;
            case 1:
            case 6:
                loadingView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playMode) {
        if (PatchProxy.proxy(new Object[]{new Integer(playMode)}, this, changeQuickRedirect, false, 5352, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onPlayerStateChanged(playMode);
        // Only mode 10 replaces the layout params with MATCH_PARENT FrameLayout params; other
        // modes keep the current params.
        if (playMode == 10) {
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (this.activity != null && hasCutout()) {
            this.activity.getRequestedOrientation();
            PlayerUtils.dp2px(getContext(), 24.0f);
            getCutoutHeight();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is tracked on both the patched and the normal path, so each click is reported
        // once.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5350, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the lock button reacts; clicks on other views are tracked but otherwise ignored.
        if (v.getId() == R.id.lock) {
            controlWrapper.toggleLockState();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
