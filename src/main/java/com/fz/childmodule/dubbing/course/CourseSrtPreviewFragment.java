/*
 * Shows a course video above a scrolling list of its subtitle lines and highlights the line
 * matching the playback position. The presenter drives loading through showLoading, showError and
 * showContent. showContent hands the video to the player and the lines to the adapter. While the
 * video plays, player callbacks start a 500 ms handler loop that reads the position and moves the
 * highlight; some player states stop that loop, and so does tearing down the view. The presenter's
 * mode chooses between two layouts. One is full width with a back icon. The other is narrower,
 * with a star progress bar and a bottom button that is enabled only when the first star is
 * positive. Most methods first let PatchProxy run a patched body instead.
 */
package com.fz.childmodule.dubbing.course;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.SrtPreview;
import com.fz.childmodule.dubbing.course.view.CourseSrtItemVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZVideoViewUtils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.LevelProgress;
import com.fz.lib.childbase.widget.RatingBar;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZWeakHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseSrtPreviewFragment extends FZBaseFragment<CourseSrtPreviewContract.IPresenter> implements CourseSrtPreviewContract.IView, View.OnClickListener {
    /**
     * Patch hook read by every PatchProxy.proxy call below. When the proxy reports isSupported,
     * the method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZVideoView videoView;
    /**
     * Set by showContent. updateCurrentSrt indexes into it and flips the items' isCurrent flags.
     */
    public List<SrtPreview> srtList;
    public CommonRecyclerAdapter<SrtPreview> srtAdapter;
    /**
     * Index of the highlighted subtitle. It starts at 0, and updateCurrentSrt only searches while
     * this index lies inside srtList.
     */
    public int currentIndex;
    public ChildPlaceHolderView placeHolderView;
    /**
     * Message 2 is a self-rescheduling poll. Each run moves the highlight and posts another
     * message 500 ms later, but only while the player reports playing, so the loop ends by itself
     * once playback stops. Callers remove pending 2s before posting so that only one loop runs.
     */
    public FZWeakHandler handler = new FZWeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2427, new Class[]{Message.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            if (msg.what == 2) {
                try {
                    if (videoView != null && videoView.getVideoPlayer().isPlaying()) {
                        updateCurrentSrt(CourseSrtPreviewFragment.this);
                        Message msg1 = Message.obtain();
                        msg1.what = 2;
                        handler.sendMessageDelayed(msg1, 500);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    });
    public ViewGroup layoutInfo;
    public TextView titleView;
    public LinearLayout layoutCollect;
    public ImageView imgCollection;
    public TextView tvCollection;
    public RatingBar ratingBar;
    @BindView(R2.id.layoutVideo)
    public LinearLayout layoutVideo;
    @BindView(R2.id.rv_srt)
    public RecyclerView mRvSrt;
    @BindView(R2.id.mLayoutLevel)
    public ViewGroup mLayoutLevel;
    @BindView(R2.id.levelProgress)
    public LevelProgress mLevelProgress;
    @BindView(R2.id.tv_bottom)
    public TextView tv_bottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2414, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The root is cast to ViewGroup so that the placeholder view can be appended to it below.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.m_dub_fragment_course_srt, container, false);
        initInfoView(view);
        ButterKnife.bind(this, view);
        // Placeholder for the loading and error states. Its retry button calls presenter.subscribe
        // again to reload.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.onRetryClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2428, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        view.addView(placeHolderView.view);

        srtAdapter = new CommonRecyclerAdapter<SrtPreview>() {
            @Override
            public BaseViewHolder<SrtPreview> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 2429, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Each row holder is told whether the presenter is in mode 0.
                return new CourseSrtItemVH(mPresenter.getMode() == 0);
            }
        };
        mRvSrt.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSrt.setAdapter(srtAdapter);

        // The video container gets its height from FZVideoView.computeVideoSize and sits below the
        // level bar. That bar is only visible in mode 1.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mActivity));
        params.addRule(RelativeLayout.BELOW, R.id.mLayoutLevel);
        layoutVideo.setLayoutParams(params);
        // Quality switching is offered in mode 0. In other modes it is offered only when a magic
        // extra exists and its starAlpha is positive.
        final boolean showRateButton = mPresenter.getMode() == 0 || ((mPresenter.getMagicExtra() != null) && mPresenter.getMagicExtra().starAlpha > 0);

        FZVideoView.Builder builder = new FZVideoView.Builder();
        if (mPresenter.getMode() == 1) {
            if (mPresenter.getMode() == 0) {
            }
        }else if(mPresenter.getMode() == 0){
            // Icon id 101 is the one onViewVisibilityChanged treats as closing the screen, and it
            // is added only in mode 0.
            builder.addIconResource(101, R.drawable.nav_icon_back_white02);
        }
        builder.fitsSystemWindows = true;
        builder.looping = false;
        builder.orientationSensorEnabled = false;
        builder.fullscreenEnabled = false;
        builder.definitionEnabled = showRateButton;
        builder.screenType = 2;
        builder.useMediaSdkUrl = true;
        builder.videoListener = new FZVideoViewListener() {
                    @Override
                    public void onUrlChanged(String url) {

                    }

                    @Override
                    public void onDurationChanged(int position, int duration) {

                    }

                    @Override
                    public void onViewVisibilityChanged(View v, int id) {
                        if (PatchProxy.proxy(new Object[]{v, new Integer(id)}, this, changeQuickRedirect, false, 2430, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Icon 101 finishes the screen. In mode 1 it then sends a tracking event
                        // built from a copy of the extra's track map. Any exception while building
                        // or sending that event is caught, so closing is never interrupted.
                        if (id == 101) {
                            finish();
                            try {
                                if (mPresenter.getMode() == 1) {
                                    Map<String,Object> sendExts = new HashMap<>(mPresenter.getMagicExtra().sensorData.getTrackMap());
                                    sendExts.put("click_location","返回");
                                    sendExts.put("is_quit_success",true);
                                    DubProviderManager.getInstance().mITrackProvider.track("magic_study_play_click", sendExts);
                                }
                            } catch (Exception e) {

                            }
                        } else if (id == 201) {
                            // View 201 restarts the subtitle loop only while the player state is
                            // 3. Pending polls are removed first so two loops never overlap.
                            if (videoView.getState() == 3) {
                                handler.removeMessages(2);
                                Message msg = Message.obtain();
                                msg.what = 2;
                                handler.sendMessageDelayed(msg, 500);
                            }
                        }
                    }

                    @Override
                    public void onPositionChanged(int position) {
                        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2431, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // State 2 starts the subtitle loop. State 12 restarts it after clearing
                        // any pending poll.
                        if (position == 2) {
                            Message msg = Message.obtain();
                            msg.what = 2;
                            handler.sendMessageDelayed(msg, 500);
                        } else if (position == 12) {
                            handler.removeMessages(2);
                            Message msg = Message.obtain();
                            msg.what = 2;
                            handler.sendMessageDelayed(msg, 500);
                        } else if (position == 9 || position == -1) {
                            handler.removeMessages(2);
                            if(mPresenter.getMode() == 1) {
                                mPresenter.getMagicExtra().starAlpha = 1;
                                mLevelProgress.playStarAnim(1, 1);
                                tv_bottom.setBackgroundResource(R.drawable.fz_bg_oval_c1);
                                tv_bottom.setEnabled(true);
                            }
                        }
                    }
                };

        // The view is built only after every builder option is set. The mode then decides its
        // width and the surrounding decor.
        videoView = builder.build(mActivity);
        videoView.setBackgroundResource(R.drawable.fz_bg_oval_c1);
        if (mPresenter.getMode() == 0) {
            // Mode 0 uses the full screen width and adds status-bar-height top padding so the
            // video clears the status bar. It hides the level bar and bottom button and turns off
            // rounded corners.
            layoutVideo.addView(videoView, 0, new LinearLayout.LayoutParams(FZUtils.getScreenWidth(mActivity), LinearLayout.LayoutParams.MATCH_PARENT));
            FZVideoViewUtils.setupVideoView(videoView);
            layoutVideo.setPadding(0, FZSystemBarUtils.getStatusBarHeight(mActivity), 0, layoutVideo.getPaddingBottom());
            mLayoutLevel.setVisibility(View.GONE);
            tv_bottom.setVisibility(View.GONE);
            videoView.setIsRadius(false);
        }else if(mPresenter.getMode() == 1){
            // Mode 1 uses the screen width minus 24 dp and needs a non-null magic extra. Stars 2
            // and 3 come from starBeta and starGamma, and star 1 comes from starAlpha. The bottom
            // button starts greyed and disabled when starAlpha is 0 or less.
            layoutVideo.addView(videoView, 0, new LinearLayout.LayoutParams(FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 24), LinearLayout.LayoutParams.MATCH_PARENT));
            FZVideoViewUtils.setupVideoView(videoView);
            mLayoutLevel.setVisibility(View.VISIBLE);
            mLevelProgress.setStar(2,mPresenter.getMagicExtra().starBeta);
            mLevelProgress.setStar(3,mPresenter.getMagicExtra().starGamma);
            mLevelProgress.updateStar(1,mPresenter.getMagicExtra().starAlpha,true);
            if(mPresenter.getMagicExtra().starAlpha <= 0){
                tv_bottom.setBackgroundResource(R.drawable.fz_bg_oval_c4);
                tv_bottom.setEnabled(false);
            }
        }
        return view;
    }

    @SuppressWarnings("ConstantConditions")
    private void initInfoView(ViewGroup view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2425, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // These views are looked up by hand, not through the ButterKnife binding. The collect
        // button sends its clicks to this fragment's onClick.
        layoutInfo = view.findViewById(R.id.mLayInfo);
        titleView = view.findViewById(R.id.mTvTitle);
        layoutCollect = view.findViewById(R.id.mLayoutCollect);
        layoutCollect.setOnClickListener(this);
        imgCollection = view.findViewById(R.id.mImgCollection);
        tvCollection = view.findViewById(R.id.mTvCollection);
        ratingBar = view.findViewById(R.id.mRatingBar);
    }

    /**
     * Gives the handler's anonymous Callback an explicit fragment argument through which it
     * reaches the instance method.
     */
    private static void updateCurrentSrt(CourseSrtPreviewFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 2426, new Class[]{CourseSrtPreviewFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.updateCurrentSrt();
    }

    /**
     * Highlights the last subtitle whose beginTime is at or before the playback position, or the
     * first one if playback is before every line. Example with begin times 0, 3000 and 6000: at
     * pos 4000, i=0 passes no test, then i=1 sees the next begin time 6000 > 4000 and picks 1. At
     * pos 7000, i=2 is the last item and is picked. At pos -1, i=0 begins after pos and is picked.
     */
    private void updateCurrentSrt() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2424, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int pos = videoView.getCurrentPosition();
        if (currentIndex >= 0 && currentIndex < srtList.size()) {
            // The old highlight is cleared before the search so that only the new pick remains
            // marked.
            srtList.get(currentIndex).isCurrent = false;
            for (int i = 0; i < srtList.size(); i++) {
                SrtPreview item = srtList.get(i);
                if (item.beginTime > pos) {
                    if (i == 0) {
                        item.isCurrent = true;
                        currentIndex = i;
                    } else {
                        currentIndex = i - 1;
                        srtList.get(currentIndex).isCurrent = true;
                    }
                    break;
                } else if (i == srtList.size() - 1) {
                    currentIndex = srtList.size() - 1;
                    srtList.get(currentIndex).isCurrent = true;
                    break;
                } else if (srtList.get(i + 1).beginTime > pos) {
                    currentIndex = i;
                    srtList.get(currentIndex).isCurrent = true;
                    break;
                }
            }
            // Every poll refreshes the whole list and scrolls to the chosen line, even when the
            // index did not change.
            srtAdapter.notifyDataSetChanged();
            mRvSrt.smoothScrollToPosition(currentIndex);
        }
    }

    @Override
    public void updateCollectView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads the presenter's detail without a null check. When collected, it shows c4 styling
        // with the icon hidden and no text margin. When not collected, it shows c1 styling with
        // the icon visible and a 4 dp gap before the text.
        CourseDetail detail = mPresenter.getDetail();
        boolean isCollected = detail.mIsCollected;
        tvCollection.setTextColor(FZUtils.getColor(mActivity, isCollected ? R.color.c4 : R.color.c1));
        tvCollection.setText(isCollected ? "已收藏" : "收藏");
        imgCollection.setVisibility(isCollected ? View.GONE : View.VISIBLE);
        layoutCollect.setBackgroundResource(isCollected ? R.drawable.m_dub_bg_oval_boder_c4_white : R.drawable.m_dub_bg_oval_boder_c1_white);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvCollection.getLayoutParams();
        layoutParams.setMargins(isCollected ? 0 : FZUtils.dpToPx(mActivity, 4), 0, 0, 0);
        tvCollection.setLayoutParams(layoutParams);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2423, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Toggles according to the current collected flag. If no detail is loaded yet, the click
        // does nothing.
        if (v == layoutCollect) {
            if (mPresenter.getDetail() != null) {
                if (mPresenter.getDetail().mIsCollected) {
                    mPresenter.unCollect();
                } else {
                    mPresenter.collect();
                }
            }
        }
        // The click is reported for tracking on both exit paths, whether or not a patch handled
        // it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases the player and drops pending polls so that no queued message queries the player
        // after the view is gone.
        if (videoView != null) {
            videoView.release();
        }
        handler.removeMessages(2);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (videoView != null) {
            // Forwards the fragment lifecycle to the player so that playback pauses and resumes
            // with the screen.
            videoView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (videoView != null) {
            videoView.onResume();
        }
    }


    @OnClick({R2.id.tv_bottom, R2.id.mImageBack})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2415, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getId() == R.id.tv_bottom) {
            // Opens the exam screen with the extra's trainId and the extra itself, so it needs a
            // non-null magic extra. A tracking event follows, and any failure while sending it is
            // ignored.
            DubProviderManager.getInstance().mStageService.openMagicCourseExamActivity(mActivity,mPresenter.getMagicExtra().trainId,mPresenter.getMagicExtra(),"魔法学院");
            try {
                Map<String,Object> sendExts = new HashMap<>(mPresenter.getMagicExtra().sensorData.getTrackMap());
                sendExts.put("click_location","进入训练");
                sendExts.put("is_quit_success",true);
                DubProviderManager.getInstance().mITrackProvider.track("magic_study_play_click", sendExts);
            } catch (Exception e) {

            }
        } else if (view.getId() == R.id.mImageBack) {
            // The back image delegates to the activity's normal back handling.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The loading, error and content states all share the one placeholder view created in
        // onCreateView.
        placeHolderView.showError();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showLoading();
    }

    @Override
    public void showContent(CourseDetail detail, List<SrtPreview> srtList) {
        if (PatchProxy.proxy(new Object[]{detail, srtList}, this, changeQuickRedirect, false, 2416, new Class[]{CourseDetail.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hides the placeholder and stores the list for the polling loop. It then starts loading
        // the video with its cover picture and feeds the list to the adapter.
        placeHolderView.hideLoading();
        this.srtList = srtList;
        videoView.prepareAndLoad(detail.video_srt, null, detail.pic);
        srtAdapter.setDatas(srtList);

        // The title and rating block stays hidden unless the presenter reports a title.
        if (mPresenter.hasTitle()) {
            layoutInfo.setVisibility(View.VISIBLE);
            titleView.setText(mPresenter.getTitle());
            ratingBar.setStar(mPresenter.getStar());
        }
    }
}
