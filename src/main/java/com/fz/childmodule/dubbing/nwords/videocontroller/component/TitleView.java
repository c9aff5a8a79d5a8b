/*
 * Top bar for the player in full-screen mode, with a back button, a title, like and share buttons,
 * and a tools button that opens a popup menu. It starts hidden and is driven by the ControlWrapper
 * callbacks. Player mode 11 shows it when the controls are showing and unlocked, and other modes
 * hide it. onVisibilityChanged toggles it with an animation, but only while full screen. Locking
 * and several play-state codes hide it. Every hide path also closes the popup through
 * dismissPopWindow. setControlWrapper must run before these callbacks or the back button fire,
 * because they read controlWrapper without a null check.
 */
package com.fz.childmodule.dubbing.nwords.videocontroller.component;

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
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.ui.view.ShareHorizontalDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

/**
 * 播放器顶部标题栏
 */
public class TitleView extends FrameLayout implements IControlComponent, View.OnClickListener {
    /**
     * Robust hook read by PatchProxy.proxy in each overridden method here; when a patch claims the
     * call, the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept for building the popup menu in onClick.
     */
    public Context context;
    /**
     * Holds only the latest popup from the tools button; dismissPopWindow closes this one and does
     * nothing while it is null.
     */
    public CustomPopWindow popWindow;
    public ImageView otherToolButton;
    public ImageView backButton;
    public LinearLayout titleContainer;
    public TextView titleText;
    public ImageView zanButton;
    public ImageView shareButton;

    /**
     * Receiver for the like action; it is optional, because onClick checks it for null.
     */
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Taken from DubProviderManager at construction and used to stop guest users from liking.
     */
    public ILoginProvider loginProvider;

    /**
     * Starts GONE. It becomes visible only through onPlayerStateChanged with mode 11,
     * onVisibilityChanged in full screen, or unlocking. The same setup is repeated in each
     * constructor, so any change to the layout or listeners must be made in all three.
     */
    public TitleView(@NonNull Context context) {
        super(context);
        ARouter.getInstance().inject(this);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        shareButton = findViewById(R.id.share_image);
        zanButton = findViewById(R.id.zan_image);
        otherToolButton = findViewById(R.id.other_tool_image);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        otherToolButton.setOnClickListener(this);
        zanButton.setOnClickListener(this);
        this.context = context;
        ITrackProvider mITrackProvider = DubProviderManager.getInstance().mITrackProvider;
        loginProvider = DubProviderManager.getInstance().mLoginProvider;
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ARouter.getInstance().inject(this);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        shareButton = findViewById(R.id.share_image);
        zanButton = findViewById(R.id.zan_image);
        otherToolButton = findViewById(R.id.other_tool_image);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        otherToolButton.setOnClickListener(this);
        zanButton.setOnClickListener(this);
        this.context = context;
        ITrackProvider mITrackProvider = DubProviderManager.getInstance().mITrackProvider;
        loginProvider = DubProviderManager.getInstance().mLoginProvider;
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ARouter.getInstance().inject(this);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        shareButton = findViewById(R.id.share_image);
        zanButton = findViewById(R.id.zan_image);
        otherToolButton = findViewById(R.id.other_tool_image);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        otherToolButton.setOnClickListener(this);
        zanButton.setOnClickListener(this);
        this.context = context;
        ITrackProvider mITrackProvider = DubProviderManager.getInstance().mITrackProvider;
        loginProvider = DubProviderManager.getInstance().mLoginProvider;
    }

    public ControlWrapper controlWrapper;

    @Override
    public void setControlWrapper(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), anim}, this, changeQuickRedirect, false, 5480, new Class[]{Boolean.TYPE, Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Outside full screen, the bar ignores the controller's show and hide requests.
        if (!controlWrapper.isFullScreen()) {
            return;
        }
        if (isVisible) {
            // Checking the current visibility first keeps a repeated show or hide from replaying
            // the animation.
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                // Hiding also closes any open tools popup, so it does not stay on screen without
                // its bar.
                dismissPopWindow();
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }


    @Override
    public void onPlayStateChanged(int playState) {
        if (PatchProxy.proxy(new Object[]{new Integer(playState)}, this, changeQuickRedirect, false, 5481, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Codes -1, 0, 1, 2, 5 and 8 hide the bar and its popup. Any other code leaves it as it
        // is, so the bar can only reappear through the visibility, mode or lock callbacks.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                dismissPopWindow();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerMode) {
        if (PatchProxy.proxy(new Object[]{new Integer(playerMode)}, this, changeQuickRedirect, false, 5482, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Mode 11 shows the bar only if the controller is showing its controls and is not locked.
        // The title is selected only in this mode, which lets a marquee-styled TextView scroll.
        if (playerMode == 11) {

            if (controlWrapper.isShowing() && !controlWrapper.isLocked()) {
                setVisibility(VISIBLE);
            }
            titleText.setSelected(true);
        } else {
            setVisibility(GONE);
            dismissPopWindow();
            titleText.setSelected(false);
        }
        // Any mode change closes an open share dialog.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        Activity activity = PlayerUtils.getActivity(getContext());
        // The padding keeps the title clear of a display cutout. With cutoutHeight 80, landscape
        // pads 80 on the left, reverse landscape pads 80 on the right, and portrait resets the
        // padding to 0. Other requested orientations, or no cutout, leave the padding unchanged.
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
        if (PatchProxy.proxy(new Object[]{new Byte(isLocked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5483, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Locking hides the bar and its popup. Unlocking sets it visible directly, without the
        // full-screen check that onVisibilityChanged applies.
        if (isLocked) {
            setVisibility(GONE);
            dismissPopWindow();
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5484, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // If full screen is on, back first requests portrait and leaves full screen. In every case
        // it then posts an EventPlayNextVideo with an empty string and null on the default
        // EventBus.
        if (v == backButton) {
            Activity activity = PlayerUtils.getActivity(getContext());
            if (activity != null && controlWrapper.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                controlWrapper.stopFullScreen();
            }
            EventBus.getDefault().post(new EventPlayNextVideo("", null));
        } else if (shareButton == v) {
            showShareDialog();
        } else if (zanButton == v) {
            // Guest users stop here: isGeusterUser is called with true, and a true result ends the
            // click.
            if (loginProvider.isGeusterUser(true)) {
                return;
            }
            showLoadingDialog();
            if (callback != null) {
                callback.onResult(null);
            }
        } else if (otherToolButton == v) {
            // Each tap builds a new popup with an empty item listener and shows it below the tools
            // button, replacing the reference that dismissPopWindow uses.
            popWindow = new CustomPopWindow(context, new CustomPopWindow.PopupWindowListener() {
                @Override
                public void onItemClick(View view, int position) {

                }


            });
            popWindow.showAsDropDown(otherToolButton);
        }

    }

    private void showLoadingDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        throw null;
    }

    /**
     * onPlayerStateChanged closes this whenever it is set.
     */
    public ShareHorizontalDialog shareDialog;

    private void showShareDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new ShareEntity();
        throw null;
    }


    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5478, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Final and null-safe, so every hide path can call it, even before the tools button has been
     * tapped.
     */
    public final void dismissPopWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (popWindow != null)
            popWindow.dismiss();
    }


    @Override
    public void setProgress(int duration, int position) {

    }

    /**
     * Only forwards to the framework, behind the same patch check as the other overrides.
     */
    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5479, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
    }

    /**
     * Result hook for the like action; onClick passes null as the entity.
     */
    public interface Callback {
        void onResult(WorksFollowEntity entity);
    }
}
