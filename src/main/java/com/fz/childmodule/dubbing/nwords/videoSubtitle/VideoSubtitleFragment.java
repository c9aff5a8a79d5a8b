/*
 * Shows a refreshable list of subtitle clips and plays the tapped clip in one shared VideoView
 * that is moved into that row's frame. onItemClick stops the previous clip, sets the video and
 * original-audio URLs and, on a clip's first play with a seekTime, starts at that position and
 * arms wordPlayRunnable. When the player reports state 3, the runnable is posted for wordDuration
 * ms. When it fires while the video is playing, or when the player reports state 5, playWithDelay
 * replays and then pauses the video. Detaching the playing row, onPause and onDestroy cancel the
 * pending runnable; play and pause clicks are sent as tracking events.
 */
package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import com.fz.childmodule.dubbing.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataFragment;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZRefreshListener;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FZBaseViewHolder;
import com.fz.childmodule.dubbing.nwords.videocontroller.component.VodControlView;
import com.fz.childmodule.dubbing.work.videoplayer.controller.BaseVideoController;
import com.fz.childmodule.dubbing.work.videoplayer.controller.IControlComponent;
import com.fz.childmodule.dubbing.work.videoplayer.player.VideoView;
import com.fz.childmodule.dubbing.work.works.Utils.Utils;
import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.lib.utils.FZUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

public class VideoSubtitleFragment extends FZListDataFragment<VideoSubtitleContract.Presenter, VideoSubtitle>
        implements VideoSubtitleContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * PlayerBaseVideoController built in onViewCreated; it holds the VodControlView and the
     * prepare view of each clicked row.
     */
    public BaseVideoController controller;
    public VodControlView controlView;
    /**
     * Adapter position of the clip attached to videoView, or -1 for none; it is reset on creation,
     * on refresh and when the playing row detaches.
     */
    public int selectedPosition = -1;
    public VideoSubtitleHead head;
    /**
     * The header currently in the adapter; showHead swaps it out and onDestroy releases its
     * player.
     */
    public VideoSubtitleHeadVH headViewHolder;
    /**
     * One player shared by all rows, re-parented into whichever row is playing.
     */
    public VideoView videoView;
    /**
     * A single instance, so removeCallbacks can cancel a pending post by identity.
     */
    public WordPlayRunnable wordPlayRunnable = new WordPlayRunnable();

    /**
     * 主要是为了刷新视频帧
     */
    public static void playWithDelay(final VideoSubtitleFragment videoSubtitleFragment) {
        // Static patch hook; the hook checked next is looked up on the fragment instance.
        if (PatchProxy.proxy(new Object[]{videoSubtitleFragment}, null, changeQuickRedirect, true, 5366, new Class[]{VideoSubtitleFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], videoSubtitleFragment, changeQuickRedirect, false, 5362, new Class[0], Void.TYPE).isSupported) {
            // All three delays are measured from this moment, not chained: replay at 0 ms, pause
            // at 50, start at 100, pause at 150, so the clip ends paused.
            videoSubtitleFragment.videoView.replay(true);
            videoSubtitleFragment.swipeRefreshView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5375, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    videoSubtitleFragment.videoView.pause();
                }
            }, 50L);
            videoSubtitleFragment.swipeRefreshView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5376, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    videoSubtitleFragment.videoView.start();
                }
            }, 100L);
            videoSubtitleFragment.swipeRefreshView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5377, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    videoSubtitleFragment.videoView.pause();
                }
            }, 150L);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5358, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // When this hook is patched, the player setup is skipped, but the list styling and
        // listeners below still run.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5359, new Class[0], Void.TYPE).isSupported) {
            this.videoView = new VideoView<>(this.mActivity);
            this.videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (PatchProxy.proxy(new Object[]{new Integer(playerState)}, this, changeQuickRedirect, false, 5372, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // State 0 takes the shared player out of its row.
                    if (playerState == 0) {
                        Utils.removeFromParent(VideoSubtitleFragment.this.videoView);
                    } else if (playerState == 3) {
                        WordPlayRunnable wordPlayRunnable = VideoSubtitleFragment.this.wordPlayRunnable;
                        if (wordPlayRunnable.autoPlayPending) {
                            VideoSubtitleFragment.this.swipeRefreshView.postDelayed(wordPlayRunnable, wordPlayRunnable.wordDuration);
                            VideoSubtitleFragment.this.wordPlayRunnable.autoPlayPending = false;
                        }
                    } else if (playerState == 5) {
                        playWithDelay(VideoSubtitleFragment.this);
                    }
                }
            });
            this.controller = new PlayerBaseVideoController(this.mActivity);
            this.controlView = new VodControlView(this.mActivity);
            // The control view is registered on the controller before the controller is attached
            // to the video view.
            this.controller.addControlComponents(new IControlComponent[]{this.controlView});
            this.controller.setEnableOrientation(false);
            this.videoView.setVideoController(this.controller);
            // The fullscreen button is hidden, and total_time gets 15 dp of right padding.
            this.controlView.getView().findViewById(R.id.fullscreen).setVisibility(View.GONE);
            this.controlView.getView().findViewById(R.id.total_time).setPadding(0, 0, FZUtils.dpToPx(this.mActivity, 15), 0);
            this.controlView.setCallback(new VodControlView.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPlayClick(WorksFollowEntity worksFollowEntity) {
                    CourseDetail courseDetail;
                    // Returns without tracking when getItem yields null for selectedPosition; the
                    // tracked id comes from the selected clip, not from worksFollowEntity.
                    if (PatchProxy.proxy(new Object[]{worksFollowEntity}, this, changeQuickRedirect, false, 5373, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported || (courseDetail = (CourseDetail) VideoSubtitleFragment.this.adapter.getItem(VideoSubtitleFragment.this.selectedPosition)) == null) {
                        return;
                    }
                    VideoSubtitleFragment.this.trackClick("播放", courseDetail.getId());
                }

                @Override
                public void onPauseClick(WorksFollowEntity worksFollowEntity) {
                    CourseDetail courseDetail;
                    if (PatchProxy.proxy(new Object[]{worksFollowEntity}, this, changeQuickRedirect, false, 5374, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported || (courseDetail = (CourseDetail) VideoSubtitleFragment.this.adapter.getItem(VideoSubtitleFragment.this.selectedPosition)) == null) {
                        return;
                    }
                    VideoSubtitleFragment.this.trackClick("暂停", courseDetail.getId());
                }

                @Override
                public void onFollowChanged(boolean unselected, WorksFollowEntity worksFollowEntity) {
                }
            });
        }
        this.rootLayout.setBackgroundColor(Color.parseColor("#F8F8F8"));
        this.swipeRefreshView.getRecyclerView().setBackgroundColor(Color.parseColor("#F8F8F8"));
        this.swipeRefreshView.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5369, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Rows carry their holder as the view tag; a detached view with no tag, or a
                // holder without a video frame, is skipped.
                VideoSubtitleVH videoSubtitleVH = (VideoSubtitleVH) view.getTag();
                if (videoSubtitleVH == null) {
                    return;
                }
                FrameLayout frameLayout = videoSubtitleVH.mVideoView;
                if (frameLayout == null) {
                    return;
                }
                // Playback stops and the selection clears only if this row's frame holds the
                // shared player and it is not fullscreen, so a fullscreen video keeps playing when
                // its row scrolls away.
                for (int i = 0; i < frameLayout.getChildCount(); i++) {
                    View childAt = frameLayout.getChildAt(i);
                    if (childAt != null && childAt == VideoSubtitleFragment.this.videoView && !VideoSubtitleFragment.this.videoView.isFullScreen()) {
                        VideoSubtitleFragment.this.stopPlayback();
                        VideoSubtitleFragment.this.selectedPosition = -1;
                    }
                }
                // Every detached row collapses its detail link and video frame, so a recycled
                // holder comes back hidden.
                videoSubtitleVH.tvOpenDetail.setVisibility(View.GONE);
                videoSubtitleVH.mVideoView.setVisibility(View.GONE);
            }
        });
        swipeRefreshView.setRefreshListener(new FZRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5370, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Clearing the selection before reloading makes the next tap on any position count
                // as a new selection.
                VideoSubtitleFragment.this.selectedPosition = -1;
                ((VideoSubtitleContract.Presenter) VideoSubtitleFragment.this.mPresenter).refresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5371, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((VideoSubtitleContract.Presenter) VideoSubtitleFragment.this.mPresenter).loadMore();
            }
        });
        this.selectedPosition = -1;
    }

    @Override
    public void onDestroy() {
        VideoSubtitleHeadVH videoSubtitleHeadVH;
        SimpleExoPlayer simpleExoPlayer;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Playback is stopped first, which cancels the timer and releases videoView; the header
        // player is then released unless the header holder's patch hook handles that, and super
        // runs last.
        stopPlayback();
        videoSubtitleHeadVH = this.headViewHolder;
        if (!(videoSubtitleHeadVH == null || PatchProxy.proxy(new Object[0], videoSubtitleHeadVH, VideoSubtitleHeadVH.changeQuickRedirect, false, 5383, new Class[0], Void.TYPE).isSupported || (simpleExoPlayer = videoSubtitleHeadVH.player) == null)) {
            simpleExoPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * 停止播放
     */
    public final void stopPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callback removal and the flag clearing go together; otherwise a later state-3 report
        // could post the timer for a clip that is no longer selected.
        this.swipeRefreshView.removeCallbacks(this.wordPlayRunnable);
        this.wordPlayRunnable.autoPlayPending = false;
        this.videoView.pause();
        this.videoView.release();
    }

    @Override
    public void onItemClick(View view, int pos) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 5356, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Tapping the clip that is already selected does nothing, so it is not restarted.
        if (this.selectedPosition != pos) {
            if (this.selectedPosition != -1) {
                // 播放其他条目时，原来条目停止播放
                stopPlayback();
                // Rebinds the old row after its playback is stopped.
                this.adapter.notifyItemChanged(this.selectedPosition);
            }
            this.selectedPosition = pos;
            // 设置 mediaSource
            VideoSubtitle videoSubtitle = this.adapter.getItem(pos);
            // Both the video URL and the original audio URL are handed to the player.
            this.videoView.setUrls(videoSubtitle.video, videoSubtitle.original_audio);
            VideoSubtitleVH videoSubtitleVH = (VideoSubtitleVH) view.getTag();
            this.controller.addControlComponent(videoSubtitleVH.mPrepareView, true);
            // Android throws IllegalStateException when adding a view that still has a parent, so
            // the player is detached from the old row before it is added here.
            Utils.removeFromParent(this.videoView);
            videoSubtitleVH.tvOpenDetail.setVisibility(View.VISIBLE);
            videoSubtitleVH.mVideoView.setVisibility(View.VISIBLE);
            videoSubtitleVH.mVideoView.addView(this.videoView);
            // seek + 播放
            VideoSubtitle videoSubtitle2 = (VideoSubtitle) videoSubtitleVH.item;
            // The seek happens only on a clip's first play with seekTime of 0 or more. For
            // example, seekTime 5000 and wordDuration 1200 set the start to 5000 and arm a 1200 ms
            // timer; playNum then becomes 1, so later taps play from the default position.
            if (videoSubtitle2.playNum == 0 && videoSubtitle2.seekTime >= 0) {
                videoSubtitle2.playNum = 1;
                this.videoView.mCurrentPosition = videoSubtitle2.seekTime;
                WordPlayRunnable wordPlayRunnable = this.wordPlayRunnable;
                wordPlayRunnable.autoPlayPending = true;
                wordPlayRunnable.wordDuration = videoSubtitle2.wordDuration;
            }
            this.videoView.start();
            trackClick("播放", videoSubtitle.getId());
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder() {
        // Two patch hooks are checked in turn; with neither patched, a new VideoSubtitleVH bound
        // to this fragment is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5365, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        PatchProxyResult itemResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5357, new Class[0], FZBaseViewHolder.class);
        return itemResult.isSupported ? (FZBaseViewHolder) itemResult.result : new VideoSubtitleVH<>(this);
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5360, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The video is paused but not released, and the word timer is disarmed, so resuming does
        // not re-post it.
        super.onPause();
        this.videoView.pause();
        this.swipeRefreshView.removeCallbacks(this.wordPlayRunnable);
        this.wordPlayRunnable.autoPlayPending = false;
    }

    @Override
    public void showHead(VideoSubtitleHead head2) {
        if (PatchProxy.proxy(new Object[]{head2}, this, changeQuickRedirect, false, 5355, new Class[]{VideoSubtitleHead.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any previous header holder is removed before the new one is added, so the adapter holds
        // at most one.
        this.head = head2;
        if (this.headViewHolder != null) {
            this.adapter.removeHeader(this.headViewHolder);
        }
        this.headViewHolder = new VideoSubtitleHeadVH(this.mActivity, head2);
        this.adapter.addHeader(this.headViewHolder);
    }

    /**
     * 打点
     */
    public final void trackClick(String element_content, @Nullable String relational_content) {
        if (PatchProxy.proxy(new Object[]{element_content, relational_content}, this, changeQuickRedirect, false, 5364, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The event map carries page, page_tab, event_type, the element label and the related id,
        // which may be null, and is sent as app_page_click.
        HashMap hashMapOfTwo = CommonHelper.hashMapOfTwo("page", "搜索", "page_tab", "字幕");
        hashMapOfTwo.put("event_type", "点击");
        CommonHelper.putPairsAndGetProvider(hashMapOfTwo, "elements_content", element_content, "elements_relational_content", relational_content);
        DubProviderManager.getInstance().mITrackProvider.track("app_page_click", hashMapOfTwo);
    }

    /**
     * Timer that replays the clip once the word has played; autoPlayPending marks that it should
     * be posted on the next state-3 report, and wordDuration is the delay in ms.
     */
    public class WordPlayRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean autoPlayPending;
        public int wordDuration;

        @Override
        public void run() {
            // Acts only if the video is still playing, so pausing before wordDuration elapses
            // cancels the effect.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5378, new Class[0], Void.TYPE).isSupported && VideoSubtitleFragment.this.videoView.isPlaying()) {
                playWithDelay(VideoSubtitleFragment.this);
            }
        }
    }
}
