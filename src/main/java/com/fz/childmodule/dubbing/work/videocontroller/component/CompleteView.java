/*
 * An end-of-playback overlay for the player. It starts hidden and inflates its layout. When the
 * controller reports play state 5 it becomes visible and moves above its siblings; any other play
 * state hides it again. The controller comes in through attach and is used by the replay image and
 * the replay text. Each of them restarts playback and then passes the show id of the entity stored
 * by setEntity to an optional Callback. The same entity supplies the cover image, which is loaded
 * on every player-state change.
 */
package com.fz.childmodule.dubbing.work.videocontroller.component;

import android.text.TextUtils;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.work.videoplayer.controller.ControlWrapper;
import com.fz.childmodule.dubbing.work.videoplayer.controller.IControlComponent;
import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 播放完成时显示
 */
public class CompleteView extends FrameLayout implements IControlComponent, View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by attach. onClick calls replay on it, so attach has to run before either replay control
     * can be clicked.
     */
    public ControlWrapper controlWrapper;

    public ImageView waterMarkImage;
    public TextView waterMarkText;
    public ImageView coverImage;
    public ImageView replayImage;
    public TextView replayText;
    public ConstraintLayout completeVertical;
    /**
     * Set by setEntity. onClick reads its show id, and onPlayerStateChanged reads its video cover,
     * the latter only when it is not null.
     */
    public WorksFollowEntity followEntity;



    public CompleteView(@NonNull Context context) {
        this(context, null);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs ARouter field injection on this view, before the layout is inflated.
        ARouter.getInstance().inject(this);
        // The overlay stays hidden until onPlayStateChanged receives state 5.
        setVisibility(GONE);
        // attachToRoot is true, so the layout's children become children of this FrameLayout and
        // initViews can find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.m_dub_dkplayer_layout_complete_view, this, true);
        initViews();
        // A clickable view consumes the touches that land on it, so taps on the overlay don't fall
        // through to the views beneath.
        setClickable(true);
    }



    public final void initViews() {
        // When the PatchProxy redirect reports the call as supported, its result stands in for
        // this body, and no view is looked up or wired.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        coverImage = findViewById(R.id.img_cover);
        waterMarkImage = findViewById(R.id.img_water_mark);
        waterMarkText = findViewById(R.id.tv_water_mark);
        replayImage = findViewById(R.id.replay_image);
        replayText = findViewById(R.id.tv_replay);
        completeVertical = findViewById(R.id.complete_vertical);
        // Both replay controls share this view's onClick, which tells them apart by reference.
        replayImage.setOnClickListener(this);
        replayText.setOnClickListener(this);
    }

    public Callback callback;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7239, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the two replay controls trigger a replay. Any other view routed here is only
        // tracked.
        if (v == replayImage || v == replayText) {
            // The replay is issued through the controller first, and the callback is told
            // afterwards.
            controlWrapper.replay(true);
            if (callback != null) {
                callback.onPlayAgain(followEntity.getShowId());
            }
        }
        // The click is tracked on both the normal path and the redirected path, so the analytics
        // helper sees every click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The item this end screen belongs to (its cover and show id); waterMark, when given, is the
     * text shown over the video.
     */
    public void setEntity(WorksFollowEntity entity, String waterMark) {
        this.followEntity = entity;
        // A null or empty watermark leaves the previous text in place. The entity is stored either
        // way.
        if (waterMarkText != null && !TextUtils.isEmpty(waterMark)) {
            waterMarkText.setText(waterMark);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation animation) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (PatchProxy.proxy(new Object[]{new Integer(playState)}, this, changeQuickRedirect, false, 7237, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // State 5 shows both the overlay and its vertical panel. Every other state hides the whole
        // overlay, and the panel goes with it.
        if (playState == 5) {
            setVisibility(VISIBLE);
            completeVertical.setVisibility(VISIBLE);

            //提到最前面
            bringToFront();
        } else {
            setVisibility(GONE);
        }

    }

    @Override
    public void onPlayerStateChanged(int play) {
        if (PatchProxy.proxy(new Object[]{new Integer(play)}, this, changeQuickRedirect, false, 7238, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Player state 10 forces the vertical panel visible. Nothing in this method hides the
        // panel again.
        if (play == 10) {
            completeVertical.setVisibility(View.VISIBLE);
        }

        // The cover is reloaded on every player-state change, not only state 10, as long as an
        // entity has been set. FIT_CENTER scales the whole cover to fit inside coverImage.
        if (followEntity != null) {

            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.url = followEntity.getVideoData().cover;
            options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.FIT_CENTER};
            loader.load(coverImage, options);
        }
    }

    @Override
    public void setProgress(int duration, int currentPosition) {
    }

    /**
     * Implemented by the host to learn which show was replayed. It is called after
     * controlWrapper.replay has been issued.
     */
    public interface Callback {
        void onPlayAgain(String showId);
    }
}
