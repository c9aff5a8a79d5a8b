/*
 * Shows one student's activity report: day and duration totals, rank, a trophy banner, the work
 * remark, one row per submitted work, an unread-comment badge, and share and drill-down actions.
 * newInstance builds a presenter around the fragment. onCreateView binds the views, covers them
 * with a loading placeholder and registers for refresh events, and showData later fills everything
 * from mPresenter.getStudyReport(). Refresh events, the placeholder's retry button and each work
 * row's submit callback all call mPresenter.loadData() again. Clicks go through onClick;
 * shareManner carries the channel picked in the share dialog over to the share-result tracker.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.ui_institution.contract.FZStudyReportContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZStudyReportPresenter;
import com.fz.childmodule.mclass.vh.DubReportWorkItemVH;
import com.fz.childmodule.mclass.widget.StudyReportItemInfoView;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZEventRefreshDubReportF;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 配音活动报告
 */

public class FZDubReportFragment extends FZBaseFragment<FZStudyReportContract.Presenter>
        implements FZStudyReportContract.View, View.OnClickListener {

    /**
     * Passed to every PatchProxy.proxy call in this class; each method returns early, with the
     * proxy's result where it has one, when the proxy reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public StudyReportItemInfoView totalDaysInfo;   //总的活动天数
    public StudyReportItemInfoView totalDurationInfo;   //总活动时长

    public StudyReportItemInfoView rankInfo;    //活动排名
    public TextView cupsText;    //奖杯信息
    public ImageView cupsImage;  //奖杯图

    public LinearLayout analysisLayout;   //智能分析布局容器

    public LinearLayout workContentLayout;  //作品内容布局容器
    public TextView workDescribeText;   //作品备注
    public ViewGroup commentLayout;  //评论容器
    public ImageView commentImage;  //评论图标
    public TextView unreadCountText;  //未读的评论数
    public TextView commentText;    //评论文字
    public Button shareButton;  //一键分享按钮

    public ChildPlaceHolderView placeHolderView;   //placeholder占位
    /**
     * Written by the share dialog's onShare and read by trackShareResult; it stays null until a
     * channel that sets it is picked, and otherwise keeps the previous pick.
     */
    public String shareManner; //分享方式

    /**
     * Sends a click event tagged with the page source, the click location and an activity type
     * derived from the presenter's score: 2, 3 and 4 each map to a label, while any other score
     * leaves homework_type out of the map entirely.
     */
    public void trackClick(String location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 14066, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception, including one from a missing track provider, is swallowed so tracking
        // never interrupts the click that triggered it.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page_from", getJumpFrom());
            int score = mPresenter.getScore();
            if (score == 2) {
                params.put("homework_type", "配音活动");
            } else if (score == 3) {
                params.put("homework_type", "点读活动");
            } else if (score == 4) {
                params.put("homework_type", "习题活动");
            }
            params.put("click_location", location);
            ClassProviderManager.getInstance().mTrackProvider.track("org_student_homework_report_click", params);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showErrorText(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14061, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Depends on placeHolderView, which only exists after onCreateView has run.
        placeHolderView.setErrorText(message);
    }

    /**
     * The caller's argument order differs from the presenter's: taskId is passed before userId, so
     * swapping them here would swap them in every request.
     */
    public static FZDubReportFragment newInstance(String userId, String taskId, String institutionId, int scoreDifficulty) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId, taskId, institutionId, new Integer(scoreDifficulty)}, null, changeQuickRedirect, true, 14056, new Class[]{String.class, String.class, String.class, Integer.TYPE}, FZDubReportFragment.class);
        if (result.isSupported) {
            return (FZDubReportFragment) result.result;
        }
        FZDubReportFragment fragment = new FZDubReportFragment();
        // The presenter is built with the fragment but not stored here; every later method reads
        // it through mPresenter.
        new FZStudyReportPresenter(fragment, taskId, userId, institutionId, scoreDifficulty);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14057, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // bindViews must run before the placeholder is added and before showData, since showData
        // and onClick use the fields it fills.
        View view = inflater.inflate(R.layout.child_class_fragment_fz_studyreport, container, false);
        bindViews(view);

        placeHolderView = new ChildPlaceHolderView(mActivity);
        // The placeholder is attached over the inflated layout and starts in the loading state
        // until showData hides it or showErrorText changes it.
        placeHolderView.addIfGroup(view);
        placeHolderView.showLoading();
        placeHolderView.onRetryListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14069, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Retry reloads first and then switches the placeholder back to loading, so the
                // error text is replaced while the request runs.
                mPresenter.loadData();
                placeHolderView.showLoading();
                // The click is reported to the analytics helper on both exits, including when the
                // patch proxy handles the call.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        // Registration happens once per created view and is balanced by the unregister in
        // onDestroyView; registering an already-registered subscriber makes EventBus throw, so the
        // two calls must stay paired.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unregistering here stops refresh events from reaching a fragment whose views have been
        // torn down.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ASYNC mode delivers the event on an EventBus background thread, so loadData is started off
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRefreshEvent(FZEventRefreshDubReportF event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 14059, new Class[]{FZEventRefreshDubReportF.class}, Void.TYPE).isSupported) {
            return;
        }
        mPresenter.loadData();
    }

    @Override
    public void showData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every line below dereferences mPresenter.getStudyReport(), so this method assumes the
        // report has already been loaded.
        placeHolderView.hide();

        //累计活动天数
        totalDaysInfo.setInfo("累计活动天数", mPresenter.getStudyReport().total_days,
                "天", null);

        //总活动时间
        totalDurationInfo.setInfo("累计活动时长", mPresenter.getStudyReport().getTotalTimesInMinutes(),
                "分", null);

        //排名
        if (TextUtils.isEmpty(mPresenter.getStudyReport().rank_percent)
                || mPresenter.getStudyReport().rank_percent.startsWith("-")) {
            // An empty rank, or one starting with "-" such as "-1", shows "---" with no unit or
            // progress; a value like "35" shows 35 % with progress_percent as the fourth argument.
            // The trailing spaces are part of the label text.
            rankInfo.setInfo("超越用户          ",
                    "---", "", "");
        } else {
            rankInfo.setInfo("超越用户          ",
                    mPresenter.getStudyReport().rank_percent, "%",
                    mPresenter.getStudyReport().progress_percent);
        }
        // There is no else branch, so when the report is not ready the trophy image and text keep
        // whatever they already show.
        if (mPresenter.isReportReady()) {
            cupsImage.setBackgroundResource(R.drawable.child_class_jigou_img_classstar);
            cupsText.setText("哇！本次活动获得了班级之星\n来看看你的成果吧");
        }

        //作品备注
        if (TextUtils.isEmpty(mPresenter.getStudyReport().remark)) {
            // An empty remark is shown as the placeholder word rather than a blank line.
            workDescribeText.setText("无");
        } else {
            workDescribeText.setText(mPresenter.getStudyReport().remark);
        }

        // Rebuilds the work rows on each showData, so a reload replaces the list instead of
        // appending to it.
        showWorkItems();

        //是否有未读评论
        if (TextUtils.isEmpty(mPresenter.getStudyReport().comment_num)
                || "0".equals(mPresenter.getStudyReport().comment_num)) {
            // The badge is hidden for an empty count or the exact string "0"; any other string,
            // shown as is, makes it visible.
            unreadCountText.setVisibility(View.GONE);
        } else {
            unreadCountText.setVisibility(View.VISIBLE);
            unreadCountText.setText(mPresenter.getStudyReport().comment_num);
        }
    }

    /**
     * 绑定控件
     *
     * @param root 布局
     */
    public void bindViews(View root) {
        // Called once per inflated layout from onCreateView; all clickable views register this
        // fragment as their listener, and onClick tells them apart by identity.
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 14063, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        //总的活动天数
        totalDaysInfo = root.findViewById(R.id.mItemInfo1);
        //总活动时长
        totalDurationInfo = root.findViewById(R.id.mItemInfo2);
        //活动排名
        rankInfo = root.findViewById(R.id.mItemInfo3);
        //奖杯信息
        cupsImage = root.findViewById(R.id.mImgCups);
        cupsText = root.findViewById(R.id.mTvTaskCups);

        LinearLayout baseInfoLayout = root.findViewById(R.id.mLayoutBaseInfo);
        analysisLayout = root.findViewById(R.id.mLayoutAnalysis);
        analysisLayout.setOnClickListener(this);
        workContentLayout = root.findViewById(R.id.mLayoutWorkContent);
        workDescribeText = root.findViewById(R.id.mTvWorkDescribe);

        commentLayout = root.findViewById(R.id.mLayoutComment);
        commentLayout.setOnClickListener(this);
        commentImage = root.findViewById(R.id.mImgComment);
        commentImage.setOnClickListener(this);
        unreadCountText = root.findViewById(R.id.mTvUnReadCount);
        commentText = root.findViewById(R.id.mTvComment);
        commentText.setOnClickListener(this);

        shareButton = root.findViewById(R.id.mBtnShare);
        shareButton.setOnClickListener(this);
    }

    public void showWorkItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14064, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing first keeps repeated calls from stacking duplicate rows.
        workContentLayout.removeAllViews();
        if (!Utils.isListEmpty(mPresenter.getStudyReport().list)) {
            int index = 0;
            for (InsStudyReport.ListBean listBean : mPresenter.getStudyReport().list) {
                // Each row gets the report's institution, task, grade-free flag, score difficulty
                // and correction count, plus a callback; the index passed to bind counts from 0 in
                // list order.
                DubReportWorkItemVH viewHolder = new DubReportWorkItemVH(mPresenter.getStudyReport().institution_id, mPresenter.getStudyReport().task_id, mPresenter.getStudyReport().isGradeFree(), mPresenter.getStudyReport().getScoreDifficulty(), mPresenter.getStudyReport().correction_num, new DubReportWorkItemVH.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubmit() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14071, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // A submit from any single row reloads the whole report, which in turn
                        // rebuilds every row.
                        FZDubReportFragment.this.mPresenter.loadData();
                    }
                });
                viewHolder.bindView(mActivity);
                viewHolder.bind(listBean, index);
                workContentLayout.addView(viewHolder.getItemView());
                index++;
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The analytics click helper is called on both exits, matching the retry listener above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14062, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The comment text, icon and container all open the same comment screen.
        if (v == commentText || v == commentImage || v == commentLayout) {
            trackClick("评语展开");
            //评论页面
            FZTaskCommentActivity.jumpToTaskComment(mActivity, mPresenter.getReviewId(), mPresenter.getTaskId(), mPresenter.getScore(), getJumpFrom(), false).start();
            // The badge is hidden locally as soon as the comment screen opens; it only reappears
            // if a later showData sees a nonzero count.
            unreadCountText.setVisibility(View.GONE);
        } else if (v == shareButton) {
            share(mPresenter.getStudyReport());
        } else if (v == analysisLayout) {
            trackClick("智能分析诊断");
            FZReportAnalysisActivity.buildJump(mActivity, mPresenter.getTaskId(), mPresenter.getReportTitle(), mPresenter.getScore()).start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Copies the report's share logo, title, description and URL into one entity, then lets the
     * user pick a channel; any exception while building or showing the dialog is swallowed.
     */
    private void share(InsStudyReport report) {
        if (PatchProxy.proxy(new Object[]{report}, this, changeQuickRedirect, false, 14065, new Class[]{InsStudyReport.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.coverUrl = report.share_logo;
            shareEntity.title = report.share_title;
            shareEntity.text = report.share_desc;
            shareEntity.url = report.share_url;

            // This same entity is reused by every onShare from this dialog, so any change made to
            // it in onShare stays for later picks.
            ShareDialog shareDialog = new ShareDialog(mActivity, new ShareDialog.ShareListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onShare(ShareDialog.ShareItem shareItem) {
                    // Channel mapping: WECHAT or WECHAT_2 gives 3, FRIENDS or FRIENDS_2 gives 4,
                    // QQ gives 1, QZONE gives 2, WEIBO or WEIBO2 gives 5, and any other item gives
                    // 0 without touching shareManner.
                    int platform = 1;
                    if (PatchProxy.proxy(new Object[]{shareItem}, this, changeQuickRedirect, false, 14072, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (shareItem != ShareDialog.ShareItem.WECHAT && shareItem != ShareDialog.ShareItem.WECHAT_2) {
                        if (shareItem != ShareDialog.ShareItem.FRIENDS && shareItem != ShareDialog.ShareItem.FRIENDS_2) {
                            if (shareItem == ShareDialog.ShareItem.QQ) {
                                FZDubReportFragment.this.shareManner = "QQ好友";
                                platform = 1;
                            } else {
                                platform = 2;
                                if (shareItem != ShareDialog.ShareItem.QZONE) {
                                    if (shareItem != ShareDialog.ShareItem.WEIBO && shareItem != ShareDialog.ShareItem.WEIBO2) {
                                        platform = 0;
                                    } else {
                                        platform = 5;
                                        FZDubReportFragment.this.shareManner = "微博";
                                    }
                                } else {
                                    FZDubReportFragment.this.shareManner = "QQ空间";
                                }
                            }
                        } else {
                            // For FRIENDS the body text is replaced with the title, so that
                            // channel shares the title twice instead of the description.
                            shareEntity.text = report.share_title;
                            platform = 4;
                            FZDubReportFragment.this.shareManner = "微信朋友圈";
                        }
                    } else {
                        platform = 3;
                        FZDubReportFragment.this.shareManner = "微信好友";
                    }
                    // The chosen platform number and the entity go to the share proxy; its
                    // callback decides which result is tracked.
                    ShareProxy.getInstance().share(FZDubReportFragment.this.mActivity, platform, shareEntity, new ShareCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14075, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // Only a successful share is reported to the presenter; cancel and
                            // error are tracked with 0 and show a toast instead.
                            FZDubReportFragment.this.mPresenter.reportShare();
                            FZDubReportFragment.trackShareResult(FZDubReportFragment.this, 1);
                        }

                        @Override
                        public void onCancel() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14073, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            FZDubReportFragment.trackShareResult(FZDubReportFragment.this, 0);
                            FZToast.showShortToast(FZDubReportFragment.this.mActivity, "分享取消");
                        }

                        @Override
                        public void onError(String msg, String errorCode) {
                            if (PatchProxy.proxy(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 14074, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZDubReportFragment.trackShareResult(FZDubReportFragment.this, 0);
                            // The toast uses the error message as given and any exception from
                            // showing it is ignored.
                            try {
                                FZToast.showShortToast(FZDubReportFragment.this.mActivity, msg);
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
            });
            // Items are added in this order, and each of the five maps to a platform in onShare.
            shareDialog.addItem(ShareDialog.ShareItem.FRIENDS_2);
            shareDialog.addItem(ShareDialog.ShareItem.WECHAT_2);
            shareDialog.addItem(ShareDialog.ShareItem.QQ);
            shareDialog.addItem(ShareDialog.ShareItem.QZONE);
            shareDialog.addItem(ShareDialog.ShareItem.WEIBO2);
            shareDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Static entry point that the nested share callbacks use; it only forwards to the private
     * instance method on the given fragment.
     */
    public static void trackShareResult(FZDubReportFragment fragment, int isSuccess) {
        if (PatchProxy.proxy(new Object[]{fragment, new Integer(isSuccess)}, null, changeQuickRedirect, true, 14068, new Class[]{FZDubReportFragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fragment.trackShareResult(isSuccess);
    }

    /**
     * Records one share outcome, 1 for success and 0 for cancel or error, tagged with the task id
     * and the current shareManner, which is null if the chosen item never set it.
     */
    private void trackShareResult(int isSuccess) {
        if (PatchProxy.proxy(new Object[]{new Integer(isSuccess)}, this, changeQuickRedirect, false, 14067, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("homework_id", mPresenter.getTaskId());
            params.put("from", "班级活动报告");
            params.put("share_manner", shareManner);
            params.put("share_is_success", isSuccess);
            params.put("share_classify", "班级配音活动");
            // As with trackClick, any exception is swallowed so a tracking failure never affects
            // the share flow.
            ClassProviderManager.getInstance().mTrackProvider.track("org_student_homework_report_share", params);
        } catch (Exception ignored) {
        }
    }
}
