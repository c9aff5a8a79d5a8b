/*
 * Shows the end-of-playback overlay for the dubbing player as a control component driven through a
 * ControlWrapper. It starts hidden, inflates its layout into itself, wires clicks for the replay,
 * exit-full-screen and recommend views, and reads track and login providers from
 * DubProviderManager. Play state changes show it only on completion, choosing the vertical layout
 * or the exit button by full-screen mode, and player mode changes swap those two. Clicks replay
 * through the wrapper, leave full screen in portrait and post a play-next event, or reach the
 * Callback. setControlWrapper must run before any state change or click, since those paths use the
 * wrapper directly.
 */
package com.fz.childmodule.dubbing.nwords.videocontroller.component;

import com.fz.childmodule.dubbing.work.videoplayer.player.VideoView;
import android.content.pm.ActivityInfo;
import com.fz.childmodule.dubbing.R;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.work.videoplayer.controller.ControlWrapper;
import com.fz.childmodule.dubbing.work.videoplayer.controller.IControlComponent;
import com.fz.childmodule.dubbing.work.videoplayer.util.PlayerUtils;
import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.ui.view.ShareHorizontalDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CompleteView extends FrameLayout implements IControlComponent, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional listener; a replay click calls onWorksFollow(null) on it when it is set.
     */
    public Callback callback;
    public ImageView coverImage;
    /**
     * Stored only at the end of the constructor, after the views are set up.
     */
    public Context context;
    public ImageView replayImage;
    public ILoginProvider loginProvider;
    /**
     * Set by setControlWrapper; onPlayStateChanged, onPlayerStateChanged and onClick all
     * dereference it without a null check.
     */
    public ControlWrapper mControlWrapper;
    public TextView masterShowText;
    public TextView recommendText;
    public TextView replayText;
    /**
     * Closed on every player mode change whenever it is non-null.
     */
    public ShareHorizontalDialog shareDialog;
    public ImageView stopFullscreen;
    public ITrackProvider trackProvider;
    public ConstraintLayout verticalLayout;

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onProgressUpdate(int duration, int position) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation animation) {
    }

    public interface Callback {
        void onWorksFollow(WorksFollowEntity worksFollowEntity);
    }

    @Override
    public View getView() {
        return this;
    }

    public CompleteView(@NonNull Context context) {
        this(context, null);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        new ArrayList<>();
        ARouter.getInstance().inject(this);
        // Starts hidden; only onPlayStateChanged(STATE_PLAYBACK_COMPLETED) makes it visible.
        setVisibility(View.GONE);
        // Inflates with attach set to true into this view itself, so the findViewById calls below
        // search the overlay's own children.
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_complete_view, this, true);
        // stopFullscreen must be found before initViews, which sets its click listener.
        this.stopFullscreen = (ImageView) findViewById(R.id.stop_fullscreen);
        initViews();
        // Clickable so touches on the visible overlay are consumed here instead of reaching the
        // views beneath it.
        setClickable(true);
        this.context = context;
        // Both providers are read once from the DubProviderManager singleton and kept for the
        // view's lifetime.
        this.trackProvider = DubProviderManager.getInstance().mITrackProvider;
        this.loginProvider = DubProviderManager.getInstance().mLoginProvider;
    }

    public final void initViews() {
        // When a patch claims this method, no views are found and no click listeners are set, so
        // the view fields stay null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5427, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.coverImage = (ImageView) findViewById(R.id.img_cover);
        ImageView imageView = (ImageView) findViewById(R.id.img_water_mark);
        TextView textView = (TextView) findViewById(R.id.tv_water_mark);
        this.replayImage = (ImageView) findViewById(R.id.replay_image);
        this.replayText = (TextView) findViewById(R.id.tv_replay);
        ImageView imageView2 = (ImageView) findViewById(R.id.head_type);
        this.recommendText = (TextView) findViewById(R.id.recommend_text);
        this.masterShowText = (TextView) findViewById(R.id.tv_master_show);
        Group group = (Group) findViewById(R.id.group_recommend);
        this.verticalLayout = (ConstraintLayout) findViewById(R.id.complete_vertical);
        // Both replay views lead to the same replay path in onClick, and the master-show and
        // recommend texts share one path too.
        this.replayImage.setOnClickListener(this);
        this.replayText.setOnClickListener(this);
        this.stopFullscreen.setOnClickListener(this);
        this.masterShowText.setOnClickListener(this);
        this.recommendText.setOnClickListener(this);
    }

    @Override
    public void setControlWrapper(@NonNull ControlWrapper controlWrapper) {
        this.mControlWrapper = controlWrapper;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // When an installed patch claims this method, the overlay's visibility is left unchanged.
        if (PatchProxy.proxy(new Object[]{new Integer(playState)}, this, changeQuickRedirect, false, 5429, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When playback completes, the vertical layout shows outside full screen and the exit button shows in
        // full screen; every other state hides the overlay.
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(View.VISIBLE);
            // Example: completion in full screen hides the vertical layout and shows
            // stopFullscreen; completion in normal mode shows the vertical layout and hides
            // stopFullscreen.
            if (!this.mControlWrapper.isFullScreen()) {
                this.verticalLayout.setVisibility(View.VISIBLE);
            } else {
                this.verticalLayout.setVisibility(View.GONE);
            }
            this.stopFullscreen.setVisibility(this.mControlWrapper.isFullScreen() ? View.VISIBLE : View.GONE);
            // bringToFront moves the overlay to the top of its parent's drawing order, so it
            // appears over sibling views.
            bringToFront();
            return;
        }
        setVisibility(View.GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (PatchProxy.proxy(new Object[]{new Integer(playerState)}, this, changeQuickRedirect, false, 5430, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Full screen shows only the exit button and normal mode shows only the vertical layout; other
        // modes keep the current visibility.
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            this.stopFullscreen.setVisibility(View.VISIBLE);
            this.verticalLayout.setVisibility(View.GONE);
        } else if (playerState == VideoView.PLAYER_NORMAL) {
            this.stopFullscreen.setVisibility(View.GONE);
            this.verticalLayout.setVisibility(View.VISIBLE);
        }
        // Any share dialog is closed on every mode change, whichever mode is entered.
        ShareHorizontalDialog shareHorizontalDialog = this.shareDialog;
        if (shareHorizontalDialog != null) {
            shareHorizontalDialog.dismiss();
        }
        Activity scanForActivity = PlayerUtils.getActivity(getContext());
        if (scanForActivity != null && this.mControlWrapper.isLocked()) {
            scanForActivity.getRequestedOrientation();
            this.mControlWrapper.getCutoutHeight();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.stopFullscreen.getLayoutParams();
            throw null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a patch handles the click, the click is still passed to the analytics tracking
        // helper.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5431, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A null view falls into the replay branch together with the two replay views; other views
        // go to the exit-button or recommend checks.
        if (view != this.replayImage && view != this.replayText && view != null) {
            if (view == this.stopFullscreen) {
                // The exit button does nothing unless the wrapper reports full screen.
                if (this.mControlWrapper.isFullScreen()) {
                    Activity scanForActivity = PlayerUtils.getActivity(getContext());
                    if (scanForActivity != null && !scanForActivity.isFinishing()) {
                        // Forces portrait before leaving full screen, and only if the activity
                        // is not finishing.
                        scanForActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        this.mControlWrapper.stopFullScreen();
                    }
                    // The play-next event is posted whenever full screen was active, even if the
                    // activity was missing or finishing and full screen was left as it was.
                    EventBus.getDefault().post(new EventPlayNextVideo("", null));
                }
            } else if (view == this.masterShowText || view == this.recommendText) {
                if (this.callback != null) {
                    throw null;
                }
                trackClick("一键推荐");
            }
        } else {
            // replay(true) restarts playback through the wrapper before the callback is told, and
            // the click is tracked only when a callback is set.
            this.mControlWrapper.replay(true);
            Callback callback2 = this.callback;
            if (callback2 != null) {
                callback2.onWorksFollow(null);
                trackClick("重播");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void trackClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 5444, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        new HashMap<>();
        throw null;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
