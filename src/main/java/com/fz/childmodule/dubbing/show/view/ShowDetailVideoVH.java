/*
 * Shows a dubbed show's video inside an item view. bindData stores the ShowDetail, builds an
 * FZVideoView that fills the item, sets its watermarks and starts loading, unless the mobile-data
 * tip must be shown first, in which case the continue button retries the load. A listener created
 * with the player routes the back, more-menu and favorite icons to the host's
 * ShowDetailVideoClickListener. On the first URL change the player reports, the listener reloads
 * both media URLs on the alternative domain. Public pause, play and release methods let the owner
 * drive playback after binding, and most methods first offer the call to Robust's PatchProxy,
 * returning early when a patch handles it.
 */
package com.fz.childmodule.dubbing.show.view;

import android.view.ViewGroup;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.common.FZPopupWindow;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZVideoViewUtils;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.media.video.FZVideoWaterMarkInfo;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowDetailVideoVH extends ModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The show being displayed, set by bindData and setShowDetail. The loaders, the report URL and
     * the seek on state 2 read it, so those paths need a bind with a real item first.
     */
    public ShowDetail showDetail;
    @BindView(R2.id.texTag)
    public TextView mTexTag;
    @BindView(R2.id.imgChangeAudio)
    public ImageView mImgChangeAudio;

    /**
     * Chooses the home route in the more menu. It is false here, so this class starts the main
     * activity intent; a subclass can override it to use the landscape main activity instead.
     */
    public boolean isLandscape() {
        return false;
    }

    /**
     * Shown instead of loading when the network tip applies, and paired with mTvContinuePlay,
     * which retries the load.
     */
    @BindView(R2.id.layout_mobile_network_tip)
    public ConstraintLayout mLayoutUseMobileNetwork;
    @BindView(R2.id.tv_continue_play)
    public TextView mTvContinuePlay;

    /**
     * Set once by onUrlChanged and never cleared in this class, so the domain-switch reload
     * happens at most once per holder.
     */
    public boolean started;

    public interface ShowDetailVideoClickListener {
        void onBackClick(ShowDetail showDetail);

        void onPlayModeChanged(boolean land);

        void onReportClick(ShowDetail showDetail);

        void onFavoriteClick(ShowDetail showDetail);

        void onFullScreenClick(ShowDetail showDetail);

        void onHomeClick(ShowDetail showDetail);
    }

    /**
     * May be null; the report, home and favorite paths skip the callback when it is.
     */
    public ShowDetailVideoClickListener clickListener;

    public ShowDetailVideoVH(ShowDetailVideoClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_show_video;
    }

    /**
     * Null until createVideoView runs during binding; getPlayProgress returns 0 and pause and play
     * do nothing while it is null.
     */
    public FZVideoView videoView;

    public float getPlayProgress() {
        // A patched result arrives boxed as a Float and is unboxed on return.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6345, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        if (videoView != null) {
            return videoView.getPlayProgress();
        }
        return 0;
    }

    public void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6341, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            videoView.release();
        } catch (Exception e) {
        }

    }

    public void resumePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null) {
            videoView.onPause();
        }
    }

    public void destroyPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null) {
            videoView.onResume();
        }
    }

    public void createVideoView(boolean hasFullscreen) {
        // The boolean is handed to the proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{hasFullscreen ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 6333, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZVideoViewListener videoViewListener = new FZVideoViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPositionChanged(int state) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 6351, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // State -1 shows the watermark again. State 2 seeks to the saved currentTime, but
                // is skipped when no show is bound or currentTime is 0.
                if (state == -1) {
                    videoView.getFZVideoActionView().waterMarkView.show();
                } else if (state == 2) {
                    if (showDetail != null && showDetail.currentTime != 0) {
                        // currentTime is narrowed to int by the cast before the seek.
                        videoView.setSeekContainsMedia((int) showDetail.currentTime);
                    }
                }
            }

            @Override
            public void onDurationChanged(int position, int duration) {

            }

            @Override
            public void onViewVisibilityChanged(View subView, int visibility) {
                if (PatchProxy.proxy(new Object[]{subView, new Integer(visibility)}, this, changeQuickRedirect, false, 6350, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // 101: back icon, 102: more icon, 202: favorite
                if (visibility == 101) {
                    ((Activity) mContext).onBackPressed();
                    clickListener.onBackClick(showDetail);
                } else if (visibility == 102) {
                    // A new popup is built for each tap on the more icon and anchored to the
                    // tapped icon view.
                    FZPopupWindow fzPopupWindow = new FZPopupWindow(mContext, new FZPopupWindow.FZPopupWindowListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onItemClicked(View anchoredToView, int id) {
                            if (PatchProxy.proxy(new Object[]{anchoredToView, new Integer(id)}, this, changeQuickRedirect, false, 6352, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            // 100: report item, any other item goes to the main page
                            if (id == 100) {
                                User user = CommonHelper.currentDubUser();
                                // The current user's auth_token and uid are appended as query
                                // parameters; for example, a base of ".../report" with token T and
                                // uid U gives ".../report?auth_token=T&uid=U".
                                String url = showDetail.show_report_url + "?auth_token=" + user.auth_token+"&uid="+user.uid;
                                // Opens that URL in the web view activity supplied by
                                // GlobalRouter, titled with the m_dub_text_course_correction
                                // string.
                                mContext.startActivity(GlobalRouter.getInstance().mIGlobalProvider.getFZWebViewActivityIntent(mContext.getString(R.string.m_dub_text_course_correction), url));

                                if (clickListener != null) {
                                    clickListener.onReportClick(showDetail);
                                }
                            } else {
                                if (isLandscape()) {
                                    GlobalRouter.getInstance().startLandMainActivity();
                                } else {
                                    mContext.startActivity(GlobalRouter.getInstance().getMainActivityIntent(mContext));
                                }
                                if (clickListener != null) {
                                    clickListener.onHomeClick(showDetail);
                                }
                            }
                        }
                    });
                    fzPopupWindow.showAnchoredTo(subView);
                } else if (visibility == 202) {
                    if (clickListener != null) {
                        clickListener.onFavoriteClick(showDetail);
                    }
                }
            }

            @Override
            public void onUrlChanged(String url) {
                if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 6349, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each reported URL is logged at error level, and concatenating with "" turns a
                // null URL into the text "null".
                FZLogger.error(FZLogger.loganTag("ShowDetailVideoVH"), url + "");
                // Only the first change triggers the reload; later changes are only logged.
                if (!started) {
                    started = true;
                    loadVideoWithChangedDomain();
                }
            }
        };

        // The ids 101 and 102 registered here are the codes onViewVisibilityChanged receives when
        // the back and more icons are tapped.
        FZVideoView.Builder builder = new FZVideoView.Builder()
                .addIconResource(101, R.drawable.nav_icon_back_white02)
                .addIconResource(102, R.drawable.nav_icon_more_white02);
        // The player itself allows mobile data; the tip check in loadVideo is what holds back
        // loading on mobile networks.
        builder.allowMobileDataPlay = true;
        builder.fitsSystemWindows = true;
        builder.useMediaSdkUrl = true;
        builder.orientationSensorEnabled = false;
        builder.lockBack = true;
        builder.fullscreenEnabled = hasFullscreen;
        builder.screenType = 2;
        // The listener reads showDetail and videoView from this holder when each callback fires,
        // not when the listener is created.
        builder.videoListener = videoViewListener;
        videoView = builder.build(mContext);
        ((RelativeLayout) mItemView).addView(videoView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FZVideoViewUtils.setupVideoView(videoView);
        videoView.setVolumeTouchEnable(true);
        videoView.setBrightnessTouchEnable(true);
        videoView.setDragTouchEnable(true);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6346, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter's data must be a ShowDetail or null, or the cast throws.
        bindData((ShowDetail) data, position);
    }

    public void bindData(ShowDetail item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 6334, new Class[]{ShowDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item keeps the previous showDetail and skips video setup, but the continue
        // listener below is still installed.
        if (item != null) {
            showDetail = item;

            mImgChangeAudio.setVisibility(View.GONE);
            setShowDetail(showDetail);
        }
        // Replaced on every bind. A tap stores the current time in milliseconds through
        // setMobileNetTip and calls loadVideo, which consults shouldShowMobileNetTip again.
        mTvContinuePlay.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6353, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The tracking call runs on both exits, so the click is recorded even when a
                    // patch handles it.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                DubPreferenceHelper.instance.setMobileNetTip(System.currentTimeMillis());

                loadVideo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setShowDetail(ShowDetail showDetail) {
        if (PatchProxy.proxy(new Object[]{showDetail}, this, changeQuickRedirect, false, 6336, new Class[]{ShowDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // Exceptions are caught and dropped, so if an early step throws, the later steps,
        // including loadVideo, do not run and the caller is not told.
        try {
            this.showDetail = showDetail;

            if (showDetail.isVipCourse()) {
                mTexTag.setVisibility(View.GONE);
            } else {
                mTexTag.setVisibility(View.GONE);
            }

            // Fullscreen is off only when show_type equals "2": a value of "1" or null gives
            // hasFullscreen true, and "2" gives false.
            createVideoView(!"2".equals(showDetail.show_type));
            // VIP shows put the author's nickname and avatar in the text watermark; other shows
            // get empty strings with the same fixed slogan.
            if (this.showDetail.isVip()) {
                videoView.setWaterMarkInfo(this.showDetail.nickname, "英语学习从未如此有趣", this.showDetail.avatar);
            } else {
                videoView.setWaterMarkInfo("", "英语学习从未如此有趣", "");
            }

            // This second, image-based watermark uses the nickname and avatar whether or not the
            // show is VIP, along with the default-avatar and logo drawables.
            FZVideoWaterMarkInfo waterMarkInfo = new FZVideoWaterMarkInfo(
                    R.drawable.lib_childbase_img_default_avatar,
                    "",
                    R.drawable.video_logo,
                    showDetail.nickname,
                    showDetail.avatar
            );
            videoView.setWaterInfo(waterMarkInfo);
            videoView.setVideoTitle("");

            if (Utils.getScreenOrientation(mContext) == 0) {
                scheduleDefinitionViewTask(videoView.getFZVideoActionView().definitionView);
            }
            loadVideo();
        } catch (Exception e) {
        }
    }

    private void scheduleDefinitionViewTask(View definitionView) {
        if (PatchProxy.proxy(new Object[]{definitionView}, this, changeQuickRedirect, false, 6342, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        definitionView.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                // nothing is done here at the moment
            }
        }, 300);
    }

    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both pause and play do nothing before the first bind has created the player.
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    public void play() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null) {
            videoView.startPlayback(true);
        }
    }

    private void loadVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6337, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The loading indicator is shown first and hidden again only if the network tip takes
        // over.
        videoView.getFZVideoActionView().progressView.setVisibility(View.VISIBLE);

        // The tip appears only when the preference allows it and Wi-Fi is not connected; on Wi-Fi
        // the video loads directly whatever the preference says.
        if (DubPreferenceHelper.instance.shouldShowMobileNetTip() && !FZUtils.isWifiConnected(mContext)) {
            videoView.getFZVideoActionView().progressView.setVisibility(View.GONE);
            mLayoutUseMobileNetwork.setVisibility(View.VISIBLE);
        } else {
            mLayoutUseMobileNetwork.setVisibility(View.GONE);
            // getCompatVideoUrl supplies the video URL, with showDetail.audio and showDetail.pic
            // passed along with it.
            videoView.prepareAndLoad(showDetail.getCompatVideoUrl(), showDetail.audio, showDetail.pic);
            FZLogger.debug(FZLogger.loganTag("ShowDetailVideoVH"), CommonHelper.newBuilderOf("开始播放视频:").append(showDetail.getCompatVideoUrl()).toString());
        }
    }

    // Loads the video and audio again with their URLs moved to the alternative domain.
    private void loadVideoWithChangedDomain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both URLs are rewritten with the same domain, read from FZApplicationGlobalData at call
        // time, while pic keeps its original URL.
        String videoUrl = showDetail.getChangeDomainUrl(showDetail.getCompatVideoUrl(), FZApplicationGlobalData.getInstance().domain);
        CommonHelper.logInfoConcat("", videoUrl, FZLogger.loganTag("ShowDetailVideoVH"));
        String audioUrl = showDetail.getChangeDomainUrl(showDetail.audio, FZApplicationGlobalData.getInstance().domain);
        CommonHelper.logInfoConcat("", audioUrl, FZLogger.loganTag("ShowDetailVideoVH"));
        videoView.getFZVideoActionView().progressView.setVisibility(View.VISIBLE);
        // Unlike loadVideo, this path does not check the mobile-network tip; it hides the tip and
        // loads straight away.
        mLayoutUseMobileNetwork.setVisibility(View.GONE);
        videoView.prepareAndLoad(videoUrl, audioUrl, showDetail.pic);
    }
}
