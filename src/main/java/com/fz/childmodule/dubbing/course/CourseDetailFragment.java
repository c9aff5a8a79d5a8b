/*
 * Runs a dubbing course detail screen. onCreateView inflates the layout, binds views with
 * ButterKnife, then builds a video holder, a header holder and three swipe lists over lists the
 * presenter owns. Presenter callbacks bind courses, refresh lists and show placeholders or
 * dialogs, while clicks flow back as presenter calls, new screens and tracking events. Dubbing and
 * silent-video download are gated by free, extra, purchase and VIP rights, and pay or VIP results
 * return through activity-result callbacks that rebind the video holder. A broadcast receiver
 * registered on creation is unregistered in onDestroy, and most methods first let a Robust
 * PatchProxy patch replace their body.
 */
package com.fz.childmodule.dubbing.course;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.FZAddSinglePopup;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.album.model.AlbumBuyInfo;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.album.view.AlbumCourseListVH;
import com.fz.childmodule.dubbing.base.DubbingConstants;
import com.fz.childmodule.dubbing.course.model.CourseAdvert;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.childmodule.dubbing.course.view.AvatarRankVH;
import com.fz.childmodule.dubbing.course.view.CourseDetailHeaderVH;
import com.fz.childmodule.dubbing.course.view.CourseDetailVideoVH;
import com.fz.childmodule.dubbing.course.view.CourseGuessLikeItemVH;
import com.fz.childmodule.dubbing.course.view.CourseRankItemVH;
import com.fz.childmodule.dubbing.course.view.GuideDetailVh;
import com.fz.childmodule.dubbing.course.view.JKKnowpointVH;
import com.fz.childmodule.dubbing.data.bean.JKKnowledgePoint;
import com.fz.childmodule.dubbing.dialog.DialogAdHelper;
import com.fz.childmodule.dubbing.dialog.OverTimeCardDialog;
import com.fz.childmodule.dubbing.dub.DubbingActivity;
import com.fz.childmodule.dubbing.events.PublishCloseEvent;
import com.fz.childmodule.dubbing.landscape.LandUtils;
import com.fz.childmodule.dubbing.landscape.landshow.LandShowDetailActivity;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlayManager;
import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.show.ShowDetailActivity;
import com.fz.childmodule.dubbing.utils.FZVipTransferUtil;
import com.fz.childmodule.dubbing.utils.RankLinearLayoutManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.childbase.data.javabean.FZInsFeedBackBean;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.FZBuyAlbumDialog;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the presenter's view contract; mPresenter and mActivity come from the base fragment
 * and must already be set when onCreateView runs, because initView and initVideoView read
 * presenter state straight away.
 */
public class CourseDetailFragment extends FZBaseFragment<CourseDetailContract.IPresenter> implements CourseDetailContract.IView {

    /**
     * Hook for Robust patches: each guarded method hands its arguments and a method number to
     * PatchProxy.proxy together with this field, and when the result reports isSupported the
     * method returns the patched result, or nothing, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Anchor view for the centred add-single popup shown by showAddSinglePopup.
     */
    @BindView(R2.id.mAppBarLayout) public AppBarLayout mAppBarLayout;
    /**
     * Knowledge-point area; showKnowledgePoint shows it and hides mLayoutLikeAndRank,
     * showLikeAndRank does the reverse, so after either call exactly one of the two is visible.
     */
    @BindView(R2.id.mLayoutJK)
    public ViewGroup mLayoutJK;
    @BindView(R2.id.mLayoutLikeAndRank)
    public ViewGroup mLayoutLikeAndRank;
    @BindView(R2.id.recyclerViewJk)
    public RecyclerView recyclerViewJk;
    /**
     * Container that initView fills with the header holder's inflated view.
     */
    @BindView(R2.id.mLayoutHeader)
    public LinearLayout mLayoutHeader;
    /**
     * Hosts the video holder's view; its height is computeVideoSize in portrait and match-parent
     * in landscape, applied in initView and onConfigurationChanged.
     */
    @BindView(R2.id.mLayoutVideo)
    public LinearLayout mLayoutVideo;
    /**
     * First-run guide overlay sized exactly like the video area, so its layout params are always
     * set together with mLayoutVideo's.
     */
    @BindView(R2.id.mLayoutVideoGuide)
    public LinearLayout mLayoutVideoGuide;
    /**
     * Bottom action bar: hidden in landscape, shown in portrait, and used as the drop-down anchor
     * of the singles window.
     */
    @BindView(R2.id.mLayoutBottomBar)
    public LinearLayout mLayoutBottomBar;
    /**
     * Guess-like list, used for rank type 2; its load-more calls loadMoreGuessLike.
     */
    @BindView(R2.id.mRecyclerViewRootGuessLike)
    public SwipeRefreshRecyclerView mRecyclerViewRootGuessLike;
    /**
     * Hot rank list, rank type 1; each switch to a rank shows this or the like list and hides the
     * other.
     */
    @BindView(R2.id.mRecyclerViewRootHot)
    public SwipeRefreshRecyclerView mRecyclerViewRootHot;
    /**
     * Like (support) rank list, rank type 0; its load-more calls loadList(0).
     */
    @BindView(R2.id.mRecyclerViewRootSupport)
    public SwipeRefreshRecyclerView mRecyclerViewRootSupport;
    /**
     * Icon and label of the rank switch; onClick swaps both so they name the rank now shown.
     */
    @BindView(R2.id.mImgRankChange)
    public ImageView mImgRankChange;
    @BindView(R2.id.textRankChange)
    public TextView mTextRnakChange;
    /**
     * Help icon, visible only while the hot rank is chosen; tapping it reveals mLayoutHotExplain.
     */
    @BindView(R2.id.imgRankProblem)
    public ImageView mImgRankProblem;
    @BindView(R2.id.mLayoutHotExplain)
    public RelativeLayout mLayoutHotExplain;
    /**
     * Rank header row; hidden along with both rank lists when the presenter reports ranks hidden.
     */
    @BindView(R2.id.mLLHotSupport)
    public LinearLayout mLLHotSupport;
    @BindView(R2.id.mLayoutRank)
    public RelativeLayout mLayoutRank;
    /**
     * The collect icon and the label below it: showCollectState sets selection, text and colour
     * from a count, and setCollectEnabled toggles both together.
     */
    @BindView(R2.id.iconCollect)
    public ImageView mIconCollect;
    @BindView(R2.id.textCollect)
    public TextView mTextCollect;
    /**
     * Feedback entry, shown only when the institution feedback config enables it for the current
     * jump source.
     */
    @BindView(R2.id.mImageFeed) public ImageView mImageFeed;

    /**
     * Inflated root; the placeholder is added to it last so it covers the content, and albumListVH
     * attaches its overlay to it.
     */
    public ViewGroup rootView;

    /**
     * Built once in initView from the presenter's hot and like lists; updateHotRanks and
     * updatePraiseRanks only notify them and never swap in new data.
     */
    public CommonRecyclerAdapter<CourseRank> hotRankAdapter, supportRankAdapter;
    /**
     * Holds mixed items (CourseDetail, CourseAdvert, Cartoon and others); item clicks and exposure
     * tracking branch on each item's runtime type.
     */
    public CommonRecyclerAdapter<Object> guessLikeAdapter;
    /**
     * Created and bound once in initView, then rebound per course in showCourse and per rank list
     * in showAvatarRanks.
     */
    public CourseDetailHeaderVH headerVH;
    /**
     * Created in initVideoView, paused and resumed with the fragment and released in onDestroy;
     * most tracking blocks read its position or progress.
     */
    public CourseDetailVideoVH videoVH;
    /**
     * Album course overlay, created once at the end of initView and hidden until the header's more
     * click shows it.
     */
    public AlbumCourseListVH albumListVH;
    public boolean isHotRank = true;// true为热度榜，false是点赞榜

    /**
     * Both buy dialogs are built once in initDialogs; which one opens depends on whether the
     * course has cartoon_formal.
     */
    public FZBuyAlbumDialog buyAlbumDialog;
    public FZBuyCourseDialog buyCourseDialog;
    /**
     * Recreated on each showOverTimeCardDialog; the receiver and dismissOverTimeCardDialog close
     * the newest one when it is set.
     */
    public OverTimeCardDialog overTimeDialog;
    /**
     * Loading, empty and error overlay; its retry calls mPresenter.subscribe and showList hides
     * it.
     */
    public ChildPlaceHolderView placeHolderView;

    /**
     * Set in onCreateView; onDestroy reports the time since then in whole seconds.
     */
    public long startTime;
    /**
     * Play progress captured on each onPause and reported by onDestroy.
     */
    public float playRate;

    /**
     * Registered on the activity in onCreateView and unregistered in onDestroy.
     */
    public BroadcastReceiver receiver;
    /**
     * Channel label of the current share, reset to empty each time the share dialog opens and read
     * by trackShareResult.
     */
    public String shareChannel = "";
    /**
     * 1 for landscape and 2 for portrait, as set by onConfigurationChanged; starts at 2.
     */
    public int screenType = 2;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 2232, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        // Landscape makes the window full screen, stretches video and guide to fill the parent,
        // hides the bottom bar and, where allowed, sets the status bar colour to 0, which is fully
        // transparent; the portrait branch reverses each step.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            screenType = 1;
            // Both dimensions match the parent with no top margin, so the player takes the whole
            // screen.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.topMargin = 0;
            mLayoutVideo.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params1.topMargin = 0;
            mLayoutVideoGuide.setLayoutParams(params1);
            mLayoutBottomBar.setVisibility(View.GONE);
            if (FZSystemBarUtils.canChangeStatusBar()) {
                FZSystemBarUtils.setStatusBarColor(mActivity, 0, 0);
            }
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            screenType = 2;
            // Portrait height comes from computeVideoSize, the same value initView uses, so
            // rotating back restores the first layout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mActivity));
            params.topMargin = 0;
            mLayoutVideo.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mActivity));
            params1.topMargin = 0;
            mLayoutVideoGuide.setLayoutParams(params1);
            mLayoutBottomBar.setVisibility(View.VISIBLE);
            if (FZSystemBarUtils.canChangeStatusBar()) {
                // Portrait gets an opaque black status bar.
                FZSystemBarUtils.setStatusBarColor(mActivity, Color.BLACK, 0);
            }
        }
        // The base class is told last, once the layout already matches the new orientation.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Always false in this class, so rank item clicks open the portrait ShowDetailActivity.
     */
    public boolean isLandscape(){
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When a patch takes over, its view is returned and none of the setup below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2195, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment hands the root back itself.
        rootView = (ViewGroup) inflater.inflate(R.layout.m_dub_fragment_course, container, false);
        // Views must be bound before initView, which touches the bound layouts at once.
        ButterKnife.bind(this, rootView);
        initView();
        // The buy dialogs exist from here on; onClick and startDubbing may show them.
        initDialogs();
        startTime = System.currentTimeMillis();
        // The window attribute object kept here is later changed in place to dim the screen behind
        // popups and to restore it.
        windowParams = getActivity().getWindow().getAttributes();
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // Retry restarts the presenter's loading through subscribe.
        placeHolderView.retryListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2264, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        // Added after binding and initView so it is the last child and draws over the content
        // until showList hides it.
        rootView.addView(placeHolderView.getView(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 2292, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                String action = intent.getAction();
                // A VIP or SVIP purchase broadcast makes the presenter refresh the page.
                if (IBroadCastConstants.ACTION_VIP_PAY_SUC.equals(action) || IBroadCastConstants.ACTION_SVIP_PAY_SUC.equals(action)) {
                    mPresenter.refresh();
                } else if ("dubbing_webview_dialog".equals(action)) {
                    if (overTimeDialog != null) {
                        // Tracking errors are swallowed so the dismiss below still runs.
                        try {
                            HashMap<String, Object> properties = new HashMap<>();
                            properties.put("nterbehavior", "点击");
                            properties.put("show_location", "浏览视频弹窗");
                            DubProviderManager.getInstance().mITrackProvider.track("vip_exercise", properties);
                        } catch (Exception e) {
                        }
                        overTimeDialog.dismiss();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IBroadCastConstants.ACTION_VIP_PAY_SUC);
        intentFilter.addAction(IBroadCastConstants.ACTION_SVIP_PAY_SUC);
        intentFilter.addAction("dubbing_webview_dialog");
        // Registered on the activity, not the fragment, so onDestroy must unregister this same
        // receiver or it stays registered.
        mActivity.registerReceiver(receiver, intentFilter);
        // 进入页面停止音频播放
        FZAudioPlayManager.getInstance().pauseSafely();
        return rootView;
    }

    public OnItemExposeListener exposeListener;

    /**
     * One handler for the bottom bar, rank switch and rank explanation buttons, dispatched on view
     * id; every path ends with SensorsData click tracking, the early returns included.
     */
    @OnClick({R2.id.btnStartDub, R2.id.btnCollect, R2.id.btnShare, R2.id.btnGuessLikeTab, R2.id.mImageFeed, R2.id.textRankChange, R2.id.imgRankProblem, R2.id.imgRankHotClose, R2.id.ivRankClose})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2223, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Until the presenter holds a course detail every button is inert apart from click
        // tracking.
        if (mPresenter == null || mPresenter.getCourseDetail() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Guess-like tab: sets rank type 2, calls loadList(2) when the like list is empty, tracks
        // the click and clears isHotRank, all only when no patch handles it.
        if (view.getId() == R.id.btnGuessLikeTab) {
            // 视频页底部 - 猜你喜欢点击
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2208, new Class[0], Void.TYPE).isSupported) {
                // 1. 加载数据、更新ui
                mPresenter.setRankType(2);
                if (Utils.isListEmpty(mPresenter.getSupportRanks())) {
                    mPresenter.loadList(2);
                }

                // 2. 添加埋点
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("course_id", mPresenter.getCourseDetail().id);
                    properties.put("course_title", mPresenter.getCourseDetail().title);
                    properties.put("click_location", "猜你喜欢");
                    properties.put("course_play_duration", videoVH.getCurrentPosition());
                    properties.put("video_classify", mPresenter.getCourseDetail().category);
                    properties.put("event_attribute", mPresenter.getCourseDetail().nature.top + mPresenter.getCourseDetail().nature.sub);
                    properties.put("video_difficulty", mPresenter.getCourseDetail().dif_level);
                    // Album courses report album, others video; collection_id is the course id
                    // either way.
                    properties.put("collection_type", mPresenter.getCourseDetail().isAlbum() ? "album" : "video");
                    properties.put("collection_id", mPresenter.getCourseDetail().id);
                    DubProviderManager.getInstance().mITrackProvider.track("course_page_click", properties);
                } catch (Exception e) {

                }

                // While false, later rank click and exposure events label the list as the like
                // rank.
                isHotRank = false;
            }
        } else if (view.getId() == R.id.textRankChange) {
            // 视频页排行榜 - 点击切换榜单
            if (mPresenter.getRankType() == 0) {
                // 当前是点赞榜，点击后切换为热度榜
                mTextRnakChange.setText("热度榜");
                // Rank type 0 switches to the hot rank; only that rank has an explanation, so its
                // help icon appears here and is hidden when switching away.
                mImgRankProblem.setVisibility(View.VISIBLE);
                mImgRankChange.setImageResource(R.drawable.dub_hot_rank_icon);
                showHotRank();
            } else {
                // 当前是热度榜，点击后切换为点赞榜
                mTextRnakChange.setText("点赞榜");
                // Any type other than 0 lands here, so from the guess-like tab (type 2) this also
                // switches to the like rank.
                mImgRankProblem.setVisibility(View.GONE);
                mImgRankChange.setImageResource(R.drawable.dub_support_rank_icon);
                showSupportRank();
            }
        } else if (view.getId() == R.id.btnCollect) {
            // Guests are stopped before anything reaches the presenter.
            if (DubProviderManager.getInstance().getLoginProvider().isGeusterUser(true)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2224, new Class[0], Void.TYPE).isSupported) {
                // updateCollect(true) is the interactive path; the refresh and reload callbacks
                // use false.
                mPresenter.updateCollect(true);
            }
        } else if (view.getId() == R.id.btnShare) {
            // Any exception while building the dialog is swallowed, so a missing course field
            // silently cancels the share.
            try {
                final CourseDetail courseDetail = mPresenter.getCourseDetail();
                final ShareEntity shareEntity = new ShareEntity();

                // Reset so a result tracked from this dialog never carries a channel from an
                // earlier share.
                shareChannel = "";
                shareEntity.coverUrl = courseDetail.pic;
                shareEntity.url = courseDetail.share_url;
                shareEntity.text = courseDetail.share_desc;
                shareEntity.title = courseDetail.share_title;
                shareEntity.type = 0;

                // Tablets show five icons per row, phones three.
                int line = LandUtils.isPad(mActivity) ? 5 : 3;
                ShareDialog dialog = new ShareDialog(mActivity, line, new ShareDialog.ShareListener() {
                    @Override
                    public void onShare(ShareDialog.ShareItem shareItem) {
                        // Share way codes handed to ShareProxy: 1 by default and kept for QQ, 3
                        // for WECHAT, 4 for FRIENDS, 2 for QZONE, 5 for WEIBO, 7 for DINGDING and
                        // 0 for any other item. E.g. choosing QQ shares with way 1 and channel
                        // QQ好友.
                        int shareWay = 1;
                        if (PatchProxy.proxy(new Object[]{shareItem}, this, changeQuickRedirect, false, 2266, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (shareItem == ShareDialog.ShareItem.WECHAT) {
                            shareWay = 3;
                            shareChannel = "微信好友";
                            // Only WECHAT swaps in share_friend as the text; shareEntity belongs
                            // to the whole dialog, so a later pick in the same dialog keeps this
                            // text.
                            shareEntity.text = courseDetail.share_friend;
                        } else if (shareItem == ShareDialog.ShareItem.FRIENDS) {
                            shareWay = 4;
                            shareChannel = "微信朋友圈";
                        } else if (shareItem == ShareDialog.ShareItem.QQ) {
                            shareChannel = "QQ好友";
                        } else if (shareItem == ShareDialog.ShareItem.QZONE) {
                            shareWay = 2;
                            shareChannel = "QQ空间";
                        } else if (shareItem == ShareDialog.ShareItem.WEIBO) {
                            shareWay = 5;
                            shareChannel = "微博";
                        } else if (shareItem == ShareDialog.ShareItem.DINGDING) {
                            shareWay = 7;
                            shareChannel = "钉钉";
                        } else if (shareItem == ShareDialog.ShareItem.DOWNLOAD_MISSAUDIO) {
                            // Silent-video download never reaches ShareProxy: guests stop here,
                            // then purchase and SVIP checks run before the quota request.
                            if (DubProviderManager.getInstance().getLoginProvider().isGeusterUser(true))
                                return;
                            CourseDetail detail = mPresenter.getCourseDetail();
                            // Same purchase test as startDubbing: with neither free nor extra
                            // rights, a course needing purchase whose album is unbought opens a
                            // buy dialog, the album one when cartoon_formal is null.
                            if (!mPresenter.hasFreeRight() && !mPresenter.hasExtraRight() && detail.isNeedBuy() && !detail.albumIsBuy()) {
                                if (detail.cartoon_formal == null)
                                    buyAlbumDialog.show();
                                else
                                    buyCourseDialog.show();
                                return;
                            }
                            // Non-SVIP users get an advert dialog tagged for silent-video download
                            // instead.
                            if (!DubProviderManager.getInstance().getUser().isSVip()) {
                                FZVipTransferUtil.showAdvertDialog(mPresenter.getCompositeDisposable(), mActivity, "download_silent_video_tag");
                                return;
                            }
                            // The channel is set only once every check has passed.
                            shareChannel = "无声视频";
                            // 判断是否在下载额度内
                            mPresenter.getCompositeDisposable().add(mPresenter.getDownloadQuota()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 2267, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            // Runs on the main thread because of observeOn; the
                                            // remaining count decides the dialog's buttons.
                                            showDownloadQuotaDialog(integer);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 2269, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            // A quota failure surfaces only as a toast of the
                                            // error message.
                                            FZToast.showShortToast(mActivity, throwable.getMessage());
                                        }
                                    })
                            );
                            // Returns so the share call below is skipped.
                            return;
                        } else {
                            shareWay = 0;
                        }

                        // Every outcome is tracked with the chosen shareChannel; errors also toast
                        // the message.
                        ShareProxy.getInstance().share(mActivity, shareWay, shareEntity, new ShareCallback() {
                            @Override
                            public void onSuccess() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2273, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                trackShareResult(true);
                            }

                            @Override
                            public void onCancel() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2271, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                trackShareResult(false);
                            }

                            @Override
                            public void onError(String message, String code) {
                                if (PatchProxy.proxy(new Object[]{message, code}, this, changeQuickRedirect, false, 2272, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                trackShareResult(false);
                                try {
                                    FZToast.showShortToast(mActivity, message);
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                });
                dialog.addItem(ShareDialog.ShareItem.WECHAT);
                dialog.addItem(ShareDialog.ShareItem.FRIENDS);
                dialog.addItem(ShareDialog.ShareItem.QQ);
                dialog.addItem(ShareDialog.ShareItem.QZONE);
                dialog.addItem(ShareDialog.ShareItem.WEIBO);
                dialog.addItem(ShareDialog.ShareItem.DINGDING);
                // The download item is offered only when there is no institution id.
                if (TextUtils.isEmpty(mPresenter.getInsId())) {
                    dialog.addItem(ShareDialog.ShareItem.DOWNLOAD_MISSAUDIO);
                }
                dialog.show();

                // Click tracking runs after show; it has no catch of its own but sits inside this
                // block's try.
                trackShareClick("分享");
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.btnStartDub) {
            // 视频页底部开始配音按钮
            startDubbing(true);
            // The bottom-bar start also posts PublishCloseEvent, even when startDubbing stops at
            // the fast-click check or a rights gate; header and video starts do not post it.
            EventBus.getDefault().post(new PublishCloseEvent());
        } else if (view.getId() == R.id.mImageFeed) {
            // Opens feedback through the mine module provider.
            DubProviderManager.getInstance().mModuleMineProvider.openFeedback();
        } else if (view.getId() == R.id.imgRankProblem) {
            mLayoutHotExplain.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.imgRankHotClose) {
            mLayoutHotExplain.setVisibility(View.GONE);
        } else if (view.getId() == R.id.ivRankClose) {
            // Closing hides the whole rank area; no method in this class shows it again.
            mLayoutRank.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Tracks a collect-related click; course_id comes from getCourseId and the play position is
     * sent as a string, unlike the numeric value in the other click events. Errors such as a
     * missing detail are swallowed.
     */
    public final void trackCollectClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 2216, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("course_id", mPresenter.getCourseId());
            properties.put("course_title", mPresenter.getCourseDetail().title);
            properties.put("click_location", clickLocation);
            properties.put("course_play_duration", videoVH.getCurrentPosition() + "");
            DubProviderManager.getInstance().mITrackProvider.track("course_page_click", properties);
        } catch (Exception e) {
        }
    }

    public final void showSupportRank() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 更新ui、加载数据
        mPresenter.setRankType(0);
        // Loads page 0 when the like list is empty or its count is not positive; otherwise the
        // cached list is shown as is.
        if (Utils.isListEmpty(mPresenter.getSupportRanks()) || mPresenter.getSupportRankCount() <= 0) {
            mPresenter.loadList(0);
        }
        mRecyclerViewRootSupport.setVisibility(View.VISIBLE);
        mRecyclerViewRootHot.setVisibility(View.GONE);
        // False makes later rank tracking label items as like rank.
        isHotRank = false;

        // 添加埋点
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("course_id", mPresenter.getCourseDetail().id);
            properties.put("course_title", mPresenter.getCourseDetail().title);
            properties.put("click_location", "点赞榜");
            properties.put("course_play_duration", videoVH.getCurrentPosition());
            properties.put("video_classify", mPresenter.getCourseDetail().category);
            properties.put("event_attribute", mPresenter.getCourseDetail().nature.top + mPresenter.getCourseDetail().nature.sub);
            properties.put("video_difficulty", mPresenter.getCourseDetail().dif_level);
            properties.put("collection_type", mPresenter.getCourseDetail().isAlbum() ? "album" : "video");
            properties.put("collection_id", mPresenter.getCourseDetail().id);
            DubProviderManager.getInstance().mITrackProvider.track("course_page_click", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other click trackers this has no catch, so a null detail or videoVH throws to the
     * caller; onClick calls it inside its share try.
     */
    public final void trackShareClick(String location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 2253, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        // 课程id
        properties.put("course_id", mPresenter.getCourseDetail().id);
        // 课程名称
        properties.put("course_title", mPresenter.getCourseDetail().title);
        // 点击部位
        properties.put("click_location", location);
        // 课程播放时长
        properties.put("course_play_duration", videoVH.getCurrentPosition());
        properties.put("video_classify", mPresenter.getCourseDetail().category);
        properties.put("event_attribute", mPresenter.getCourseDetail().nature.top + mPresenter.getCourseDetail().nature.sub);
        properties.put("video_difficulty", mPresenter.getCourseDetail().dif_level);
        properties.put("collection_type", mPresenter.getCourseDetail().isAlbum() ? "album" : "video");
        properties.put("collection_id", mPresenter.getCourseDetail().id);
        DubProviderManager.getInstance().mITrackProvider.track("course_page_click", properties);
    }

    @Override
    public void showLikeAndRank() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mLayoutLikeAndRank.setVisibility(View.VISIBLE);
        mLayoutJK.setVisibility(View.GONE);
    }

    @Override
    public void showKnowledgePoint(final JKKnowledgePoint knowledgePoint) {
        if (PatchProxy.proxy(new Object[]{knowledgePoint}, this, changeQuickRedirect, false, 2200, new Class[]{JKKnowledgePoint.class}, Void.TYPE).isSupported) {
            return;
        }
        mLayoutLikeAndRank.setVisibility(View.GONE);
        mLayoutJK.setVisibility(View.VISIBLE);
        // A fresh one-item adapter and layout manager are installed on every call, so the list
        // shows only the latest knowledge point.
        List<JKKnowledgePoint> list = new ArrayList<>();
        list.add(knowledgePoint);
        recyclerViewJk.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViewJk.setAdapter(new CommonRecyclerAdapter<JKKnowledgePoint>(list) {
            @Override
            public BaseViewHolder<JKKnowledgePoint> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 2311, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new JKKnowpointVH();
            }
        });
    }

    @Override
    public void showVideoAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The video ad dialog is skipped whenever ranks are hidden.
        if (!mPresenter.isRankHidden()) {
            DialogAdHelper.showVideoAdDialog(mActivity, "video");
        }
    }

    @Override
    public void showSupportRankList(boolean isNeedRequestDirectly) {
        if (PatchProxy.proxy(new Object[]{new Byte(isNeedRequestDirectly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2203, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Acts only while rank type 0 is selected and ranks are shown, otherwise the call is
        // ignored; the second PatchProxy check lets a patch veto the display.
        if (mPresenter.getRankType() == 0 && !mPresenter.isRankHidden()
                && !PatchProxy.proxy(new Object[]{new Byte(isNeedRequestDirectly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2206, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            mRecyclerViewRootSupport.setVisibility(View.VISIBLE);
            mRecyclerViewRootHot.setVisibility(View.GONE);
            // The flag reaches showList unchanged.
            mRecyclerViewRootSupport.showList(isNeedRequestDirectly);
        }
    }

    @Override
    public void showGuessLikeList(boolean isNeedRequestDirectly) {
        if (PatchProxy.proxy(new Object[]{new Byte(isNeedRequestDirectly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2204, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Needs rank type 2 and visible ranks; showList always gets false here, whatever was
        // passed in.
        if (mPresenter.getRankType() == 2 && !mPresenter.isRankHidden()
                && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2205, new Class[0], Void.TYPE).isSupported) {
            mRecyclerViewRootGuessLike.showList(false);
        }
    }

    @Override
    public void showHotRankList(boolean isNeedRequestDirectly) {
        if (PatchProxy.proxy(new Object[]{new Byte(isNeedRequestDirectly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2202, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Needs rank type 1 and visible ranks; the hot list is shown, the like list hidden, and
        // the flag passed on.
        if (mPresenter.getRankType() == 1 && !mPresenter.isRankHidden()
                && !PatchProxy.proxy(new Object[]{new Byte(isNeedRequestDirectly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2207, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            mRecyclerViewRootHot.setVisibility(View.VISIBLE);
            mRecyclerViewRootSupport.setVisibility(View.GONE);
            mRecyclerViewRootHot.showList(isNeedRequestDirectly);
        }
    }

    // ********************动态生成的一些视图*********************************

    // 动态生成headerview
    public void initView() {
        // Builds every dynamic part of the page in order: guide, video holder, header, three
        // adapters and their lists, the feedback config request and the album overlay. It runs
        // right after binding, so presenter state must already be readable.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The guide shows once: the default is true and false is stored after the first showing.
        boolean showGuide = PreferenceHelper.getInstance(mActivity).getBoolean(0, "DUBBING_VIDEO_MANTLE", true);
        if (showGuide) {
            initVideoGuide();
            PreferenceHelper.getInstance(mActivity).putWithUid(0, "DUBBING_VIDEO_MANTLE", false);
        }
        // The video holder is created before the sizes below are applied to its container.
        initVideoView();
        // Portrait video height; onConfigurationChanged reapplies the same value.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mActivity));
        mLayoutVideo.setLayoutParams(params);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mActivity));
        mLayoutVideoGuide.setLayoutParams(params1);

        // Header callbacks reuse the fragment's VIP, buy and dub helpers, while album course
        // clicks reload this page with a new course instead of opening a screen.
        headerVH = new CourseDetailHeaderVH(new CourseDetailHeaderVH.CourseDetailHeaderListener() {
            public void onClearPractice() {
                // Claims the free course through the presenter.
                mPresenter.claimFreeCourse();
            }

            public void onGoToMember() {
                openVip();
            }

            public void onVipClick() {
                startVipActivityForResult();
            }

            public void onBack() {
                mActivity.onBackPressed();
            }

            public void onBuy() {
                buyAlbum();
            }

            public void onStartDub() {
                startDubbing(false);
            }

            @Override
            public void onAlbumCourseClick(CourseDetail courseDetail) {
                mPresenter.setSource("视频详情_专辑");
                // Reloads in place, with the album source label set first so the presenter records
                // where the load came from.
                mPresenter.loadCourse(courseDetail.getId());
            }

            @Override
            public void onSpreadClick(CourseDetail courseDetail) {
                // The header expands or collapses the description itself.
            }

            @Override
            public void onMoreClick(CourseDetail courseDetail) {
                // The overlay is built at the end of initView, so a more click arriving before
                // that is ignored.
                if (albumListVH != null) {
                    albumListVH.show(mPresenter);
                }
            }
        }, new AvatarRankVH.RankListener() {
            @Override
            public void onItemClick(CourseRank courseRank, int position) {
                onRankClick(courseRank);
            }

            @Override
            public void onCountClick() {
                // Tapping the rank count opens the hot rank.
                showHotRank();
            }

            public void onRankClick(CourseRank courseRank) {
            }
        }, mPresenter.getTabFrom());
        // These header fields are set before bindView; the bound view is then appended to
        // mLayoutHeader.
        headerVH.hasFreeRight = mPresenter.hasFreeRight();
        headerVH.coursePageFrom = mPresenter.getCoursePageFrom();
        headerVH.courseId = mPresenter.getCourseId();
        headerVH.bindView(LayoutInflater.from(mActivity).inflate(headerVH.getLayoutResId(), mLayoutHeader, false));
        mLayoutHeader.addView(headerVH.getItemView());


        // 动态生成recyclerview
        guessLikeAdapter = createGuessLikeAdapter(mPresenter.getGuessLikeList());
        // Each adapter is built once; later updates only notify it.
        hotRankAdapter = createRankAdapter(mPresenter.getHotRanks());
        supportRankAdapter = createRankAdapter(mPresenter.getSupportRanks());

        // One listener serves all three lists and the guess-like holders. Both callbacks look the
        // item up in guessLikeAdapter by index, then branch on type: course videos and rank
        // entries are tracked on exposure.
        exposeListener = new OnItemExposeListener() {
            @Override
            public void onItemExpose(boolean expose, int index) {
                if (PatchProxy.proxy(new Object[]{new Byte(expose ? (byte) 1 : (byte) 0), new Integer(index)}, this, changeQuickRedirect, false, 2288, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (expose) {
                    Object item = guessLikeAdapter.getItem(index);
                    if (item instanceof FZICourseVideo) {
                        trackCourse((FZICourseVideo) item);
                    } else if (item instanceof CourseRank) {
                        trackAttraction((CourseRank) item);
                    }
                }
            }

            @Override
            public void onItemViewVisible(boolean expose, int index) {
                if (PatchProxy.proxy(new Object[]{new Byte(expose ? (byte) 1 : (byte) 0), new Integer(index)}, this, changeQuickRedirect, false, 2287, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Object item = guessLikeAdapter.getItem(index);
                // Only items implementing ExposeItem reach exposeItem; anything else is ignored.
                if (!(item instanceof ExposeItem)) {
                    return;
                }
                exposeItem((ExposeItem) item, expose, index);
            }
        };
        mRecyclerViewRootGuessLike.setItemExposeListener(exposeListener);
        mRecyclerViewRootHot.setItemExposeListener(exposeListener);
        mRecyclerViewRootSupport.setItemExposeListener(exposeListener);

        // guesslike
        mRecyclerViewRootGuessLike.setRefreshEnable(false);
        // Pull-to-refresh is off for all three lists; only load-more is wired, each to its own
        // presenter call.
        mRecyclerViewRootGuessLike.setAdapter(guessLikeAdapter);
        mRecyclerViewRootGuessLike.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2289, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadMoreGuessLike();
            }
        });
        // Nested scrolling is off so the list scrolls with the page instead of on its own.
        mRecyclerViewRootGuessLike.getRecyclerView().setNestedScrollingEnabled(false);
        mRecyclerViewRootGuessLike.setLayoutManager(new RankLinearLayoutManager(mActivity));

        // hot
        mRecyclerViewRootHot.setRefreshEnable(false);
        mRecyclerViewRootHot.setAdapter(hotRankAdapter);
        mRecyclerViewRootHot.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2290, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadList(1);
            }
        });
        mRecyclerViewRootHot.getRecyclerView().setNestedScrollingEnabled(false);
        mRecyclerViewRootHot.setLayoutManager(new RankLinearLayoutManager(mActivity));

        // support
        mRecyclerViewRootSupport.setRefreshEnable(false);
        mRecyclerViewRootSupport.setAdapter(supportRankAdapter);
        mRecyclerViewRootSupport.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2291, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadList(0);
            }
        });
        mRecyclerViewRootSupport.getRecyclerView().setNestedScrollingEnabled(false);
        mRecyclerViewRootSupport.setLayoutManager(new RankLinearLayoutManager(mActivity));

        // Hidden ranks remove the header row and both rank lists; otherwise all three become
        // visible here and a later rank choice narrows to one list.
        if (mPresenter.isRankHidden()) {
            mLLHotSupport.setVisibility(View.GONE);
            mRecyclerViewRootSupport.setVisibility(View.GONE);
            mRecyclerViewRootHot.setVisibility(View.GONE);
        } else {
            mLLHotSupport.setVisibility(View.VISIBLE);
            mRecyclerViewRootSupport.setVisibility(View.VISIBLE);
            mRecyclerViewRootHot.setVisibility(View.VISIBLE);
        }

        // The feedback config is requested only for a non-empty institution id when the stored
        // identity for this user is 3 or 2.
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        // The identity is turned into text with "" + so it compares as a string whatever type is
        // stored.
        if (!TextUtils.isEmpty(mPresenter.getInsId())
                && ("3".equals("" + PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid))
                || "2".equals("" + PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid)))) {
            // Only onNext does any work; errors and completion are ignored, leaving the icon as
            // laid out.
            FZApplicationGlobalData.getInstance().getFeedBackConfig(mPresenter.getInsId(), false).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 2294, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The emitted value is cast to the feedback bean and stored globally before
                    // the icon is set.
                    FZInsFeedBackBean response = (FZInsFeedBackBean) o;
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2293, new Class[]{FZInsFeedBackBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (response == null) {
                        return;
                    }
                    FZApplicationGlobalData.getInstance().feedBackBean = response;
                    // Each jump source has its own flag in the response: 1 shows the icon, any
                    // other value hides it, and an unlisted source leaves it as it was. E.g.
                    // punch_course_detail with flag 0 hides it.
                    if ("task_course_detail".equals(mPresenter.getJumpFrom())) {
                        if ("1".equals(response.task_course_detail))
                            mImageFeed.setVisibility(View.VISIBLE);
                        else
                            mImageFeed.setVisibility(View.GONE);
                    } else if ("punch_course_detail".equals(mPresenter.getJumpFrom())) {
                        if ("1".equals(response.punch_course_detail))
                            mImageFeed.setVisibility(View.VISIBLE);
                        else
                            mImageFeed.setVisibility(View.GONE);
                    } else if ("material_course_detail".equals(mPresenter.getJumpFrom())) {
                        if ("1".equals(response.material_course_detail))
                            mImageFeed.setVisibility(View.VISIBLE);
                        else
                            mImageFeed.setVisibility(View.GONE);
                    } else if ("dubbing_course_detail".equals(mPresenter.getJumpFrom())) {
                        if ("1".equals(response.dubbing_course_detail))
                            mImageFeed.setVisibility(View.VISIBLE);
                        else
                            mImageFeed.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        // Built only once, even if initView runs again.
        if (albumListVH == null) {
            albumListVH = new AlbumCourseListVH(new AlbumCourseListVH.AlbumCourseListListener() {
                @Override
                public void onCourseClick(CourseDetail item, int position) {
                    // An overlay click reloads this page with the chosen course and tracks the
                    // current play progress.
                    mPresenter.setShowLocation("视频详情页-专辑");
                    mPresenter.loadCourse(item.getId());
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("nterbehavior", "点击");
                        map.put("module_name", "专辑");
                        map.put("show_location", "视频详情页-专辑");
                        map.put("course_id", item.id);
                        map.put("course_title", item.title);
                        map.put("course_play_rate", videoVH.getPlayProgress());
                        DubProviderManager.getInstance().mITrackProvider.track("course_page_course", map);
                    } catch (Exception e) {
                        // tracking failures are ignored
                    }
                }
            });
            // 专辑列表放在视频下方
            albumListVH.init(rootView, FZVideoView.computeVideoSize(mActivity) + FZUtils.dpToPx(mActivity, 20));
            // Stays hidden until the header's more click calls show.
            albumListVH.hide();
        }
    }

    public final void showHotRank() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2210, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 更新ui、加载数据
        mPresenter.setRankType(1);
        // Requests page 1 only when the hot list is empty or its count is not positive.
        if (Utils.isListEmpty(mPresenter.getHotRanks()) || mPresenter.getHotRankCount() <= 0) {
            mPresenter.loadList(1);
        }
        mRecyclerViewRootHot.setVisibility(View.VISIBLE);
        mRecyclerViewRootSupport.setVisibility(View.GONE);
        // True makes later rank tracking label items as hot rank.
        isHotRank = true;

        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("course_id", mPresenter.getCourseDetail().id);
            properties.put("course_title", mPresenter.getCourseDetail().title);
            properties.put("click_location", "热度榜");
            properties.put("course_play_duration", videoVH.getCurrentPosition());
            properties.put("video_classify", mPresenter.getCourseDetail().category);
            properties.put("event_attribute", mPresenter.getCourseDetail().nature.top + mPresenter.getCourseDetail().nature.sub);
            properties.put("video_difficulty", mPresenter.getCourseDetail().dif_level);
            properties.put("collection_type", mPresenter.getCourseDetail().isAlbum() ? "album" : "video");
            properties.put("collection_id", mPresenter.getCourseDetail().id);
            DubProviderManager.getInstance().mITrackProvider.track("course_page_click", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Builds an adapter of CourseRankItemVH rows; a row click opens that show's detail screen and
     * tracks the click. Both rank lists use it, so the tracked ranking type comes from isHotRank
     * at click time, not from which list was tapped.
     */
    public final CommonRecyclerAdapter<CourseRank> createRankAdapter(List<CourseRank> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2250, new Class[]{List.class}, CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        final CommonRecyclerAdapter<CourseRank> adapter = new CommonRecyclerAdapter<CourseRank>(list) {
            @Override
            public BaseViewHolder<CourseRank> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 2305, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new CourseRankItemVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 2306, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                CourseRank courseRank = adapter.getItem(position);
                // Rows without a positive id, e.g. id 0, do nothing.
                if (courseRank == null || courseRank.id <= 0) {
                    return;
                }
                if (!isLandscape()) {
                    startActivity(ShowDetailActivity.newIntent(mActivity, String.valueOf(courseRank.id))
                            .putExtra("key_jump_from", "视频详情")
                            .putExtra("key_tab_from", "")
                            .putExtra("key_module_from", "排行榜"));
                } else {
                    startActivity(LandShowDetailActivity.newShowIntent(mActivity, String.valueOf(courseRank.id))
                            .putExtra("key_jump_from", "视频详情")
                            .putExtra("key_tab_from", "")
                            .putExtra("key_module_from", "排行榜"));
                }
                try {
                    User user = DubProviderManager.getInstance().mLoginProvider.getUser();
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("nterbehavior", "点击");
                    properties.put("show_location", "视频详情");
                    properties.put("ranking_list_type", isHotRank ? "热度榜" : "点赞榜");
                    // VIP rows report SVIP when is_svip is 1 and VIP otherwise; non-VIP rows
                    // report the ordinary-user label.
                    properties.put("user_vip_type", courseRank.isVip() ? (courseRank.is_svip == 1 ?"SVIP" : "VIP") : "普通用户");
                    properties.put("qpy_user_id", courseRank.uid);
                    properties.put("show_id", courseRank.id);
                    properties.put("show_title", courseRank.course_title);
                    properties.put("course_play_rate", videoVH.getPlayProgress());
                    DubProviderManager.getInstance().mITrackProvider.track("course_page_click", properties);
                } catch (Exception e) {
                }
            }
        });
        return adapter;
    }

    /**
     * Writes a video's id and title under the two given keys, so one helper fills either course or
     * album fields.
     */
    private static void putVideoFields(FZICourseVideo video, HashMap<String, Object> properties, String idKey, String titleKey) {
        properties.put(idKey, video.getId());
        properties.put(titleKey, video.getTitle());
    }

    private void trackCourse(FZICourseVideo item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 2254, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        // course_id and course_title are always written first; albums then also get album_id and
        // album_title, while other items get the same course keys written again.
        putVideoFields(item, properties, "course_id", "course_title");
        properties.put("module_name", "猜你喜欢");
        if (item.isAlbum()) {
            putVideoFields(item, properties, "album_id", "album_title");
        } else {
            putVideoFields(item, properties, "course_id", "course_title");
        }
        properties.put("show_location", "视频详情页");
        properties.put("nterbehavior", "曝光");
        DubProviderManager.getInstance().getTrackProvider().track("course_page_course", properties);
    }

    /**
     * Exposure event for a rank entry; it needs a loaded course detail and videoVH and has no
     * catch of its own.
     */
    private void trackAttraction(CourseRank item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 2255, new Class[]{CourseRank.class}, Void.TYPE).isSupported)
            return;
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("nterbehavior", "曝光");
        properties.put("show_location", "视频详情页");
        properties.put("ranking_list_type", isHotRank ? "热度榜" : "点赞榜");
        properties.put("user_vip_type", item.isVip() ? (item.is_svip == 1 ?"SVIP" : "VIP") : "普通用户");
        properties.put("qpy_user_id", item.uid);
        properties.put("show_id", item.id);   // 展示内容id
        properties.put("show_title", item.course_title);  // 展示内容名称
        properties.put("course_play_rate", videoVH.getPlayProgress());  // 当前视频播放进度
        properties.put("course_title", mPresenter.getCourseDetail().title);
        properties.put("course_id", mPresenter.getCourseDetail().id);
        DubProviderManager.getInstance().getTrackProvider().track("course_page_course", properties);
    }

    /**
     * Builds the mixed guess-like adapter; every row uses CourseGuessLikeItemVH with the shared
     * expose listener, and clicks branch on item type.
     */
    public CommonRecyclerAdapter<Object> createGuessLikeAdapter(List<Object> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2252, new Class[]{List.class}, CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        final CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(list) {
            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 2307, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // The exposeListener field is read when each holder is created, not when the
                // adapter is built.
                return new CourseGuessLikeItemVH(exposeListener);
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 2309, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Object obj = adapter.getItem(position);
                // Course items reload this page with the new course instead of opening another
                // screen.
                if (obj != null && obj instanceof CourseDetail) {
                    try {
                        CourseDetail courseVideo = (CourseDetail) obj;
                        // 1. 跳转课程
                        mPresenter.setSource("视频详情_猜你喜欢");
                        mPresenter.loadCourse(courseVideo.id + "");

                        // 2. 埋点
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("nterbehavior", "点击");//交互行为
                        properties.put("module_name", "猜你喜欢");//模块名称
                        properties.put("show_location", "视频详情页");//内容所在位置
                        // commend_type is forwarded as the string extra of the activity intent.
                        properties.put("commend_type", mActivity.getIntent().getStringExtra("commend_type"));
                        properties.put("course_id", courseVideo.id);//课程/专辑ID
                        properties.put("course_title", courseVideo.title);//课程/专辑标题
                        properties.put("course_play_rate", videoVH.getPlayProgress());
                        DubProviderManager.getInstance().mITrackProvider.track("course_page_click", properties);
                    } catch (Exception e) {
                    }
                } else if (obj != null && obj instanceof CourseAdvert) {
                    CourseAdvert advert = (CourseAdvert) obj;
                    // Adverts open their url in a web view before tracking, so a tracking error
                    // cannot block the jump.
                    GlobalRouter.getInstance().startWebViewActivity(advert.url);
                    try {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("nterbehavior", "点击");//交互行为
                        properties.put("show_location", "视频详情猜你喜欢");//展示位置
                        properties.put("ad_id", advert.id);//广告id
                        properties.put("ad_title", advert.title);//广告标题
                        properties.put("ad_sort", 0);//广告排序
                        properties.put("course_play_rate", videoVH.getPlayProgress());
                        DubProviderManager.getInstance().mITrackProvider.track("course_page_ad", properties);

                        // A second, separate ad click event with fixed site and device fields and
                        // the phone maker from Build.MANUFACTURER.
                        HashMap<String, Object> adProperties = new HashMap<>();
                        adProperties.put("Ad_site", "视频详情");//位置
                        adProperties.put("Ad_city", "");        //城市
                        adProperties.put("Ad_number", "");      //号
                        adProperties.put("Ad_phonebrand", Build.MANUFACTURER);      //手机品牌
                        adProperties.put("Ad_channel", "");      //渠道
                        adProperties.put("Ad_device", "安卓");      //设备
                        adProperties.put("Ad_name", advert.title);      //广告名称
                        DubProviderManager.getInstance().mITrackProvider.track("AD_click", adProperties);
                    } catch (Exception e) {
                    }
                } else if (obj != null && obj instanceof Cartoon) {
                    // Cartoon items are closed to guests; a tracking error does not stop the
                    // cartoon screen from opening.
                    if (DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true))
                        return;
                    try {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("nterbehavior", "点击");
                        properties.put("ad_site", "视频详情猜你喜欢");
                        DubProviderManager.getInstance().mITrackProvider.track("cartoon_ad", properties);
                    } catch (Exception e) {
                    }
                    startActivity(DubProviderManager.getInstance().mIStudyParkProvider.getCartoonLearnIntent(getActivity(), (Cartoon) obj));
                }
            }
        });
        return adapter;
    }

    /**
     * Creates both buy dialogs once; their buttons reuse buyAlbum or open another screen and then
     * close the dialog.
     */
    public void initDialogs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        buyAlbumDialog = new FZBuyAlbumDialog(mActivity);
        buyAlbumDialog.buyClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2302, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                buyAlbum();
                buyAlbumDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        buyCourseDialog = new FZBuyCourseDialog(mActivity);
        buyCourseDialog.purchaseListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2303, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The album button pays for the album; any other purchase button opens the cartoon
                // course detail for cartoon_formal instead of paying here.
                if (view.getId() == R.id.mTvPurchaseAlbum) {
                    buyAlbum();

                    try {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("course_id", mPresenter.getCourseDetail().id);
                        properties.put("course_title", mPresenter.getCourseDetail().title);
                        properties.put("click_location", "购买");
                        properties.put("course_play_duration", videoVH.getCurrentPosition());
                        properties.put("video_classify", mPresenter.getCourseDetail().category);
                        properties.put("event_attribute", mPresenter.getCourseDetail().nature.top + mPresenter.getCourseDetail().nature.sub);
                        properties.put("video_difficulty", mPresenter.getCourseDetail().dif_level);
                        properties.put("collection_type", mPresenter.getCourseDetail().isAlbum() ? "album" : "video");
                        properties.put("collection_id", mPresenter.getCourseDetail().id);
                        DubProviderManager.getInstance().mITrackProvider.track("course_page_click", properties);
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("course_id", mPresenter.getCourseDetail().id);
                        properties.put("course_title", mPresenter.getCourseDetail().title);
                        properties.put("click_location", "购买课程");
                        properties.put("course_play_duration", videoVH.getCurrentPosition());
                        properties.put("video_classify", mPresenter.getCourseDetail().category);
                        properties.put("event_attribute", mPresenter.getCourseDetail().nature.top + mPresenter.getCourseDetail().nature.sub);
                        properties.put("video_difficulty", mPresenter.getCourseDetail().dif_level);
                        properties.put("collection_type", mPresenter.getCourseDetail().isAlbum() ? "album" : "video");
                        properties.put("collection_id", mPresenter.getCourseDetail().id);
                        DubProviderManager.getInstance().mITrackProvider.track("course_page_click", properties);
                    } catch (Exception e) {
                    }
                    // 国风课
                    mActivity.startActivity(DubProviderManager.getInstance().mIStudyParkProvider.getCartoonDetailIntent(mActivity, mPresenter.getCourseDetail().cartoon_formal));
                }
                // Either way the dialog closes after the click.
                buyCourseDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
    }

    public void initVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first argument is true only when ranks are shown. Callbacks reuse the VIP, buy and
        // dub helpers, and next-album clicks reload the page in place.
        videoVH = new CourseDetailVideoVH(!mPresenter.isRankHidden(), new CourseDetailVideoVH.CourseVideoListener() {
            @Override
            public void onVipClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2278, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                startVipActivityForResult();
            }

            @Override
            public void onGoToMember() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2279, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                openVip();
            }

            @Override
            public void onBuy() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2277, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                buyAlbum();
            }

            @Override
            public void onBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2276, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mActivity.onBackPressed();
            }

            @Override
            public void onFreeClaimSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2281, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.claimFreeCourse();
            }

            @Override
            public void onStartDub() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2275, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                startDubbing(false);
            }

            @Override
            public void onNextAlbumClick(CourseDetail mCourse) {
                if (PatchProxy.proxy(new Object[]{mCourse}, this, changeQuickRedirect, false, 2280, new Class[]{CourseDetail.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A paid album course that is unbought and not free, or a VIP album course for a
                // non-VIP user, forces portrait before loading it.
                if (mCourse.isAlbum() && mCourse.isNeedBuy() && !mCourse.albumIsBuy() && !mCourse.isFree() && !mCourse.albumIsBuy()) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (mCourse.is_vip == 1 && mCourse.isAlbum() && !DubProviderManager.getInstance().mLoginProvider.getUser().isVip() && !mCourse.isFree() && !mCourse.albumIsBuy()) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                // Whatever the orientation, the next course then loads in place with the album
                // source label.
                mPresenter.setSource("视频详情_专辑");
                mPresenter.loadCourse(mCourse.getId());
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("nterbehavior", "点击");
                    properties.put("module_name", "下一个视频推荐");
                    properties.put("show_location", "视频详情页");
                    properties.put("course_id", mCourse.id);
                    properties.put("course_title", mCourse.title);
                    properties.put("course_play_rate", videoVH.getPlayProgress());
                    DubProviderManager.getInstance().mITrackProvider.track("course_page_course", properties);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFullScreenChanged(boolean isFullScreen) {
            }

        }, mActivity);
        // Inflated against mLayoutVideo for its layout params, then added by hand.
        videoVH.bindView(LayoutInflater.from(mActivity).inflate(videoVH.getLayoutResId(), mLayoutVideo, false));
        mLayoutVideo.addView(videoVH.getItemView());
    }

    private void initVideoGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mLayoutVideoGuide.setVisibility(View.VISIBLE);
        final GuideDetailVh guideVh = new GuideDetailVh();
        // Tapping the overlay removes its views and hides it for the rest of this page.
        mLayoutVideoGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutVideoGuide.removeAllViews();
                mLayoutVideoGuide.setVisibility(View.GONE);
            }
        });
        guideVh.bindView(LayoutInflater.from(mActivity).inflate(R.layout.m_dub_view_guide_detail_vh, mLayoutVideoGuide, false));
        mLayoutVideoGuide.addView(guideVh.getItemView());
    }

    // ********************动态生成的一些视图*********************************

    @Override
    public void showList(boolean isNeedRequestDirectly) {
        if (PatchProxy.proxy(new Object[]{new Byte(isNeedRequestDirectly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2222, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Content has arrived, so the placeholder overlay hides.
        placeHolderView.hide();
    }

    /**
     * Captured in onCreateView; dimming sets alpha 0.3 on this object and restoring sets 1, each
     * followed by setAttributes.
     */
    public WindowManager.LayoutParams windowParams;

    @Override
    public void showCollectState(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 2196, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any count of 1 or more shows the collected look; 0 or less shows not collected. E.g.
        // showSelectionState(true) passes 1.
        if (count >= 1) {
            mIconCollect.setSelected(true);
            mTextCollect.setText(getResources().getString(R.string.m_dub_text_collected));
            mTextCollect.setTextColor(FZUtils.getColor(mActivity, R.color.c10));
        } else {
            mIconCollect.setSelected(false);
            mTextCollect.setText(getResources().getString(R.string.m_dub_text_collect));
            mTextCollect.setTextColor(FZUtils.getColor(mActivity, R.color.c4));
        }

    }

    @Override
    public void showSingleWindow(boolean fromLocal) {
        if (PatchProxy.proxy(new Object[]{new Byte(fromLocal ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2215, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Created once and reused; each call rebinds the presenter's current singles.
        if (singleWindow == null) {
            singleWindow = new DubbingSingleWindow(mActivity, new DubbingSingleWindow.Callback() {
                @Override
                public void addCourse(int classGroupId, final View v) {
                    // Adding to a class group only reaches the presenter; the result comes back
                    // through other view callbacks.
                    mPresenter.addCourseToSingle(classGroupId);
                }

                @Override
                public void removeCourse(String collectId) {
                    mPresenter.deleteCollect(collectId);
                }

                @Override
                public void createSingle() {
                    // Creating a single opens the name popup and tracks the click.
                    showAddSinglePopup();
                    trackCollectClick("新建配音单");
                }
            });
        }
        singleWindow.bindData(mPresenter.getCollectSingles());
        // Shown under the bottom bar only when not already showing, so repeat calls just refresh
        // its data.
        if (!singleWindow.isShowing()) {
            singleWindow.showAsDropDown(mLayoutBottomBar);
        }
        // The activity window dims to 30% alpha while the window is up.
        windowParams.alpha = 0.3f;
        getActivity().getWindow().setAttributes(windowParams);
        // The dismiss listener is replaced on every call; dismissal restores full alpha and tells
        // the presenter.
        singleWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2315, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                windowParams.alpha = 1f;
                getActivity().getWindow().setAttributes(windowParams);
                mPresenter.onSingleWindowDismiss();
            }
        });
    }

    private void showAddSinglePopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Falls back to reading the window attributes when they were not captured yet.
        if (windowParams == null) {
            windowParams = getActivity().getWindow().getAttributes();
        }
        // The popup hands the entered name to the presenter's addSingle through this callback.
        final FZAddSinglePopup popup = new FZAddSinglePopup(mActivity, new CourseDetailFragment$9(this));
        // Centred in the window of the app bar with the same 0.3 dimming, restored when the popup
        // closes.
        popup.showAtLocation(mAppBarLayout, Gravity.CENTER, 0, 0);
        windowParams.alpha = 0.3f;
        getActivity().getWindow().setAttributes(windowParams);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowParams.alpha = 1f;
                getActivity().getWindow().setAttributes(windowParams);
            }
        });
    }

    /**
     * Lazily built by showSingleWindow and kept for later calls.
     */
    public DubbingSingleWindow singleWindow;

    @Override
    public void onCollectResult(boolean isCollected) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCollected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2219, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Tracks a collect or uncollect; e.g. onDeleteCollectSuccess passes false.
        trackCollectClick(isCollected ? "收藏" : "取消收藏");
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2226, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showError();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showEmpty();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2227, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The placeholder covers the content until showList hides it.
        placeHolderView.showLoading();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Progress is saved right after pausing the player, so onDestroy reports the value from
        // the last pause.
        if (videoVH != null) {
            videoVH.onPause();
            playRate = videoVH.getPlayProgress();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2228, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (videoVH != null) {
            videoVH.onResume();
        }
        // Each return to the foreground asks the presenter to re-check the loaded course.
        if (mPresenter != null && mPresenter.getCourseDetail() != null)
            mPresenter.refreshCourseState(mPresenter.getCourseDetail());
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Exit tracking runs after super behind a second patch check, with errors swallowed; the
        // player release and receiver removal below run regardless.
        super.onDestroy();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2231, new Class[0], Void.TYPE).isSupported) {
            try {
                CourseDetail detail = mPresenter.getCourseDetail();
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("course_id", detail.id);     // 课程ID
                properties.put("video_classify", detail.category);    // 课程分类
                properties.put("video_difficulty", detail.dif_level); // 课程难度
                properties.put("event_attribute", detail.nature.top + detail.nature.sub); // 课程类型
                // E.g. 95,400 ms on the page gives 95.
                properties.put("browse_time", (System.currentTimeMillis() - startTime) / 1000L);     // 浏览时长，毫秒转成秒
                properties.put("course_play_duration", videoVH.getCurrentPosition() / 1000);     // 播放时长，毫秒转成秒
                properties.put("course_play_rate", playRate);
                DubProviderManager.getInstance().mITrackProvider.track("browse_video_quit", properties);
            } catch (Exception e) {
            }
        }

        if (videoVH != null) {
            videoVH.release();
        }
        // Pairs with the registration in onCreateView.
        mActivity.unregisterReceiver(receiver);
    }

    public void openVip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2249, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the VIP screen in mode 1 through OriginJump with no result handling;
        // startVipActivityForResult is the variant that rebinds on success.
        Intent intent = DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mActivity, getTrackName(), 1);
        new OriginJump(mActivity, intent).start();
    }

    public void startVipActivityForResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Request code 100 ties the callback to this launch; the check below must use the same
        // value.
        getHoldingActivity().startActivityForResult(DubProviderManager.getInstance().getIVipProvider().createVipIntent(mActivity, getTrackName()), 100, new ActivityOnResult.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 2304, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a successful VIP purchase rebinds the video holder, reading the rights
                // afresh from the presenter.
                if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                    if (videoVH != null) {
                        videoVH.bindCourse(mPresenter.getCourseDetail(), mPresenter.hasFreeRight(), mPresenter.hasExtraRight());
                    }
                }
            }
        });
    }

    public void startAlbumPay(final AlbumBuyInfo info, FZCoupon coupon) {
        if (PatchProxy.proxy(new Object[]{info, coupon}, this, changeQuickRedirect, false, 2198, new Class[]{AlbumBuyInfo.class, FZCoupon.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both branches open the album pay screen with request code 99 and identical success
        // handling; only a usable coupon is attached. E.g. a coupon whose isCanUse is false is
        // dropped.
        if (coupon == null || !coupon.isCanUse()) {
            getHoldingActivity().startActivityForResult(DubProviderManager.getInstance().getICommonPayProvider().getAlbumPayActivity(
                    mActivity, new PayDetail.Builder(info.albumId)
                            .setTitle(info.title)
                            .setAmount(info.price)
                            .setDesc("全部集数")
                            .setInstruction(FZUtils.getString(mActivity, R.string.m_dub_strategy_buy_intro))
                            .setDiscount(info.vipPrice)
                            .setDays(info.getValidity())
                            .build()), 99, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2310, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
                        try {
                            // Success marks the album bought on the cached course before the video
                            // holder is rebound with it.
                            mPresenter.getCourseDetail().setAlbumIsBuy(true);
                            if (videoVH != null) {
                                videoVH.bindCourse(mPresenter.getCourseDetail(), mPresenter.hasFreeRight(), mPresenter.hasExtraRight());
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            });
        } else {
            getHoldingActivity().startActivityForResult(DubProviderManager.getInstance().getICommonPayProvider().getAlbumPayActivity(
                    mActivity, new PayDetail.Builder(info.albumId)
                            .setTitle(info.title)
                            .setDesc("全部集数")
                            .setInstruction(FZUtils.getString(mActivity, R.string.m_dub_strategy_buy_intro))
                            .setAmount(info.price)
                            .setDiscount(info.vipPrice)
                            .setDays(info.getValidity())
                            .setCoupon(coupon)
                            .build()), 99, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2308, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
                        try {
                            mPresenter.getCourseDetail().setAlbumIsBuy(true);
                            if (videoVH != null) {
                                videoVH.bindCourse(mPresenter.getCourseDetail(), mPresenter.hasFreeRight(), mPresenter.hasExtraRight());
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showCourse(final CourseDetail mCourse, List<CourseDetail> albumCourses) {
        if (PatchProxy.proxy(new Object[]{mCourse, albumCourses}, this, changeQuickRedirect, false, 2197, new Class[]{CourseDetail.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // In landscape (screen type 1) the bottom bar stays hidden.
        if (screenType == 2)
            mLayoutBottomBar.setVisibility(View.VISIBLE);
        // 更新下一个课程
        videoVH.bindFinalCourse(mPresenter.getNextCourse(mCourse.getId()));
        // The next course is bound before the current one.
        videoVH.bindCourse(mCourse, mPresenter.hasFreeRight(), mPresenter.hasExtraRight());
        headerVH.bindCourse(mCourse);
        FZUtils.formatCount(mCourse.show_peoples);
        // 更新专辑课程列表
        if (!mPresenter.isRankHidden()) {
            // Album courses go to the header only when ranks are shown.
            headerVH.bindAlbumCourses(albumCourses, true);
        }
    }

    @Override
    public void showOverTimeCardDialog(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2212, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new dialog is made on each call; the field then points to the newest, so the receiver
        // and dismissOverTimeCardDialog act on it.
        overTimeDialog = new OverTimeCardDialog(mActivity, content, new OverTimeCardDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2312, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                overTimeDialog.dismiss();
            }
        });
        // Outside taps do not close it; only cancel, the receiver action or
        // dismissOverTimeCardDialog do.
        overTimeDialog.setCanceledOnTouchOutside(false);
        overTimeDialog.show();
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("nterbehavior", "曝光");
            properties.put("show_location", "浏览视频弹窗");
            DubProviderManager.getInstance().mITrackProvider.track("vip_exercise", properties);
        } catch (Exception e) {
        }
    }

    @Override
    public void dismissOverTimeCardDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (overTimeDialog != null) {
            overTimeDialog.dismiss();
        }
    }

    @Override
    public void onReceiveSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZToast.showShortToast(mActivity, "领取成功");
        // Broadcasts the success so receivers of ACTION_RECEIVE_SUCCESS learn of the claim.
        mActivity.sendBroadcast(new Intent(DubbingConstants.ACTION_RECEIVE_SUCCESS));
    }

    @Override
    public void showAvatarRanks(List<CourseRank> courseRanks) {
        if (PatchProxy.proxy(new Object[]{courseRanks}, this, changeQuickRedirect, false, 2251, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the header's avatar ranks with this list.
        headerVH.bindRank(courseRanks, true);
    }

    @Override
    public void refreshCollectState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2218, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both refresh and reload re-query collect state with false, the non-interactive form; the
        // collect button passes true.
        mPresenter.updateCollect(false);
    }

    @Override
    public void reloadCollectState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mPresenter.updateCollect(false);
    }

    public void startDubbing(boolean trackBottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(trackBottom ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2243, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Fast repeat taps are dropped before any rights check.
        if (Utils.isFastClick()) {
            return;
        }
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        CourseDetail course = mPresenter.getCourseDetail();
        // 未获得配音权限时，按课程类型拦截
        if (!mPresenter.hasFreeRight() && !mPresenter.hasExtraRight() && 1 != course.album_isbuy && !"1".equals(course.hasBuy)
                && (!"1".equals(course.is_jk) || !user.isSVip())) {
            // The outer test lets through free or extra rights, a bought album, hasBuy 1, or an
            // SVIP on a JK course. Others face three checks in order: JK, not SVIP and not free
            // gets the SVIP dialog; needing purchase with an unbought album gets a buy dialog; a
            // VIP course, non-VIP user and not free gets the VIP dialog. E.g. a free non-JK course
            // needing no purchase passes all three.
            if ("1".equals(course.is_jk) && !user.isSVip() && !course.isFree()) {
                // 经科课程非SVIP用户弹窗提醒
                showVipDialog("想要观看和配音SVIP专辑视频，\n请购买SVIP会员");
                return;
            }
            if (course.isNeedBuy() && !course.albumIsBuy()) {
                if (course.cartoon_formal == null)
                    buyAlbumDialog.show();
                else
                    buyCourseDialog.show();
                return;
            }
            if (course.is_vip == 1 && !user.isVip() && !course.isFree()) {
                showVipDialog("想要观看和配音VIP专辑视频，\n请购买VIP会员");
                return;
            }
        }

        // The extra carries the course id as a string plus the task, contest, class and
        // institution context held by the presenter.
        DubbingExtra extra = new DubbingExtra(course.id + "");
        extra.contestId = mPresenter.getContestId();
        extra.courseIndex = mPresenter.getCourseIndex();
        extra.skip_url = course.skip_url;
        extra.album_id = course.album_id;
        extra.classGroupId = mPresenter.getClassId();
        extra.classTaskId = mPresenter.getClassTaskId();
        extra.mCorrectNum = mPresenter.getCorrectNum();
        extra.isClassTaskFreeGrade = mPresenter.isClassTaskFreeGrade();
        extra.grade = mPresenter.getGrade();
        extra.match_self_id = mPresenter.getMatchSelfId();
        extra.match_self_group_id = mPresenter.getMatchSelfGroupId();
        extra.magicSchoolId = mPresenter.getMagicSchoolId();
        extra.insId = mPresenter.getInsId();
        extra.typeThres = mPresenter.getTypeThres();
        extra.hasCompleteBefore = mPresenter.hasCompleteBefore();
        extra.punch_id = mPresenter.getPunchId();
        extra.isFromWebView = mPresenter.isFromWebView();
        extra.web_url = mPresenter.getWebUrl();

        // Known detail sources map to their dubbing counterparts, e.g. task_course_detail becomes
        // task_course_dubbing; any other value passes through unchanged.
        if ("punch_course_detail".equals(mPresenter.getJumpFrom())) {
            extra.mCourseJumpFrom = "punch_course_dubbing";
        } else if ("task_course_detail".equals(mPresenter.getJumpFrom())) {
            extra.mCourseJumpFrom = "task_course_dubbing";
        } else if ("dubbing_course_detail".equals(mPresenter.getJumpFrom())) {
            extra.mCourseJumpFrom = "dubbing_course_dubbing";
        } else if ("material_course_detail".equals(mPresenter.getJumpFrom())) {
            extra.mCourseJumpFrom = "material_course_dubbing";
        } else {
            extra.mCourseJumpFrom = mPresenter.getJumpFrom();
        }

        startDubbingActivity(extra, course);
        // Tracked after the activity starts; the flag picks the bottom-bar or go-dub click label.
        trackBottomClick(trackBottom);
    }

    public void buyAlbum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guests stop here; without an album detail the user only sees a toast.
        if (DubProviderManager.getInstance().getLoginProvider().isGeusterUser(true))
            return;
        if (mPresenter.getAlbumDetail() == null) {
            FZToast.showShortToast(mActivity, "未查询到专辑信息，无法购买");
            return;
        }
        AlbumDetail album = mPresenter.getAlbumDetail();
        AlbumBuyInfo info = new AlbumBuyInfo();
        info.albumId = album.id;
        info.count = album.course_num;
        info.price = album.album_price;
        info.vipPrice = album.album_vip_price;
        info.title = album.getTitle();
        info.validity = album.getMonthValidity();
        // The coupon is passed only when usable; startAlbumPay checks again.
        if (album.coupon != null && album.coupon.isCanUse()) {
            startAlbumPay(info, album.coupon);
        } else {
            startAlbumPay(info, null);
        }
    }

    public void startDubbingActivity(DubbingExtra extra, CourseDetail detail) {
        if (PatchProxy.proxy(new Object[]{extra, detail}, this, changeQuickRedirect, false, 2244, new Class[]{DubbingExtra.class, CourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // The commend_type extra is appended to an empty string, so a missing value is sent as the
        // text null.
        startActivity(DubbingActivity.createIntent(mActivity, extra)
                .putExtra(DubbingActivity.COURSE_PAGE_FROM, mPresenter.getCoursePageFrom())
                .putExtra("key_tab_from", mPresenter.getTabFrom())
                .putExtra(CourseDetailActivity.KEY_CARTOON_SERIC, detail.cartoon_serie)
                .putExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM, mPresenter.getAlbumPageFrom())
                .putExtra(CourseDetailActivity.KEY_DA_GUAN_EXTRA, mPresenter.getDaGuanExtra())
                .putExtra("commend_type", mActivity.getIntent().getStringExtra("commend_type") + ""));
    }

    /**
     * 埋点
     * @param trackBottom
     */
    private void trackBottomClick(boolean trackBottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(trackBottom ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2245, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 视频页底部开始配音埋点
        try {
            // Needs a course detail; any failure is only logged at debug level.
            HashMap<String, Object> properties = new HashMap<>();
            CourseDetail detail = mPresenter.getCourseDetail();
            AlbumDetail albumDetail = mPresenter.getAlbumDetail();
            DaGuanExtra daGuanExtra = mPresenter.getDaGuanExtra();
            String albumFrom = mActivity.getIntent().getStringExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM);
            User user = DubProviderManager.getInstance().getUser();

            properties.put("page_from", mPresenter.getTabFrom());
            // album_page_from is added only when the intent carries a non-empty value.
            if (!TextUtils.isEmpty(albumFrom)) {
                properties.put("album_page_from", albumFrom);
            }
            // 课程信息
            properties.put("course_id", detail.id);
            properties.put("click_location", trackBottom ? "底部开始配音" : "去配音");
            properties.put("course_title", detail.title);
            properties.put("course_is_vip", detail.isVip());
            properties.put("course_is_free", detail.isFree());
            properties.put("course_difficulty", detail.dif_level);
            properties.put("course_is_album", detail.isAlbum());
            properties.put("course_is_textbook", detail.isClassic());
            properties.put("course_top_class", detail.nature.top);
            properties.put("course_sub_class", detail.nature.sub);
            properties.put("course_dub_frequency", detail.shows);
            properties.put("album_id", detail.album_id);
            properties.put("album_title", detail.album_title);
            properties.put("album_difficulty", detail.dif_level);
            properties.put("album_is_vip", detail.isVip());
            properties.put("course_duration", detail.duration);
            // 当前视频播放时长/进度
            properties.put("course_play_duration", videoVH.getCurrentPosition());
            properties.put("course_play_rate", videoVH.getPlayProgress());
            // Here commend_type is read as an int with default 0.
            properties.put("commend_type", mActivity.getIntent().getIntExtra("commend_type", 0));
            properties.put("user_style", DubProviderManager.getInstance().getUser().grade);
            properties.put("user_vip_status", user.isSVip() ? "svip" : (user.isVip() ? "vip" : "非会员"));
            // 专辑信息
            if (albumDetail != null) {
                properties.put("album_top_class", albumDetail.getClassTitle());
                properties.put("album_tag", albumDetail.tag);
            }

            // 如果是课文，则需要增加版本和年级字段
            if (detail.isClassic() && albumDetail != null) {
                properties.put("press_name", albumDetail.publish_name);
                properties.put("textbook_grade", albumDetail.textbook_grade);
            }
            // 打关平台信息
            if (daGuanExtra != null) {
                properties.put("request_id", daGuanExtra.request_id);
                properties.put("scene_type", daGuanExtra.scene_type);
                properties.put("data_from", daGuanExtra.data_from);
            }

            // isVip is tested before isSVip, so a user for whom both are true is reported as VIP.
            if (user.isVip()) {
                // vip用户
                properties.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                // svip用户
                properties.put("user_vip_type", "SVIP");
            } else {
                properties.put("user_vip_type", "非会员");
            }

            DubProviderManager.getInstance().mITrackProvider.track("course_page_dubbingclick", properties);
        } catch (Exception e) {
            FZLogger.debug(e.getMessage());
        }
    }

    @Override
    public String getTrackName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2233, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // With a detail the name appends the album id, e.g. album_id 12 gives the page label
        // followed by album_12; without one it is the bare page label.
        if (mPresenter.getCourseDetail() != null) {
            return String.format("视频详情页，album_%s", (Integer) mPresenter.getCourseDetail().album_id);
        } else {
            return "视频详情页";
        }
    }

    // 无声视频下载额度弹窗
    private void showDownloadQuotaDialog(final int leftCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(leftCount)}, this, changeQuickRedirect, false, 2237, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // E.g. leftCount 3 shows a download button and cancel, and confirming starts the download;
        // 0 or less hides cancel, shows an OK button, and confirming does nothing.
        SimpleDialog dialog = new SimpleDialog(mActivity);
        dialog.setMessage(String.format("本月还可下载%s个无声视频\n同一视频可多次下载", leftCount));
        dialog.setConfirmText(leftCount <= 0 ? "确定" : "下载");
        if (leftCount <= 0) {
            dialog.hideCancelAndDivider();
        }
        dialog.listener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View v) {
            }

            @Override
            public void onConfirmClick(View v) {
                if (leftCount > 0) {
                    mPresenter.downloadSilentVideo();
                }
            }
        };
        dialog.show();
    }

    private void trackShareResult(boolean success) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2241, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the shareChannel chosen in the dialog; share_id repeats the course id, and the
        // extra platform fields are added only when present.
        CourseDetail course = mPresenter.getCourseDetail();
        DaGuanExtra daGuanExtra = mPresenter.getDaGuanExtra();
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("course_id", course.id); // 课程ID
            properties.put("share_location", "视频详情"); // 分享位置
            properties.put("share_channels",  shareChannel); // 分享渠道
            properties.put("share_is_success", success);     // 分享是否成功
            properties.put("course_id", course.id);  // 课程id
            properties.put("course_title", course.title); // 课程名称
            properties.put("event_attribute", course.nature.top + course.nature.sub);  // 课程分类
            properties.put("video_difficulty", course.dif_level); // 课程难度
            properties.put("share_id", course.id);   // 课程id
            properties.put("video_classify", course.category);    // 课程类型
            properties.put("share_classify", "预览页"); // 分享分类
            if (daGuanExtra != null) {
                properties.put("request_id", daGuanExtra.request_id);
                properties.put("scene_type", daGuanExtra.scene_type);
                properties.put("data_from", daGuanExtra.data_from);
            }
            DubProviderManager.getInstance().mITrackProvider.track("course_page_share", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showVipDialog(String showText) {
        if (PatchProxy.proxy(new Object[]{showText}, this, changeQuickRedirect, false, 2238, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Confirm opens the VIP screen the same way openVip does; cancel does nothing and the
        // close button is hidden.
        MagicSimpleDialog dialog = new MagicSimpleDialog(mActivity).setMessageText(showText);
        dialog.listener = new SimpleDialog.OnDialogClickListener() {

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2301, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mActivity, getTrackName(), 1);
                new OriginJump(mActivity, intent).start();
            }

            @Override
            public void onCancelClick(View v) {

            }
        };
        dialog.closeButton.setVisibility(View.GONE);
        dialog.show();
    }

    @Override
    public void updateVideoAdvert() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only replaces the holder's advert field; nothing is rebound here.
        if (videoVH != null) {
            videoVH.advert = mPresenter.getVideoAdvert();
        }
    }

    public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2248, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // In full screen (screen type 1) back only requests portrait and returns false; otherwise
        // it returns true and the caller decides what follows.
        if (videoVH != null && videoVH.videoView != null) {
            // 全屏时先退回竖屏
            if (videoVH.videoView.getScreenType() == 1) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return false;
            }
        }
        return true;
    }
    /**
     * Static accessors hand outside callers the presenter and the activity used as toast context.
     */
    public static CourseDetailContract.IPresenter getPresenter(CourseDetailFragment fragment) {
        return fragment.mPresenter;
    }

    public static Context getSuccessToastContext(CourseDetailFragment fragment) {
        return fragment.mActivity;
    }

    public static Context getErrorToastContext(CourseDetailFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * The contract methods below forward to the fragment's own view methods.
     */
    @Override
    public void showCourseDetail(CourseDetail course, List<CourseDetail> albumCourses) {
        showCourse(course, albumCourses);
    }

    @Override
    public void showNormalCourse() {
        showLikeAndRank();
    }

    @Override
    public void showJkKnowledge(JKKnowledgePoint knowledgePoint) {
        showKnowledgePoint(knowledgePoint);
    }

    /**
     * Shows the list of the current rank type (0 support, 1 hot, 2 guess-like).
     */
    @Override
    public void refreshCourseTabs() {
        int rankType = mPresenter.getRankType();
        if (rankType == 0) {
            showSupportRankList(false);
        } else if (rankType == 1) {
            showHotRankList(false);
        } else {
            // Any type other than 0 or 1, including 2, shows the guess-like list.
            showGuessLikeList(false);
        }
    }

    @Override
    public void updateCourseList(boolean hasMore) {
        // Notified first, then showGuessLikeList applies the rank type check and always passes
        // false to showList.
        guessLikeAdapter.notifyDataSetChanged();
        showGuessLikeList(hasMore);
    }

    @Override
    public void updateHotRanks(boolean hasMore) {
        // hasMore reaches showList only while rank type 1 is selected.
        hotRankAdapter.notifyDataSetChanged();
        showHotRankList(hasMore);
    }

    @Override
    public void updatePraiseRanks(boolean hasMore) {
        // hasMore reaches showList only while rank type 0 is selected.
        supportRankAdapter.notifyDataSetChanged();
        showSupportRankList(hasMore);
    }

    @Override
    public void showCourseRanks(List<CourseRank> courseRanks) {
        showAvatarRanks(courseRanks);
    }

    /**
     * Any int is accepted; 1 or more shows the collected look.
     */
    @Override
    public void setCollectStatus(int isCollect) {
        showCollectState(isCollect);
    }

    @Override
    public void setCollectEnabled(boolean enabled) {
        // Keeps the icon and label in the same enabled state.
        mIconCollect.setEnabled(enabled);
        mTextCollect.setEnabled(enabled);
    }

    @Override
    public void showSelectionState(boolean selected) {
        showCollectState(selected ? 1 : 0);
    }

    /** A new single was made: reload the singles and show them again. */
    @Override
    public void onCollectCreated() {
        mPresenter.updateCollect(true);
    }

    @Override
    public void onDeleteCollectSuccess() {
        // Deleting sets the uncollected look and tracks an uncollect.
        showCollectState(0);
        onCollectResult(false);
    }

    @Override
    public void showOverTime(String url) {
        showOverTimeCardDialog(url);
    }

    @Override
    public void hideOverTime() {
        dismissOverTimeCardDialog();
    }

    @Override
    public void onAlbumCancelled() {
        // Cancelling hides the album overlay if it has been built.
        if (albumListVH != null) {
            albumListVH.hide();
        }
    }

    @Override
    public void refreshVipAdvert() {
        updateVideoAdvert();
    }

    /** An exposable item came into view: courses are tracked as exposed. */
    public void exposeItem(OnItemExposeListener.ExposeItem item, boolean visible, int index) {
        // Only visible course videos are tracked; a hidden item or a non-course item sends
        // nothing.
        if (visible && item instanceof FZICourseVideo) {
            trackCourse((FZICourseVideo) item);
        }
    }
}
