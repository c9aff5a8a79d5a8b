/*
 * Landscape dubbing video header that builds a simple ExoPlayer-based video view inside the item
 * layout and plays one sentence range of the course video in a loop. play stores the start, end
 * and speed, seeks, and schedules this object's run on the player view. run then checks every 100
 * ms and jumps back to the start whenever playback passes the end. The hosting screen drives the
 * lifecycle through onCreateView, onPause, onResume and onDestroyView. Taps on the play button and
 * the whole-dub area reach the host through DubbingVideoVHClickListener.
 */
package com.fz.childmodule.dubbing.landscape.landdub.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.dub.model.IVideoView;
import com.fz.lib.childbase.FZVideoViewUtils;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.video.FZSimpleExoVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.utils.FZUtils;
import com.google.android.exoplayer2.PlaybackParameters;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LandDubbingVideoVH extends ModuleBaseViewHolder implements Runnable, IVideoView, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZSimpleExoVideoView playerView;

    /**
     * These hold the current loop range and are written only by play after its checks pass; run
     * and the play button reuse them.
     */
    public int startPosition;
    public int endPosition;
    /**
     * When true, play does not schedule the loop, and run removes itself instead of reposting.
     */
    public boolean paused;
    public View redPointView;
    public ViewGroup dubWholeLayout;

    public FZSimpleExoVideoView.OnControlChangedListener controlListener;

    /**
     * Speed of the current range: true plays at 0.8x and false at 1.0x. run reapplies it on each
     * loop.
     */
    public boolean slowMode;

    public DubbingVideoVHClickListener clickListener;

    public interface DubbingVideoVHClickListener {
        void onCloseClick();

        void onPlayOriginClick();

        void onDubWholeClick();
    }

    public LandDubbingVideoVH(DubbingVideoVHClickListener dubbingVideoVHClickListener,
                              FZSimpleExoVideoView.OnControlChangedListener controlChangedListener) {
        clickListener = dubbingVideoVHClickListener;
        controlListener = controlChangedListener;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4088, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(view);
        dubWholeLayout = view.findViewById(R.id.mLayoutDubWhole);
        dubWholeLayout.setOnClickListener(this);
        redPointView = view.findViewById(R.id.mImageRedPoint);


        // The item height is a third of the screen height at full width; for example, a 1920 px
        // screen gives 640 px.
        int screen = FZUtils.getScreenHeight(mContext) / 3;
        mItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen));
        FZSimpleExoVideoView.Builder builder = new FZSimpleExoVideoView.Builder();
        builder.seekBarEnabled = false;
        // 101 is the id of the back control
        builder.putImageResource(101, R.drawable.nav_icon_back_white02);
        builder.listener = new FZVideoViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPositionChanged(int state) {
            }

            @Override
            public void onDurationChanged(int position, int duration) {
            }

            @Override
            public void onUrlChanged(String url) {
                if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 4103, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZMediaLog.d("DubbingVideoVH:", "videoError: " + url);
            }

            @Override
            public void onViewVisibilityChanged(View view, int viewId) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(viewId)}, this, changeQuickRedirect, false, 4104, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The host activity handles back first, then the listener hears of the close.
                // mContext must be an Activity or the cast throws.
                if (viewId == 101) {
                    ((Activity) mContext).onBackPressed();
                    if (clickListener != null) {
                        clickListener.onCloseClick();
                    }
                }
            }
        };
        playerView = builder.build(mContext);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup) mItemView).addView(playerView, 0, relativeLayoutParams);
        playerView.showWait();
        playerView.setOnControlChangedListener(controlListener);
        FZVideoViewUtils.setupExoVideoView(playerView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_dub_video;
    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 4102, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CourseDetail course = (CourseDetail) object;

    }

    @Override
    public void setVideoUrl(String videoUrl) {
        if (PatchProxy.proxy(new Object[]{videoUrl}, this, changeQuickRedirect, false, 4092, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The null checks cover calls made before findView has built the player.
        if (playerView != null) {
            playerView.setVideoPath(videoUrl);
            playerView.setVideoBackGroundColor(mContext.getResources().getColor(R.color.transparent));
            playerView.setBackgroundRes(R.drawable.module_dub_video_dub_bg);
        }
    }

    @Override
    public void showCover(String localPath) {
        if (PatchProxy.proxy(new Object[]{localPath}, this, changeQuickRedirect, false, 4094, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (playerView != null) {
            playerView.showCover(localPath);
        }
    }

    @Override
    public void play(int startPosition, int endPosition, boolean needStart, boolean slowMode) {
        if (PatchProxy.proxy(new Object[]{new Integer(startPosition), new Integer(endPosition), new Byte(needStart ? (byte) 1 : (byte) 0), new Byte(slowMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4093, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Invalid ranges are ignored and the previous range is kept. For example, start 5000 with
        // end 5000 fails start < end, so nothing changes, not even the seek.
        if (playerView != null && startPosition >= 0 && endPosition >= 0 && startPosition < endPosition) {
            // Removing any pending run first keeps a single loop task queued when play is called
            // repeatedly.
            playerView.removeCallbacks(this);
            this.startPosition = startPosition;
            this.endPosition = endPosition;
            this.slowMode = slowMode;
            if (playerView.getExoPlayer() != null) {
                // Speed is applied only when a player instance exists; run sets it again each time
                // the range restarts.
                playerView.getExoPlayer().setPlaybackParameters(new PlaybackParameters(slowMode ? 0.8f : 1.0f));
            }
            playerView.seekTo(startPosition);
            if (needStart && !paused) {
                // The first check runs 100 ms later. With needStart false, the view only seeks and
                // no loop is scheduled.
                playerView.postDelayed(this, 100);
            }
        }
    }

    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (playerView != null) {
            playerView.pause();
        }
    }

    @Override
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (playerView != null) {
            playerView.stop();
        }
    }

    @Override
    public void setIsMute(boolean isMute) {
        if (PatchProxy.proxy(new Object[]{new Byte(isMute ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4101, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An IllegalStateException thrown by the player while muting is swallowed here.
        try {
            if (playerView != null) {
                playerView.setIsMute(isMute);
            }
        } catch (IllegalStateException e) {

        }
    }

    /** Inflates the player into the given container. */
    public void onCreateView(LinearLayout parent) {
        // The layout is inflated without attaching it to parent, so addView attaches it once;
        // bindView receives it first.
        bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false));
        parent.addView(getItemView());
    }

    /** Magic-school pages have their own back button and a white page behind the player. */
    public void magicEnvUI() {
        if (playerView != null) {
            playerView.setIsBackVisible(false);
            playerView.setVideoBackGroundColor(Color.WHITE);
        }
    }

    /** The screen went to the background: the player pauses. */
    public void onPause() {
        pause();
    }

    /** The screen is back in front: the player is resumed. */
    public void onResume() {
        if (playerView != null) {
            playerView.resume();
        }
    }

    /** The screen's views go away: the sentence loop stops and the player is freed. */
    public void onDestroyView() {
        if (playerView != null) {
            // The pending loop task is removed before destroy, so run cannot fire against the
            // released player.
            playerView.removeCallbacks(this);
            playerView.destroy();
        }
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Once paused is true, the loop drops its own pending task and returns without
            // reposting, so polling ends until play schedules it again.
            if (paused) {
                playerView.removeCallbacks(this);
                return;
            }
            // Loop the current sentence: jump back to its start once its end is reached
            if (playerView != null) {
                // Example: with a range of 2000 to 5000, a check at position 5040 while playing
                // seeks back to 2000. While the player is not playing, the position is not
                // checked.
                if (playerView.isPlaying() && playerView.getCurrentPosition() >= endPosition) {
                    playerView.getExoPlayer().setPlaybackParameters(new PlaybackParameters(slowMode ? 0.8f : 1.0f));
                    playerView.seekTo(startPosition);
                }
            }
            // Reposting keeps the 100 ms poll going. If anything above throws, the catch skips
            // this line and the loop ends.
            playerView.postDelayed(this, 100);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    @OnClick({3946})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click is still reported to the analytics helper when the redirect handles it.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4090, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.btnPlay) {
            if (playerView.isPlaying()) {
                playerView.pause();
            } else {
                // Resuming goes through play, so the loop restarts from the stored range start.
                // Before any valid play call both positions are 0, the range check fails, and
                // start resumes from wherever the player is.
                play(startPosition, endPosition, true, slowMode);
                playerView.start(false);
            }
            if (clickListener != null) {
                clickListener.onPlayOriginClick();
            }
        } else if (view.getId() == R.id.mLayoutDubWhole && clickListener != null && !com.fz.lib.childbase.utils.Utils.isFastClick()) {
            clickListener.onDubWholeClick();
            DubPreferenceHelper.instance.setDubWholeClicked();
            redPointView.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
