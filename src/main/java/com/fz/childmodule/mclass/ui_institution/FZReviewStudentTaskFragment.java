/*
 * Shows one student's task report: a score, time and error-word summary, the task items, the
 * mLinearUnmasterWords list and the sentence analysis list, plus comment and share actions.
 * onCreateView binds the views and builds three RecyclerView adapters over lists the presenter
 * owns. It then fills the summary with placeholders and asks the presenter to load, and the
 * presenter calls back through the contract methods to fill or hide each section. Tapping a word
 * in a sentence opens a bottom dialog. showTranslation and showPhonetics fill that dialog later,
 * and setSpeakEnabled closes it. Clicks and shares go to the tracking provider, labelled with the
 * task type.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.ReportAnalysisHeaderInfo;
import com.fz.childmodule.mclass.data.bean.ShrinkBean;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZExplain;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_institution.contract.FZReviewStudentTaskContract;
import com.fz.childmodule.mclass.vh.FZInstituteReviewDubTaskItemVH;
import com.fz.childmodule.mclass.vh.FZInstituteReviewUnHolderVH;
import com.fz.childmodule.mclass.vh.FZInstituteShrinkVH;
import com.fz.childmodule.mclass.vh.ReportAnalysisHeaderVH;
import com.fz.childmodule.mclass.vh.ReportAnalysisSentenceVH;
import com.fz.childmodule.mclass.vh.ReportAnalysisSwitchVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.utils.translate.TranslateInfo;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

// 智能分析 整体
@SuppressLint("ValidFragment")
public class FZReviewStudentTaskFragment extends FZBaseFragment<FZReviewStudentTaskContract.Presenter>
        implements FZReviewStudentTaskContract.View, ReportAnalysisSentenceVH.Callback, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Takes no arguments; everything shown comes from the presenter.
     */
    public static FZReviewStudentTaskFragment newInstance() {
        return new FZReviewStudentTaskFragment();
    }

    @Override
    public void dismissDialog() {
        // A dubbing task has no exercises, so nothing is reset when none came back.
    }

    //显示评分的控件，保证一次就创建好就可以，之后直接进入更新状态。
    @BindView(4579)
    public TextView tvScore;
    @BindView(4638)
    public TextView tvTimeSec;
    /**
     * Not bound by annotation. initViews looks it up, so it is null until initViews runs.
     */
    public TextView tvTimeSecTitle;
    @BindView(4636)
    public TextView tvTimeMin;
    /**
     * Looked up in initViews, like tvTimeSecTitle; showRetry and showErrorWord toggle both titles
     * together.
     */
    public TextView tvTimeMinTitle;
    @BindView(4654)
    public TextView tvWordCount;
    /**
     * Kept so setRecordEnabled can look up the key layout and the empty-message view by id on each
     * call.
     */
    public View rootView;

    public Unbinder unbinder;
    /**
     * Replaced on every accepted word tap; setSpeakEnabled dismisses whichever dialog was built
     * last.
     */
    public Dialog wordDialog;
    /**
     * This field and the four after it point into the latest word dialog. They are null until
     * onWordSelected first runs, and showTranslation writes to them.
     */
    public TextView tvWord;
    public TextView tvCorrectPhonetic;
    public TextView tvExplanation;
    public TextView tvAddToBook;
    public ViewGroup layoutAddToBook;
    /**
     * The last word accepted by onWordSelected; the dialog's replay button and showPhonetics both
     * use it.
     */
    public String word;

    public ViewGroup layoutComment;

    public ImageView imgComment;

    public ConstraintLayout layoutShare;

    public TextView tvUnReadCount;

    public TextView tvComment;

    @BindView(R2.id.mTaskRecycler)
    public RecyclerView mTaskRecycler;

    @BindView(R2.id.mLayoutOpenVip)
    public RelativeLayout layoutOpenVip;

    @BindView(R2.id.mLinearUnmasterWords)
    public LinearLayout mLinearUnmasterWords;

    @BindView(R2.id.mUnHolderRecyclerView)
    public RecyclerView mUnHolderRecyclerView;

    @BindView(R2.id.mSentenceRecycler)
    public RecyclerView mSentenceRecycler;

    public Button btnShare;

    /**
     * Created in initTaskRecycler; showTaskDetail skips the list update while it is still null.
     */
    public CommonRecyclerAdapter<FZStudentTaskDetail.TaskDetail> taskAdapter;

    /**
     * Built over the presenter's review list; setRecordEnabled refreshes it.
     */
    public CommonRecyclerAdapter unHolderAdapter;

    /**
     * Built over the presenter's sentence list; setPlayEnabled refreshes it.
     */
    public CommonRecyclerAdapter sentenceAdapter;

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14585, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only hides the share area; showSubmitSuccess is the one place that shows it again.
        layoutShare.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14581, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only hides the mLinearUnmasterWords section. setPlayEnabled and setRecordEnabled make it
        // visible again when their lists have items.
        mLinearUnmasterWords.setVisibility(View.GONE);

    }


    @Override
    public void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14583, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the sentence analysis list is hidden; the other sections stay as they are.
        mSentenceRecycler.setVisibility(View.GONE);
    }

    @Override
    public void showSubmitSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14584, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        layoutShare.setVisibility(View.VISIBLE);

    }

    @Override
    public void showRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //显示错误状态！
        tvScore.setText("-");
        // The minutes view is cleared and both unit titles are hidden, so the time shows as a
        // single dash. This needs initViews to have set the titles, and showErrorWord shows them
        // again.
        tvTimeSec.setText("-");
        tvTimeMin.setText("");
        tvWordCount.setText("-");
        tvTimeMinTitle.setVisibility(View.GONE);
        tvTimeSecTitle.setVisibility(View.GONE);

    }


    /**
     * Sends one click event with the page origin, the completion state, the clicked label and a
     * task-type label.
     */
    public void trackClick(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 14595, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("page_from", getJumpFrom());
            // Reads completion from the presenter's study report; the two status strings differ
            // only by this flag.
            if (mPresenter.getStudyReport().isComplete()) {
                data.put("homework_status", "已完成");
            } else {
                data.put("homework_status", "未完成");
            }
            data.put("click_location", name);

            int taskType = mPresenter.getTaskType();
            // Only task types 2, 3 and 4 add a homework_type entry; any other type sends the event
            // without it.
            if (taskType == 2) {
                data.put("homework_type", "配音活动");
            } else if (taskType == 3) {
                data.put("homework_type", "点读活动");
            } else if (taskType == 4) {
                data.put("homework_type", "习题活动");
            }

            ClassProviderManager.getInstance().mTrackProvider.track("org_personal_homework_teacher_click",data);
        } catch (Exception e) {
        }
    }

    public void initTaskRecycler() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every row uses the dub-task holder, and the review title is read from the presenter each
        // time a holder is made.
        taskAdapter = new CommonRecyclerAdapter<FZStudentTaskDetail.TaskDetail>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int type) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 14613, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }

                return new FZInstituteReviewDubTaskItemVH(mPresenter.getReviewTitle(), new FZInstituteReviewDubTaskItemVH.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onTaskClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14614, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // A task tap only asks the presenter to refresh the review. Opening the
                        // item itself is done by the item click listener set in showTaskDetail.
                        mPresenter.refreshReview();

                    }

                    @Override
                    public void onOpenShow() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14615, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Opening a show only sends a tracking click here.
                        trackClick("查看作品");
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is off, so this list does not scroll by itself; the other two
                // lists use the same kind of manager.
                return false;
            }
        };
        mTaskRecycler.setLayoutManager(linearLayoutManager);
        mTaskRecycler.setAdapter(taskAdapter);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When the patch proxy handles the click, the view is still passed to the Sensors tracker
        // before returning, as at the end of the normal path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14589, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == tvComment || view == imgComment || view == layoutComment) {
            //评论
            trackClick("评语展开");
            // Defaults to false when the presenter has no task detail yet.
            boolean taskAllCompleted = false;
            if (mPresenter.getTaskDetail() != null) {
                taskAllCompleted = mPresenter.getTaskDetail().isAllCompleted();
            }
            FZTaskCommentActivity.jumpToTaskCommentWithCompletion(mActivity,
                    mPresenter.getReviewId(), mPresenter.getTaskId(), mPresenter.getTaskType(), getJumpFrom(),
                    taskAllCompleted, true).jump();
            // The unread badge is hidden once the comment screen is opened; showTaskDetail sets it
            // again from comment_num.
            tvUnReadCount.setVisibility(View.GONE);

        } else if (view == btnShare) {
            //分享！
            FZStudentTaskDetail detail = mPresenter.getTaskDetail();
            // The share setup runs only when the patch proxy does not handle it.
            if (!PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 14594, new Class[]{FZStudentTaskDetail.class}, Void.TYPE).isSupported) {
                // A null detail throws inside this try and is swallowed, so no dialog appears and
                // nothing is tracked.
                try {
                    ShareEntity entity = new ShareEntity();
                    entity.coverUrl = detail.share_logo;
                    entity.title = detail.share_title;
                    entity.text = detail.share_desc;
                    entity.url = detail.share_url;

                    // The listener gets this same entity and detail, and it sets shareChannel
                    // before each share.
                    ShareDialog shareDlg = new ShareDialog(mActivity, new FZReviewStudentTaskFragment$11(this, entity, detail));
                    // The dialog offers these five items in this order. onShare also handles
                    // WECHAT, FRIENDS and WEIBO, which are not added here.
                    shareDlg.addItem(ShareDialog.ShareItem.FRIENDS_2);
                    shareDlg.addItem(ShareDialog.ShareItem.WECHAT_2);
                    shareDlg.addItem(ShareDialog.ShareItem.QQ);
                    shareDlg.addItem(ShareDialog.ShareItem.QZONE);
                    shareDlg.addItem(ShareDialog.ShareItem.WEIBO2);

                    shareDlg.show();
                } catch (Exception e) {
                }
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14575, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = inflater.inflate(R.layout.child_class_fragment_review_studenttask, container, false);
        // ARouter injection runs before ButterKnife binding and view setup.
        ARouter.getInstance().inject(this);//arouter 注入
        this.rootView = rootView;
        // Binding must come before initViews, which uses the bound recycler views and layouts.
        unbinder = ButterKnife.bind(this, rootView);
        // initViews also looks up the two unit titles that showRetry hides, and it creates the
        // adapters the presenter's callbacks refresh.
        initViews(rootView);
        // The summary shows placeholders until the presenter supplies real values through
        // showErrorWord.
        showRetry();
        // Loading starts only after the adapters exist, because the presenter's callbacks call
        // notifyDataSetChanged on them.
        mPresenter.finishReview();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void showErrorWord(FZErrorWord errWord) {
        if (PatchProxy.proxy(new Object[]{errWord}, this, changeQuickRedirect, false, 14577, new Class[]{FZErrorWord.class}, Void.TYPE).isSupported) {
            return;
        }
        // An avg_score of the string "-1" is shown as "--"; any other value is shown as given.
        if (!errWord.avg_score.equals("-1")) {
            tvScore.setText(errWord.avg_score);
        } else {
            tvScore.setText("--");
        }
        tvWordCount.setText(errWord.error_words);
        errWord.words.add(0, "");
        // use_time is split into minutes and seconds. For example, 135 shows 2 in tvTimeMin and 15
        // in tvTimeSec.
        tvTimeSec.setText(errWord.use_time % 60 + "");
        tvTimeMin.setText(errWord.use_time / 60 + "");
        // Undoes showRetry's hiding of the unit titles.
        tvTimeMinTitle.setVisibility(View.VISIBLE);
        tvTimeSecTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayClick(String label) {
        if (PatchProxy.proxy(new Object[]{label}, this, changeQuickRedirect, false, 14591, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The label from the sentence holder is sent as the click location.
        trackClick(label);
    }

    @Override
    public void setPlayEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14582, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no sentences only the list is hidden, and the mLinearUnmasterWords section is left
        // as it was.
        if (Utils.isListEmpty(mPresenter.getSentenceList())) {
            mSentenceRecycler.setVisibility(View.GONE);
        } else {
            mLinearUnmasterWords.setVisibility(View.VISIBLE);
            mSentenceRecycler.setVisibility(View.VISIBLE);
            sentenceAdapter.notifyDataSetChanged();
            // Bottom padding is 0 when enabled and 12 dp otherwise.
            mSentenceRecycler.setPadding(0, 0, 0, enabled ? 0 : FZUtils.dpToPx(mActivity, 12));
        }
    }

    @Override
    public void setRecordEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14580, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //未掌握单词
        if (Utils.isListEmpty(mPresenter.getReviewList())) {
            // An empty review list swaps the key layout for the empty-message view but leaves the
            // section's visibility unchanged.
            rootView.findViewById(R.id.mLayoutUnMasterWordKey).setVisibility(View.GONE);
            rootView.findViewById(R.id.mTvUnMasterWordEmpty).setVisibility(View.VISIBLE);
        } else {
            mLinearUnmasterWords.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.mLayoutUnMasterWordKey).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.mTvUnMasterWordEmpty).setVisibility(View.GONE);
            unHolderAdapter.notifyDataSetChanged();
            // Uses the same padding rule as setPlayEnabled: none when enabled, 12 dp otherwise.
            mUnHolderRecyclerView.setPadding(0, 0, 0, enabled ? 0 : FZUtils.dpToPx(mActivity, 12));
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {

    }

    @Override
    public void setNextEnabled(boolean enabled) {

    }

    @Override
    public void setSpeakEnabled(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14586, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag only picks which toast text shows. Either way the word dialog is closed
        // afterwards, so onWordSelected must have built it first.
        if (selected) {
            showToast("已添加");
        } else {
            showToast("添加成功");
        }
        wordDialog.dismiss();
    }

    @Override
    public void showTaskDetail(FZStudentTaskDetail studentTaskDetail) {
        if (PatchProxy.proxy(new Object[]{studentTaskDetail}, this, changeQuickRedirect, false, 14579, new Class[]{FZStudentTaskDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // 判断学生是自己还是别人，来区分是否需要隐藏开通入口
        if (!mPresenter.getStudentId().equals(ClassProviderManager.getInstance().getUser().getStringUid())) {
            layoutOpenVip.setVisibility(View.GONE);
        } else {
            layoutOpenVip.setVisibility(!mPresenter.isSubmitted() ? View.VISIBLE : View.GONE);
        }

        if (taskAdapter != null) {
            // The click listener below reads studentTaskDetail.list by position, so it relies on
            // this same list being the adapter's data.
            taskAdapter.setDatas(studentTaskDetail.list);

            taskAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 14598, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    try {
                        FZStudentTaskDetail.TaskDetail taskInfo = studentTaskDetail.list.get(position);
                        // A show_id of 0 opens the course screen for course_id; any other show_id
                        // opens that show's screen with a key_jump_from extra.
                        if (taskInfo.show_id == 0) {
                            ClassProviderManager.getInstance().mDubProvider.openCourseClass(
                                    getDubActivity(FZReviewStudentTaskFragment.this),
                                    taskInfo.course_id, taskInfo.is_freebook == 1,
                                    null, null, mPresenter.getReviewTitle(),
                                    mPresenter.getTaskDetail().isTaskFreeGrade(), "");
                        } else {
                            OriginJump response = new OriginJump(mActivity, ClassProviderManager.getInstance().mDubProvider.openShow(getShowActivity(FZReviewStudentTaskFragment.this), String.valueOf(taskInfo.show_id)).putExtra("key_jump_from", "机构学生活动"));
                            response.jump();
                        }
                    } catch (Exception e) {
                        // Any failure to open, such as a position outside the list, is printed and
                        // ignored.
                        e.printStackTrace();
                    }
                }
            });
        }
        // The badge is hidden for a null or empty count and for "0"; any other string is shown as
        // it is.
        if (TextUtils.isEmpty(studentTaskDetail.comment_num) || "0".equals(studentTaskDetail.comment_num)) {
            tvUnReadCount.setVisibility(View.GONE);
        } else {
            tvUnReadCount.setVisibility(View.VISIBLE);
            tvUnReadCount.setText(studentTaskDetail.comment_num);
        }
    }


    public void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14592, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The comment row, its icon and its text all route to onClick, which treats them as the
        // same action.
        layoutComment = view.findViewById(R.id.mLayoutComment);
        layoutComment.setOnClickListener(this);

        imgComment = view.findViewById(R.id.mImgComment);
        imgComment.setOnClickListener(this);
        tvUnReadCount = view.findViewById(R.id.mTvUnReadCount);
        tvComment = view.findViewById(R.id.mTvComment);
        tvComment.setOnClickListener(this);
        btnShare = view.findViewById(R.id.mBtnShare);
        btnShare.setOnClickListener(this);
        // layoutShare and the two unit titles are looked up here rather than bound, so any method
        // that uses them needs initViews to have run.
        layoutShare = view.findViewById(R.id.mLayoutShare);
        tvTimeMinTitle = view.findViewById(R.id.tv_time_min_title);
        tvTimeSecTitle = view.findViewById(R.id.tv_time_sec_title);
        // The task list is built first, then the review list and the sentence list.
        initTaskRecycler();
        mUnHolderRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter starts from the presenter's review list, and getItemViewType reads that list
        // again by position, so both must keep the same items in the same order.
        unHolderAdapter = new CommonRecyclerAdapter(mPresenter.getReviewList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14605, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                BaseViewHolder viewHolder;
                // Type 1 is a ShrinkBean row, shown with the shrink holder whose toggle calls
                // playAudio; every other type uses the review holder, whose clicks are tracked.
                if (viewType == 1) {
                    viewHolder = new FZInstituteShrinkVH(new FZInstituteShrinkVH.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onShrinkChanged(boolean isShrink) {
                            if (PatchProxy.proxy(new Object[]{new Byte(isShrink ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14607, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            mPresenter.playAudio();
                        }
                    });
                } else {
                    viewHolder = new FZInstituteReviewUnHolderVH(new FZInstituteReviewUnHolderVH.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSourceClick(String label) {
                            if (PatchProxy.proxy(new Object[]{label}, this, changeQuickRedirect, false, 14608, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            trackClick(label);
                        }
                    });
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14606, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                Object o = mPresenter.getReviewList().get(position);
                // ShrinkBean rows get type 1; every other row keeps the adapter's default type.
                if (o instanceof ShrinkBean) {
                    return 1;
                }
                return super.getItemViewType(position);
            }

        };
        mUnHolderRecyclerView.setAdapter(unHolderAdapter);

        //原文对应的内容
        sentenceAdapter = new CommonRecyclerAdapter(mPresenter.getSentenceList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14609, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Types 1 to 3 come from getItemViewType below. Any other type builds a sentence
                // holder that reports word taps and play clicks back to this fragment.
                BaseViewHolder viewHolder = null;

                if (viewType == 1) {
                    viewHolder = new ReportAnalysisHeaderVH();
                } else if (viewType == 2) {
                    // The presenter's reviewed flag is read when the holder is created, not when
                    // it is bound.
                    viewHolder = new ReportAnalysisSwitchVH(mPresenter.isReviewed(), 0, new ReportAnalysisSwitchVH.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSwitchClicked() {
                        }

                        @Override
                        public void onTypeChanged(ReportAnalysisType type) {
                            if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 14611, new Class[]{ReportAnalysisType.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The presenter gets the new type first. Ordinals 0, 1 and 2 each send
                            // their own label, and any other ordinal sends nothing.
                            mPresenter.setAnalysisType(type);
                            switch (type.ordinal()) {
                                case 0:
                                    trackClick("序号排序");
                                    break;
                                case 1:
                                    trackClick("分数升序");
                                    break;
                                case 2:
                                    trackClick("分数降序");
                                    break;

                            }
                        }
                    });
                } else if (viewType == 3) {
                    viewHolder = new FZInstituteShrinkVH(new FZInstituteShrinkVH.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onShrinkChanged(boolean isShrink) {
                            if (PatchProxy.proxy(new Object[]{new Byte(isShrink ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14612, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            // In this list the shrink toggle calls retryLoad, where the review
                            // list's toggle calls playAudio.
                            mPresenter.retryLoad();
                        }
                    });
                } else {
                    viewHolder = new ReportAnalysisSentenceVH(mPresenter.getTaskId(), true,
                            FZReviewStudentTaskFragment.this);
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14610, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Type order: header info is 1, a ReportAnalysisType value is 2, ShrinkBean is 3,
                // and anything else gets the default type.
                Object itemValue = mPresenter.getSentenceList().get(position);
                if (itemValue instanceof ReportAnalysisHeaderInfo) {
                    return 1;
                } else if (itemValue instanceof ReportAnalysisType) {
                    return 2;
                } else if (itemValue instanceof ShrinkBean) {
                    return 3;
                }
                return super.getItemViewType(position);
            }
        };
        mSentenceRecycler.setLayoutManager(new LinearLayoutManager(mActivity) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mSentenceRecycler.setAdapter(sentenceAdapter);
    }

    @Override
    public void onGradeClick() {

    }

    @Override
    public void onGradeFinish() {

    }


    @Override
    public void showTranslation(@Nullable TranslateInfo translationInfo) {
        if (PatchProxy.proxy(new Object[]{translationInfo}, this, changeQuickRedirect, false, 14587, new Class[]{TranslateInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes into the current word dialog, so it needs onWordSelected to have created that
        // dialog's views.
        if (translationInfo != null) {
            tvWord.setText(translationInfo.word);
            tvExplanation.setText(translationInfo.meaning);
            // The phonetic is written only while the view is empty. onWordSelected clears it, so
            // the first result fills it, wrapped in slashes: a value p shows as /p/.
            if (FZUtils.isEmptyString(tvCorrectPhonetic.getText().toString())) {
                tvCorrectPhonetic.setText(String.format("/%s/", translationInfo.usphonetic));
            }
            // The add-to-book row is hidden when the dialog opens and appears only once a
            // translation arrives; a null result leaves it hidden.
            layoutAddToBook.setVisibility(View.VISIBLE);
        } else {
            tvExplanation.setText("词库暂时还没有翻译");
        }
    }

    @Override
    public void showPhonetics(@Nullable Map<String, FZExplain.Phonetic> phoneticMap) {
        if (PatchProxy.proxy(new Object[]{phoneticMap}, this, changeQuickRedirect, false, 14588, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (phoneticMap != null) {
            // Looked up by the presenter's task name, not by the selected word. With no entry a
            // toast is shown and no screen opens; a null map does nothing.
            FZExplain.Phonetic phonetic = phoneticMap.get(mPresenter.getTaskName());
            if (phonetic == null) {
                showToast("这个单词的纠音内容正在制作中， 暂时不支持纠音哦");
                return;
            }
            String reportId = mPresenter.getReportUrl();
            String reportName = mPresenter.getReviewerName();
            // Passes the word stored by onWordSelected, with the same source label that
            // getTrackName returns.
            Intent intent = ClassProviderManager.getInstance().mStudyNavigationProvider.getSoundRectifyingActivity(mActivity, word, reportId, reportName, mPresenter.getTaskName(), "智能分析诊断");
            mActivity.startActivity(intent);
        }
    }

    @Override
    public String getTrackName() {
        return "智能分析诊断";
    }

    @Override
    public void onWordSelected(String word, int start, ReportAnalysisSentenceVH reportAnalysisSentenceVH) {
        if (PatchProxy.proxy(new Object[]{word, new Integer(start), reportAnalysisSentenceVH}, this, changeQuickRedirect, false, 14590, new Class[]{String.class, Integer.TYPE, ReportAnalysisSentenceVH.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tap is tracked before the offset check, so taps that are then ignored are still
        // counted.
        trackClick("句子错词点击");
        // A tap whose start offset is 60 or more opens no dialog: start 59 goes on, start 60
        // returns.
        if (start >= 60) {
            return;
        }
        // Stored before the dialog is built, so the dialog's listeners and showPhonetics use this
        // word.
        this.word = word;
        try {
            // Plays the word's pronunciation from the Youdao dictionary voice service, with the
            // word placed in the query.
            FZAudioHelper2.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + word + "&type=1");
            // A new dialog and new view references are made on every accepted tap, replacing the
            // earlier ones.
            wordDialog = new Dialog(mActivity, R.style.child_class_BottomDialog);
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.child_class_dialog_layout_show_word, null, false);
            wordDialog.setContentView(contentView);
            tvExplanation = contentView.findViewById(R.id.tv_explanation);
            tvWord = contentView.findViewById(R.id.tv_word);
            tvCorrectPhonetic = contentView.findViewById(R.id.textCorrectPhonetic);
            tvAddToBook = contentView.findViewById(R.id.tv_add_to_book);
            layoutAddToBook = contentView.findViewById(R.id.layout_add_to_book);

            ViewGroup layoutAddToBookError = contentView.findViewById(R.id.layout_add_to_book_error);
            View.OnClickListener listener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14603, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Both add-to-book views track and call refreshData, and the phonetic text and
                    // the media icon replay the audio. tv_ai_error calls submitReview unless
                    // FZUtils reports a fast double click.
                    if (v == layoutAddToBook || v.getId() == R.id.tv_add_to_book_error) {
                        trackClick("添加生词");
                        mPresenter.refreshData();
                    } else if (v.getId() == R.id.textCorrectPhonetic || v.getId() == R.id.mImageMeida) {
                        FZAudioHelper2.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + word + "&type=1");
                    } else if (v.getId() == R.id.tv_ai_error && !FZUtils.isFastDoubleClick()) {
                        mPresenter.submitReview();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };

            // Five views share one listener, which tells them apart by identity or by id.
            contentView.findViewById(R.id.mImageMeida).setOnClickListener(listener);
            contentView.findViewById(R.id.tv_add_to_book_error).setOnClickListener(listener);
            contentView.findViewById(R.id.tv_ai_error).setOnClickListener(listener);
            tvCorrectPhonetic.setOnClickListener(listener);
            layoutAddToBook.setOnClickListener(listener);

            // The dialog sits at the bottom at full width, with the bottom-dialog animation style.
            Window window = wordDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.child_class_BottomDlgAnim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Stays hidden until showTranslation receives a non-null result.
            layoutAddToBook.setVisibility(View.GONE);

            // Cleared so that showTranslation's empty check lets the new phonetic in.
            tvCorrectPhonetic.setText("");
            tvWord.setText(word);
            // Passes the tapped sentence's grade result to the presenter along with the word.
            mPresenter.onGradeResult(reportAnalysisSentenceVH.sentence.getGradeResultBean(), word);

            String displayText = "正在为您查询…";
            // Placeholder text until showTranslation replaces it.
            tvExplanation.setText(displayText);
            wordDialog.show();
            // setReportId(word) is posted through the dialog's text view to run 800 ms after the
            // dialog is shown.
            tvAddToBook.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14604, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    mPresenter.setReportId(word);
                }
            }, 800);

        } catch (Exception e) {
            // Any failure while building or showing the dialog is printed and ignored.
            e.printStackTrace();
        }

    }

    /**
     * All three getters return the same host activity; the share listener uses getShareActivity to
     * reach it.
     */
    public static Activity getDubActivity(FZReviewStudentTaskFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getShareActivity(FZReviewStudentTaskFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getShowActivity(FZReviewStudentTaskFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Written by the share listener before each share and read by trackShareResult.
     */
    public String shareChannel; //根据不同的btn点击，改变分享的渠道

    /**
     * Static bridge that lets the separate share listener class reach the private tracker below.
     */
    public static void trackShareResult(FZReviewStudentTaskFragment fragment, boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{fragment, new Byte(isSuccess ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14597, new Class[]{FZReviewStudentTaskFragment.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fragment.trackShareResult(isSuccess);
    }

    /**
     * Sends one share event with the channel label, the success flag and the task-type label. As
     * in trackClick, task types other than 2, 3 and 4 add no homework_type, and any exception is
     * swallowed.
     */
    private void trackShareResult(boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14596, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("share_location", "老师看学生活动分享");
            data.put("share_channels", shareChannel);
            data.put("share_is_success", isSuccess);
            int taskType = mPresenter.getTaskType();
            if (taskType == 2) {
                data.put("homework_type", "配音活动");
            } else if (taskType == 3) {
                data.put("homework_type", "点读活动");
            } else if (taskType == 4) {
                data.put("homework_type", "习题活动");
            }
            ClassProviderManager.getInstance().mTrackProvider.track("org_personal_homework_teacher_share",data);
        } catch (Exception e) {

        }
    }

}
