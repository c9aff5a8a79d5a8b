/*
 * Provides the title bar that the video controller shows only in full-screen mode, with back,
 * share, like and extra-tool buttons. The controller hands it a ControlWrapper through
 * setControlWrapper, then drives it through the IControlComponent callbacks. Visibility, play
 * state, screen mode and lock state each decide whether the bar is shown. Clicks are routed
 * through one onClick: back leaves full screen, share opens the share dialog, and like checks the
 * login provider first. setControlWrapper must run before any callback or click, because every one
 * of those paths reads controlWrapper without a null check.
 */
package com.fz.childmodule.dubbing.work.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.work.videoplayer.controller.ControlWrapper;
import com.fz.childmodule.dubbing.work.videoplayer.controller.IControlComponent;
import com.fz.childmodule.dubbing.work.videoplayer.util.PlayerUtils;
import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.ui.view.ShareHorizontalDialog;

/**
 * 播放控制器标题栏
 */

public class TitleView extends FrameLayout implements IControlComponent, View.OnClickListener {

    /**
     * Holds the Context passed to the constructor; the rest of the class reads getContext()
     * instead.
     */
    public Context context;
    public ControlWrapper controlWrapper;
    public LinearLayout titleContainer;
    public ImageView backImage;
    public TextView titleText;
    public ImageView shareImage;
    public ImageView zanImage;
    public ImageView otherToolImage;
    /**
     * Share dialog that showShareDialog opens and onScreenModeChanged dismisses on every
     * screen-mode switch.
     */
    public ShareHorizontalDialog shareDialog;

    /**
     * The three constructors do the same work, so a change to one must be made in all three. Each
     * starts GONE and inflates the title layout into this view with attachToRoot set to true, so
     * the findViewById calls find the children. Each registers this view as the click listener for
     * all four buttons.
     */
    public TitleView(@NonNull Context context) {
        super(context);
        // Runs ARouter injection on this view before the layout is built.
        ARouter.getInstance().inject(this);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_title_view, this, true);
        titleContainer = (LinearLayout) findViewById(R.id.title_container);

        backImage = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        shareImage = findViewById(R.id.share_image);
        zanImage = findViewById(R.id.zan_image);

        otherToolImage = findViewById(R.id.other_tool_image);

        backImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        otherToolImage.setOnClickListener(this);
        zanImage.setOnClickListener(this);
        this.context = context;
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ARouter.getInstance().inject(this);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_title_view, this, true);
        titleContainer = (LinearLayout) findViewById(R.id.title_container);

        backImage = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        shareImage = findViewById(R.id.share_image);
        zanImage = findViewById(R.id.zan_image);
        otherToolImage = findViewById(R.id.other_tool_image);

        backImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        otherToolImage.setOnClickListener(this);
        zanImage.setOnClickListener(this);
        this.context = context;
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ARouter.getInstance().inject(this);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_title_view, this, true);
        titleContainer = (LinearLayout) findViewById(R.id.title_container);

        backImage = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        shareImage = findViewById(R.id.share_image);
        zanImage = findViewById(R.id.zan_image);
        otherToolImage = findViewById(R.id.other_tool_image);

        backImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        otherToolImage.setOnClickListener(this);
        zanImage.setOnClickListener(this);
        this.context = context;
    }

    @Override
    public void setControlWrapper(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Because of this early return, the bar is never shown or hidden here outside full screen.
        // In that mode it stays in whatever state the screen-mode and play-state callbacks left
        // it.
        if (!controlWrapper.isFullScreen()) {
            //正常模式不显示
            return;
        }
        if (isVisible) {
            // The current-visibility checks mean the animation runs only when the bar really
            // changes state, not on repeated show or hide calls.
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1, 0, 1, 2, 5 and 8 hide the bar. Any other state leaves its visibility
        // unchanged, so it keeps what screen mode or lock state last set.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onProgressUpdate(int duration, int position) {

    }

    @Override
    public void onScreenModeChanged(int screenMode) {
        // In mode 11 the bar appears only if the controller is showing and not locked. Its title
        // is selected in every case, and turning it into any other mode hides it. Any other mode
        // hides the bar and deselects the title.
        if (screenMode == 11) {
            if (controlWrapper.isShowing() && !controlWrapper.isLocked()) {
                setVisibility(VISIBLE);
            }
            titleText.setSelected(true);
        } else {
            setVisibility(GONE);
            titleText.setSelected(false);
        }
        // The dialog is closed on any screen-mode change, so it never outlives the layout it was
        // opened in.
        if(shareDialog != null){
            shareDialog.dismiss();
        }
        Activity activity = PlayerUtils.getActivity(getContext());
        // Moves the title bar clear of a display cutout. Landscape pads the left edge and reverse
        // landscape pads the right edge by the cutout height. Portrait clears the padding, and any
        // other requested orientation leaves it as it was. For example, a cutout height of 80 in
        // landscape gives a left padding of 80.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                titleContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                titleContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                titleContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backImage) {
            // Back acts only in full screen: it forces portrait orientation and then ends full
            // screen. Outside full screen, or with no Activity, the click does nothing.
            Activity activity = PlayerUtils.getActivity(getContext());
            if (activity != null && controlWrapper.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                controlWrapper.stopFullScreen();
            }
        } else if (shareImage == v) {
            showShareDialog();
        } else if(zanImage == v){
            // When the provider's isGuesterUser check is false, isGeusterUser(true) is called and
            // the click ends there, so followWorks and the callback are skipped.
            if (!DubProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
                DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true);
                return;
            }
            followWorks();
            if (callback != null) {
                callback.onEntitySelected(null);
            }
        }
    }

    private void followWorks(){
        // No follow request is made; this always fails.
        throw new NullPointerException();
    }

    private void showShareDialog(){
        ShareEntity shareEntity = new ShareEntity();
        // show is called only when the dialog is not already open, so repeated taps do not show it
        // twice.
        if(!shareDialog.isShowing()){
            shareDialog.show();
        }
    }

    /**
     * Listener that the like branch of onClick calls after followWorks.
     */
    public Callback callback;
    public void setCallback(Callback callback){
        this.callback = callback;
    }

    /**
     * Receives a WorksFollowEntity selection; the like handler passes null.
     */
    public interface Callback {
        void onEntitySelected(WorksFollowEntity entity);
    }

}
