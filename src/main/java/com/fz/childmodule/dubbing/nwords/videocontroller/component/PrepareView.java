/*
 * Overlay shown over the video before and while playback starts: it holds a cover thumbnail, a
 * start icon, a loading spinner and a mobile-network warning, and it switches among them as the
 * player reports play-state codes through onPlayStateChanged. The player side hands it a
 * ControlWrapper through setControlWrapper, and the warning's continue button starts playback
 * through that wrapper, so the wrapper must be set before that button is used. setData only loads
 * the cover image and can be called at any time after construction.
 */
package com.fz.childmodule.dubbing.nwords.videocontroller.component;

import com.fz.childmodule.dubbing.work.works.data.VideoData;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.work.videoplayer.controller.ControlWrapper;
import com.fz.childmodule.dubbing.work.videoplayer.controller.IControlComponent;
import com.fz.childmodule.dubbing.work.videoplayer.player.VideoViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrepareView extends FrameLayout implements IControlComponent {
    /**
     * Robust hook read by PatchProxy.proxy; when a loaded patch handles the call, isSupported is
     * true and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView thumbView;
    public ImageView startPlayView;
    public ProgressBar loadingBar;
    public ConstraintLayout netWarningLayout;
    public TextView playNumText;
    public TextView playTimeText;

    public PrepareView(@NonNull Context context) {
        super(context);
        init();
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors share this, so the layout is inflated and the child views are looked
     * up once per instance, whichever constructor is used.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingBar = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        Group playNumGroup = findViewById(R.id.play_num_group);
        playNumText = findViewById(R.id.play_num_text_bottom);
        playTimeText = findViewById(R.id.play_time);
        // Continuing on a mobile network hides the warning, sets the shared VideoViewManager flag
        // that allows playback on mobile data, starts playback through controlWrapper, and stores
        // the current time as the last tip moment in preferences.
        findViewById(R.id.tv_continue_play).setOnClickListener(v -> {
            netWarningLayout.setVisibility(GONE);
            VideoViewManager.getInstance().playOnMobileNetwork = true;
            controlWrapper.start();
            DubPreferenceHelper.instance.setMobileNetTip(System.currentTimeMillis());
        });
    }

    public ControlWrapper controlWrapper;

    /**
     * Shows the item's cover as the thumbnail; the VideoData built for a subtitle row carries the
     * cover URL in its id.
     */
    public void setData(VideoData data) {
        // A null item, or a failed thumbnail lookup, leaves the current cover as it is.
        if (data == null || thumbView == null) {
            return;
        }
        LoaderOptions options = new LoaderOptions();
        options.url = data.id;
        // Center-crop scales the cover to fill the thumbnail and trims the overflow, so covers of
        // any aspect ratio fill the box.
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP};
        ImageLoader.getInstance().loadImage(thumbView, options);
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
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }


    @Override
    public void onPlayStateChanged(int playState) {
        if (PatchProxy.proxy(new Object[]{playState}, this, changeQuickRedirect, false, 5470, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Codes -1 and 3 to 7 hide the whole overlay. Codes 0, 1 and 8 show it and raise it with
        // bringToFront, so it draws above its sibling views in the parent.
        switch (playState) {
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                loadingBar.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayView.setVisibility(GONE);
                thumbView.setVisibility(VISIBLE);
                break;
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                // Unlike code 0, this case leaves the thumbnail's visibility alone, so a cover
                // shown earlier stays under the spinner.
                loadingBar.setVisibility(VISIBLE);
                break;
            case 8:
                setVisibility(VISIBLE);
                // Only the warning is switched on; the spinner, start icon and thumbnail keep
                // whatever state the previous code left.
                netWarningLayout.setVisibility(VISIBLE);
                bringToFront();
                break;
            // Any other code, such as 2, leaves the overlay unchanged.
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerMode) {

    }


    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
