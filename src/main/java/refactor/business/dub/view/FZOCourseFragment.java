/*
 * Runs the detail screen for an original course: a video player on top, a list of dub-rank items
 * with a header and a footer, and a bottom bar with dub, collect and share buttons. The presenter
 * owns the data: the rank adapter is built on the presenter's rank list, and the contract
 * callbacks (showDetail, updateDetail, showDubPeople, showRelated, showTab) fill the views.
 * showDetail decides access. It may close the screen, open an album page, or hide the video behind
 * a VIP dialog. The pendingReload flag makes onResume run that check again after the pay screen
 * returns.
 */
package refactor.business.dub.view;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.entity.share.ShareParams;
import com.prilavex.child.peiyin.Room.Dub.DubbingActivity;
import com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoActivity;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;

import java.util.ArrayList;
import java.util.List;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.dub.contract.FZOCourseContract;
import refactor.business.dub.model.FZCourseDetailBean;
import refactor.business.dub.model.FZCourseDubPeopleBean;
import refactor.business.dub.model.FZOCourseDubRankBean;
import refactor.business.dub.model.FZOCourseRelatedBean;
import refactor.business.dub.view.viewholder.FZOCourseFooterVH;
import refactor.business.dub.view.viewholder.FZOCourseHeaderVH;
import refactor.business.dub.view.viewholder.FZOCourseRankItemVH;
import refactor.business.loveReport.LoveReport;
import refactor.business.me.vip_pay.FZVipPayActivity;
import refactor.common.Analytics;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.ConfirmDialog;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.MoreMenu;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.ToastUtil;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.thirdParty.StatisticsAgent;
import refactor.thirdParty.manager.ThirdPartyManager;
import refactor.thirdParty.analytics.EventTracker;

/**
 * Acts as the contract's view, as the more-menu listener for the feedback item, and as the
 * player's callback for top-bar actions and playback events.
 */
public class FZOCourseFragment extends FZBaseFragment<FZOCourseContract.IPresenter> implements FZOCourseContract.View2
        , MoreMenu.MoreMenuListener, FZVideoView.VideoCallBack {

    /**
     * Header and footer holders are created once in initRecyclerView. updateDetail refreshes both
     * of them from the same detail bean.
     */
    public FZEmptyView emptyView;
    public FZOCourseHeaderVH headerVH;
    public FZOCourseFooterVH footerVH;
    @BindView(cn.galvetor.fltv.R.id.videoView)
    public FZVideoView videoView;
    @BindView(R.id.relatvieBottomBar)
    public RelativeLayout relatvieBottomBar;
    @BindView(R.id.btnStartDub)
    public TextView btnStartDub;
    @BindView(R.id.btnCollect)
    public LinearLayout btnCollect;
    @BindView(R.id.btnShare)
    public LinearLayout btnShare;
    @BindView(R.id.iconCollect)
    public ImageView iconCollect;
    @BindView(R.id.textCollect)
    public TextView textCollect;
    @BindView(R.id.layoutRoot)
    RelativeLayout layoutRoot;
    @BindView(R.id.recyclerViewRoot)
    public FZSwipeRefreshRecyclerView recyclerViewRoot;
    /**
     * Holds the presenter's own rank list, so mPresenter must exist before onCreateView runs.
     */
    private BaseRecyclerAdapter<FZOCourseDubRankBean> rankAdapter;
    /**
     * Created lazily on the first VIP-gated showDetail. Later calls reuse the same dialog.
     */
    private ConfirmDialog vipDialog;
    /**
     * Set when the user confirms the VIP purchase. onResume clears it and reruns showDetail, so
     * the access check repeats once after the pay screen returns.
     */
    private boolean pendingReload;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_activity_original_course, container, false);
        // Binding must come first, because each init method below uses bound views (layoutRoot,
        // videoView, recyclerViewRoot).
        ButterKnife.bind(this, view);
        initEmptyView();
        initVideoView();
        initRecyclerView();
        return view;
    }

    void initEmptyView() {
        emptyView = new FZEmptyView(mActivity);
        // The empty view is layered over the root layout, so error and loading states cover the
        // whole screen.
        emptyView.attachTo(layoutRoot);
    }


    void initRecyclerView() {
        headerVH = new FZOCourseHeaderVH();
        footerVH = new FZOCourseFooterVH();

        // Every rank row uses the same holder type; viewType is ignored.
        rankAdapter = new BaseRecyclerAdapter<FZOCourseDubRankBean>(mPresenter.getRankBeans()) {
            @Override
            public AdapterViewHolder<FZOCourseDubRankBean> createHolder(int viewType) {
                return new FZOCourseRankItemVH();
            }
        };
        rankAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZOCourseDubRankBean bean = rankAdapter.getItem(position);
                // The null check skips positions that have no rank bean behind them.
                if (bean != null) {
                    FZCourseDetailBean detailBean = mPresenter.getDetailBean();
                    // Tracking has its own try block, so an exception, such as a null detail bean,
                    // cannot stop the navigation below. In the calls below, "" + value turns a
                    // null into the text "null".
                    try {
                        EventTracker.track(
                                "video_click",
                                "click_position",
                                "排行榜头像",
                                "is_album",
                                detailBean.isalbum > 0,
                                "album_title",
                                "" + detailBean.album_title,
                                "video_title",
                                "" + bean.course_title,
                                "video_id",
                                "" + bean.course_id,
                                "video_difficulty",
                                "" + detailBean.dif_level,
                                "video_classify",
                                "" + detailBean.category,
                                "event_attribute",
                                "" + detailBean.nature
                        );
                    } catch (Exception e) {
                    }
                    // The rank event is logged only if startActivity returns without throwing. The
                    // 0 is passed unchanged to the hot-rank intent.
                    try {
                        startActivity(HotRankInfoActivity.createIntentForDubbing(mActivity, bean.id, 0));
                        Analytics.onEvent("home_dub_rank");
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Pull-to-refresh and load-more are both off, because the list content comes only from the
        // presenter's callbacks.
        recyclerViewRoot.setRefreshEnable(false);
        recyclerViewRoot.setLoadMoreEnable(false);
        recyclerViewRoot.setAdapter(rankAdapter);
        rankAdapter.addHeader(headerVH);
        rankAdapter.addFooter(footerVH);
        recyclerViewRoot.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViewRoot.setBackgroundResource(R.color.c8);
    }

    void initVideoView() {
        // Action 101 is handled as back and 102 as the more menu in onTopActionClick. 102 gets its
        // own icon.
        videoView.getTopActionBar().addAction(101);
        videoView.getTopActionBar().addAction(102);
        videoView.getTopActionBar().setActionIcon(102, R.drawable.dubbing_icon_more_graybg);
        // The player starts with portrait layout params. onConfigurationChanged switches between
        // the portrait and landscape params.
        videoView.setLayoutParams(FZVideoView.PORTRAIT_PARAMS);
        videoView.setCallBack(this);
    }


    @Override
    public void showCollectState() {
        if (recyclerViewRoot != null) {
            // Installs a one-shot listener. The first bottom scroll removes the listener before
            // calling loadCourseRelated, so related courses load at most once for each install.
            recyclerViewRoot.setScrollBottomListener(new FZSwipeRefreshRecyclerView.OnScrollBottomListener() {
                @Override
                public void onScrollBottom(int dy) {
                    recyclerViewRoot.setScrollBottomListener(null);
                    mPresenter.loadCourseRelated();
                }
            });
        }

    }

    @Override
    public void showGroupId(String groupId) {
        emptyView.showErrorMessage(groupId);
    }

    @Override
    public void showDetail(FZCourseDetailBean detailBean) {
        // Goes on if the course is free (is_vip below 1 and no purchase needed) or if LoginChecker
        // reports no login is needed. Otherwise the screen closes. Example: is_vip = 1 with a
        // login still needed gives false || false, so the screen finishes.
        if ((detailBean.is_vip < 1 && !detailBean.isNeedBuy()) || !LoginChecker.checkNeedLogin(true)) {
            // A course in a paid album the user has not bought redirects to that album's page and
            // closes this screen.
            if (detailBean.isNeedBuy() && !detailBean.albumIsBuy()) {
                startActivity(IntentRouter.create(FZIntentCreator.class).courseAlbumActivity(mActivity, detailBean.album_id + ""));
                finish();
            } else {
                // The report kind is "rec_click" when LoveReport marks this recommendation type
                // and object as recommended, and "detail" otherwise.
                LoveReport.getInstance().report(detailBean, LoveReport.getInstance().isRecommended(detailBean.getRecType(), detailBean.getObjId()) ? "rec_click" : "detail");
                // A VIP course viewed by a non-VIP user. INVISIBLE hides the player but keeps its
                // space, so the layout does not jump once access is granted.
                if (detailBean.is_vip >= 1 && !getUser().isVip()) {
                    relatvieBottomBar.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.INVISIBLE);
                    if (vipDialog == null) {
                        vipDialog = new ConfirmDialog(mActivity, getResources().getString(R.string.buy_vip_tip),
                                getResources().getString(cn.galvetor.fltv.R.string.cancel), getResources().getString(R.string.buy_vip_ok), new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel() {
                                // Cancel dismisses the dialog and closes the screen, so the course
                                // cannot be viewed without VIP.
                                vipDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onConfirm() {
                                // Confirm leaves the dialog up and opens the pay screen. onResume
                                // then reruns showDetail, and that call takes the else branch if
                                // the user has become VIP.
                                pendingReload = true;
                                startActivity(FZVipPayActivity.createIntent(mActivity));
                            }
                        });
                        // With auto-dismiss, back-key cancel and outside touch all off, only the
                        // two buttons can close the dialog.
                        vipDialog.setAutoDismiss(false);
                        vipDialog.setCancelable(false);
                        vipDialog.setCanceledOnTouchOutside(false);
                    }
                    vipDialog.show();
                } else {
                    // Closes a dialog left over from an earlier gated pass once access is granted.
                    if (vipDialog != null && vipDialog.isShowing()) {
                        vipDialog.dismiss();
                    }
                    videoView.setVisibility(View.VISIBLE);
                    // The play URL comes from ThirdPartyManager using the course's video field.
                    // pic serves as the cover image.
                    videoView.setVideo(ThirdPartyManager.getPlayUrl(detailBean.video), detailBean.pic);
                    videoView.setVideoTitle(detailBean.title);
                    relatvieBottomBar.setVisibility(View.VISIBLE);
                    try {
                        EventTracker.track(
                                "browse_video",
                                "video_type", "原视频页",
                                "is_album",
                                detailBean.isalbum > 0,
                                "album_title",
                                "" + detailBean.album_title,
                                "video_title",
                                "" + detailBean.title,
                                "video_id",
                                "" + detailBean.id,
                                "video_difficulty",
                                "" + detailBean.dif_level,
                                "video_classify",
                                "" + detailBean.category,
                                "event_attribute",
                                "" + detailBean.nature
                        );
                    } catch (Exception e) {
                    }

                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void updateDetail(FZCourseDetailBean detailBean) {
        headerVH.updateView(detailBean, 0);
        footerVH.updateView(detailBean, 0);
    }

    @Override
    public void showDubPeople(List<FZCourseDubPeopleBean> dubPeople) {
        // Null lists are replaced with empty ones, so the holders never receive null.
        headerVH.showFinishedPeople(dubPeople == null?new ArrayList<FZCourseDubPeopleBean>():dubPeople);
    }

    @Override
    public void showRelated(List<FZOCourseRelatedBean> courseRelatedBeans) {
        footerVH.showRelated(courseRelatedBeans == null?new ArrayList<FZOCourseRelatedBean>():courseRelatedBeans);
    }

    @Override
    public void showLoading() {
        // Stops any refresh spinner and hides the header's rank title.
        setRefreshing(false);
        headerVH.hideRankTitle();
    }

    @Override
    public void showTab(int collected) {
        // Any count of 1 or more shows the collected state. Zero or a negative count shows
        // uncollected. The onClick collect branch reads the selected flag set here.
        if (collected >= 1) {
            iconCollect.setSelected(true);
            textCollect.setSelected(true);
            textCollect.setText(getResources().getString(R.string.intl_collected));
        } else {
            iconCollect.setSelected(false);
            textCollect.setSelected(false);
            textCollect.setText(getResources().getString(R.string.intl_collect));
        }
    }

    @Override
    public void onActionSelected(View v, int type) {
        // Type 100 is the feedback item added in onTopActionClick. It opens the course's
        // feedback_url in a web view. Every other type opens the main activity with 11.
        if (100 == type) {
            mActivity.startActivity(WebViewActivity.createIntent(mActivity, mPresenter.getDetailBean().feedback_url, mActivity.getResources().getString(R.string.question_feedback_title), null));
        } else {
            mActivity.startActivity(MainActivity.newIntent(mActivity, 11));
        }
    }

    @Override
    public void onPlayError(String content) {
        ToastUtil.show(mActivity, content);
        // A reset that throws is ignored, so a play error shows only the toast.
        try {
            videoView.reset();
        } catch (Exception e) {
        }
    }

    @Override
    public void onTopActionClick(View v, int type) {
        // 101 goes through the activity's back handling.
        if (type == 101) {
            mActivity.onBackPressed();
        } else if (type == 102) {
            // Builds a menu anchored to the tapped action, with one feedback item whose type 100
            // onActionSelected handles.
            final MoreMenu moreMenu = new MoreMenu(mActivity, this);
            moreMenu.setAnchor(v);
            moreMenu.addItem(getResources().getString(R.string.question_feedback_title), 100);
            moreMenu.setItemIcon(R.drawable.other_icon_feedback, 100);
        }
    }

    /**
     * Progress and stop events need no handling here. Their bodies exist only to satisfy the
     * callback interface.
     */
    @Override
    public void onPlayProgress(int progress) {
    }

    @Override
    public void onPlayStopped(int pauseType) {
    }


    @Override
    public void setRefreshing(boolean refresh) {
        recyclerViewRoot.setRefreshing(refresh);
    }

    @Override
    public void showLoadingView() {
        emptyView.hide();
    }

    @Override
    public void showErrorView() {
        emptyView.showError();
    }

    @Override
    public void hideEmptyView() {
        emptyView.showLoading();
    }

    @OnClick({R.id.btnShare, R.id.btnStartDub, R.id.btnCollect})
    public void onClick(View view) {
        // The buttons do nothing until the presenter has a detail bean loaded.
        if (mPresenter == null || mPresenter.getDetailBean() == null) {
            return;
        }

        FZCourseDetailBean detailBean = mPresenter.getDetailBean();
        switch (view.getId()) {
            case R.id.btnStartDub:
                boolean isFromActivity = false;
                String contestId = null;
                // The contest id and the from-activity flag come from the host activity's intent.
                // When there is no intent, they stay null and false.
                if (mActivity.getIntent() != null) {
                    contestId = mActivity.getIntent().getStringExtra("contest_id");
                    isFromActivity = mActivity.getIntent().getBooleanExtra(FZOCourseActivity.extraFlag, false);
                }

                // A non-empty contest id opens dubbing directly for that contest. Otherwise the
                // navigator starts dubbing with the presenter's group and task ids.
                if (!TextUtils.isEmpty(contestId)) {
                    startActivity(DubbingActivity.createIntent(mActivity, mPresenter.getDetailBean().getOldCourseBean(), contestId));
                } else {
                    Navigator.getInstance().startDub(mActivity, mPresenter.getDetailBean().getOldCourseBean(), false, mPresenter.getGroupId(), mPresenter.getTaskId(), isFromActivity);
                }
                detailBean = mPresenter.getDetailBean();
                EventTracker.track(
                        "start_dub",
                        "is_album",//所属专辑
                        detailBean.isalbum > 0,
                        "album_title",
                        "" + detailBean.album_title,
                        "video_title",
                        "" + detailBean.title,
                        "video_id",
                        "" + detailBean.id,
                        "video_difficulty",
                        "" + detailBean.dif_level,
                        "video_classify",
                        "" + detailBean.category,
                        "event_attribute",
                        "" + detailBean.nature
                );
                break;
            case R.id.btnCollect:
                // Collecting requires login. The bar is flipped at once and the presenter is then
                // told. The icon's selected flag is the only record of the current state.
                if (!LoginChecker.checkNeedLogin(true)) {
                    detailBean = mPresenter.getDetailBean();
                    if (iconCollect.isSelected()) {
                        iconCollect.setSelected(false);
                        textCollect.setSelected(false);
                        textCollect.setText(getResources().getString(R.string.intl_collect));
                        mPresenter.cancelCollect();
                    } else {
                        iconCollect.setSelected(true);
                        textCollect.setSelected(true);
                        textCollect.setText(getResources().getString(R.string.intl_collected));
                        // Only collecting is reported to LoveReport. Cancelling is not reported,
                        // but the collection event below is tracked in both directions.
                        mPresenter.collect();
                        if (detailBean != null) {
                            LoveReport.getInstance().report(detailBean, "collect");
                        }
                    }
                    if (detailBean != null) {
                        EventTracker.track(
                                "collection",
                                "collection_type", "video",
                                "is_album",
                                detailBean.isalbum > 0,
                                "album_title",
                                "" + detailBean.album_title,
                                "video_title",
                                "" + detailBean.title,
                                "video_id",
                                "" + detailBean.id,
                                "video_difficulty",
                                "" + detailBean.dif_level,
                                "video_classify",
                                "" + detailBean.category,
                                "event_attribute",
                                "" + detailBean.nature
                        );
                    }
                }
                break;
            case R.id.btnShare:
                detailBean = mPresenter.getDetailBean();
                if (detailBean != null) {
                    // Share type 4, with share_url used as both the web URL and the URL. The
                    // extras repeat the course fields for analytics.
                    Navigator.getInstance().share(mActivity, new ShareParams.ShareParamsBuilder()
                            .setType(4)
                            .setTitle(detailBean.share_title)
                            .setDesc(detailBean.share_desc)
                            .setWebUrl(detailBean.share_url)
                            .setUrl(detailBean.share_url)
                            .putExtra("share_id", detailBean.id + "")
                            .putExtra("is_album", detailBean.isalbum > 0)
                            .putExtra("album_title", detailBean.album_title + "")
                            .putExtra("video_title", detailBean.title + "")
                            .putExtra("video_difficulty", detailBean.dif_level + "")
                            .putExtra("video_classify", detailBean.category + "")
                            .putExtra("event_attribute", detailBean.nature + "")
                            .putExtra("share_classify", "原视频")
                            .putExtra("share_title", detailBean.share_title + "")
                            .build());

                    StatisticsAgent.onEvent("course_share", null);
                    LoveReport.getInstance().report(detailBean, "share");
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resumePlay();
        }
        // Uses up the flag set by the VIP dialog's confirm, so the access check reruns only once
        // after returning from the pay screen.
        if (pendingReload && mPresenter != null && mPresenter.getDetailBean() != null) {
            pendingReload = false;
            showDetail(mPresenter.getDetailBean());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pausePlay();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player and clears this course's LoveReport record. Any exception is
        // swallowed, so super.onDestroy still runs.
        try {
            if (videoView != null) {
                videoView.release();
            }
            if (mPresenter != null) {
                LoveReport.getInstance().clearRecord(mPresenter.getDetailBean().getRecType(), mPresenter.getDetailBean().getObjId());
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Returns true when the caller may close the screen. In full screen it only requests portrait
     * and returns false, so a back press first leaves full screen.
     */
    public boolean exitFullScreenIfNeeded() {
        boolean quitActivityDirectly = true;
        if (videoView != null && videoView.getScreenType() == FZVideoView.SCREEN_FULL) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            quitActivityDirectly = false;
        }
        return quitActivityDirectly;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (videoView != null) {
            // Landscape gives the player landscape params and removes the bottom bar from the
            // layout. Any other orientation restores portrait params and the bar.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                videoView.setLayoutParams(FZVideoView.LANDSCAPE_PARAMS);
                relatvieBottomBar.setVisibility(View.GONE);
            } else {
                videoView.setLayoutParams(FZVideoView.PORTRAIT_PARAMS);
                relatvieBottomBar.setVisibility(View.VISIBLE);
            }
        }
        super.onConfigurationChanged(newConfig);
    }
}
