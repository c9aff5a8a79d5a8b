/*
 * Fragment that shows one student's punch-card work: score, time used, count of bad words, a cover
 * card, an unmastered-word list, a sentence-analysis list, a comment entry and a share button.
 * onCreateView inflates and binds the views, then initView wires the click targets and attaches
 * two adapters that read their rows from the presenter's lists. showRetry then fills the header
 * with placeholder dashes. After that the presenter drives the screen through the view methods:
 * showPunchData fills the header and card, setRecordEnabled and setPlayEnabled refresh the two
 * lists, and showUnreadCount sets the comment badge. The static accessors let the separate adapter
 * and listener classes reach mPresenter and mActivity.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.ui_institution.contract.FZStudentPunchWorkContract;
import com.fz.childmodule.mclass.vh.WorkAnalysisSentenceVH;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * 打卡任务作业详情
 */
public class FZStudentPunchWorkFragment extends FZBaseFragment<FZStudentPunchWorkContract.Presenter>
        implements FZStudentPunchWorkContract.View, View.OnClickListener, WorkAnalysisSentenceVH.Callback {
    /**
     * The fragment is created with no arguments; mPresenter must be set before onCreateView,
     * because initView reads the presenter's lists.
     */
    public static FZStudentPunchWorkFragment newInstance() {
        return new FZStudentPunchWorkFragment();
    }

    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports as supported, the
     * method returns that result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept so that setRecordEnabled can look up views by id after creation.
     */
    public View rootView;
    @BindView(R2.id.mLinearUnmasterWords)
    public LinearLayout mLinearUnmasterWords;
    @BindView(R2.id.mUnHolderRecyclerView)
    public RecyclerView mUnHolderRecyclerView;
    @BindView(R2.id.mSentenceRecycler)
    public RecyclerView mSentenceRecycler;
    @BindView(R2.id.layout_open_vip)
    public RelativeLayout layoutOpenVip;
    /**
     * Both adapters take their rows from the presenter's lists, so they only show new data when
     * setRecordEnabled or setPlayEnabled notifies them.
     */
    public CommonRecyclerAdapter unHolderAdapter;
    public CommonRecyclerAdapter sentenceAdapter;

    public ViewGroup layoutComment;
    public TextView tvComment;
    public Button btnShare;

    public ConstraintLayout layoutShare;
    public RoundImageView imgCover;
    public TextView tvDuration;
    public TextView tvName;
    public TextView tvScoreValue;
    public TextView tvScoreUnit;
    public TextView tvReviewTask;
    /**
     * Written by the share-dialog listener with the display name of the channel the user picked.
     */
    public String shareChannelName;
    public ImageView imgComment;
    public TextView tvUnReadCount;

    /**
     * These four header views are bound by ButterKnife.bind in onCreateView; showRetry writes
     * placeholders into them and showPunchData writes real values.
     */
    @BindView(4654)
    public TextView tvWordCount;
    @BindView(4636)
    public TextView tvTimeMin;
    @BindView(4638)
    public TextView tvTimeSec;
    @BindView(4579)
    public TextView tvScore;
    /**
     * These two title views are hidden while placeholders are shown and made visible once
     * showPunchData has a duration.
     */
    public TextView tvTimeMinTitle;
    public TextView tvTimeSecTitle;

    // Accessors used by the separate adapter and listener classes of this fragment
    public static IBasePresenter getPresenterForShrinkClick(FZStudentPunchWorkFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForUnHolderType(FZStudentPunchWorkFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity getActivityForShare(FZStudentPunchWorkFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getActivityForShareError(FZStudentPunchWorkFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter getPresenterForShareSuccess(FZStudentPunchWorkFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForReportType(FZStudentPunchWorkFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForReportSwitch(FZStudentPunchWorkFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForSentenceShrink(FZStudentPunchWorkFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForWorkId(FZStudentPunchWorkFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForSentenceType(FZStudentPunchWorkFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity getActivityForShowWork(FZStudentPunchWorkFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, the view it returns is used and none of
        // the setup below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 14677,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment machinery.
        View rootView = inflater.inflate(R.layout.child_class_student_punch_work, container, false);

        ARouter.getInstance().inject(this);
        this.rootView = rootView;
        // ButterKnife.bind must run before initView and showRetry, because both use the @BindView
        // fields; without it those fields stay null.
        ButterKnife.bind(this, rootView);

        initView(rootView);

        // Placeholders fill the header until the presenter calls showPunchData.
        showRetry();

        return rootView;
    }


    /**
     * Looks up the views that ButterKnife does not bind and makes this fragment the click listener
     * for the comment entries and the share button. It then attaches both lists, each with a
     * layout manager that cannot scroll.
     */
    private void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 14678, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        layoutComment = rootView.findViewById(R.id.mLayoutComment);
        layoutComment.setOnClickListener(this);
        imgComment = rootView.findViewById(R.id.mImgComment);
        imgComment.setOnClickListener(this);
        tvUnReadCount = rootView.findViewById(R.id.mTvUnReadCount);

        tvComment = rootView.findViewById(R.id.mTvComment);
        tvComment.setOnClickListener(this);
        btnShare = rootView.findViewById(R.id.mBtnShare);
        btnShare.setOnClickListener(this);
        layoutShare = rootView.findViewById(R.id.mLayoutShare);

        tvTimeMinTitle = rootView.findViewById(R.id.tv_time_min_title);
        tvTimeSecTitle = rootView.findViewById(R.id.tv_time_sec_title);

        imgCover = rootView.findViewById(R.id.mImgCover);

        tvDuration = rootView.findViewById(R.id.mTvDuration);
        tvName = rootView.findViewById(R.id.mTvName);
        tvScoreValue = rootView.findViewById(R.id.mTvScore);
        tvScoreUnit = rootView.findViewById(R.id.mTvScoreUnit);
        tvReviewTask = rootView.findViewById(R.id.mTvReviewTask);

        // With scrolling disabled, the list lays out its rows without scrolling by itself.
        mUnHolderRecyclerView.setLayoutManager(new FZStudentPunchWorkFragment$1(this, mActivity));
        // The adapter gets the list returned by the presenter's getWorkItems() at this moment.
        unHolderAdapter = new FZStudentPunchWorkFragment$2(this, mPresenter.getWorkItems());
        mUnHolderRecyclerView.setAdapter(unHolderAdapter);

        sentenceAdapter = new FZStudentPunchWorkFragment$3(this, mPresenter.getSentenceList());
        mSentenceRecycler.setLayoutManager(new FZStudentPunchWorkFragment$4(this, mActivity));
        // This order, adapter made and then layout manager set before setAdapter, attaches both
        // before any data is notified.
        mSentenceRecycler.setAdapter(sentenceAdapter);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14683, new Class[0], void.class).isSupported) {
            return;
        }
        // While loading, the share panel is hidden; showSubmitSuccess shows it again.
        layoutShare.setVisibility(View.GONE);
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14682, new Class[0], void.class).isSupported) {
            return;
        }
        // Only the sentence list is hidden; the unmastered-word section keeps its state.
        mSentenceRecycler.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14684, new Class[0], void.class).isSupported) {
            return;
        }
        // Hides the whole unmastered-word section; setRecordEnabled and setPlayEnabled show it
        // again when they have rows.
        mLinearUnmasterWords.setVisibility(View.GONE);
    }

    @Override
    public void showSubmitSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14685, new Class[0], void.class).isSupported) {
            return;
        }
        // Shows the share panel that showLoading hid.
        layoutShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGradeRequested() {

    }

    @Override
    public void showRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14679, new Class[0], void.class).isSupported) {
            return;
        }
        // The score, seconds and word count show "-" and the minutes show nothing; with both unit
        // titles hidden, the time reads as a single dash.
        tvScore.setText("-");
        tvTimeSec.setText("-");
        tvTimeMin.setText("");
        tvWordCount.setText("-");
        tvTimeMinTitle.setVisibility(View.GONE);
        tvTimeSecTitle.setVisibility(View.GONE);
    }

    @Override
    public void onWordClicked(String word, int wordCategory, WorkAnalysisSentenceVH holder) {

    }

    @Override
    public void onAudioActionClicked(String videoUrl) {

    }

    @Override
    public void onWordClick(String word, int score, WorkAnalysisSentenceVH vh) {
        // A word tapped in a sentence row, handed on as the contract's onWordClicked.
        onWordClicked(word, score, vh);
    }

    @Override
    public void onGetScoreClick() {
        // The sentence row's score button asks for grading, as the contract's onGradeRequested.
        onGradeRequested();
    }

    @Override
    public void onClickTrack(String content) {
        // This screen sends no click tracking for the sentence rows' audio buttons.
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {

    }

    @Override
    public void setNextEnabled(boolean enabled) {

    }

    @Override
    public void setRecordEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                14680, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // An empty work list shows the empty-state text in place of the key header and leaves the
        // adapter unnotified.
        if (Utils.isListEmpty(mPresenter.getWorkItems())) {
            rootView.findViewById(R.id.mLayoutUnMasterWordKey).setVisibility(View.GONE);
            rootView.findViewById(R.id.mTvUnMasterWordEmpty).setVisibility(View.VISIBLE);
        } else {
            // The section is made visible here because hideLoading may have hidden it.
            mLinearUnmasterWords.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.mLayoutUnMasterWordKey).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.mTvUnMasterWordEmpty).setVisibility(View.GONE);

            // The adapter reads rows from the presenter's list by position, so it has to be told
            // when that list changes.
            unHolderAdapter.notifyDataSetChanged();
            // The bottom padding is 0 when enabled is true, and 12dp (converted to pixels) when it
            // is false.
            mUnHolderRecyclerView.setPadding(0, 0, 0, enabled ? 0 : FZUtils.dpToPx(mActivity, 12));
        }
    }

    @Override
    public void setPlayEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                14681, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // An empty sentence list hides only the sentence list; the section container keeps its
        // visibility.
        if (Utils.isListEmpty(mPresenter.getSentenceList())) {
            mSentenceRecycler.setVisibility(View.GONE);
        } else {
            mLinearUnmasterWords.setVisibility(View.VISIBLE);
            mSentenceRecycler.setVisibility(View.VISIBLE);
            // Refreshes the sentence rows after the presenter's list changes, for example after a
            // re-sort or a reload started by the switch or shrink rows.
            sentenceAdapter.notifyDataSetChanged();
            // The padding rule matches setRecordEnabled: none when enabled, 12dp when disabled.
            mSentenceRecycler.setPadding(0, 0, 0, enabled ? 0 : FZUtils.dpToPx(mActivity, 12));
        }
    }

    @Override
    public void showUnreadCount(int unReadCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(unReadCount)}, this, changeQuickRedirect, false, 14687,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Only exactly 0 hides the badge; any other value, for example 3, makes it visible and
        // shows "3".
        if (unReadCount == 0) {
            tvUnReadCount.setVisibility(View.GONE);
        } else {
            tvUnReadCount.setVisibility(View.VISIBLE);
            // Appending the count to an empty string sets the badge text as a string.
            CommonHelper.setTextConcat(unReadCount, "", tvUnReadCount);
        }
    }

    @Override
    public void showNetworkError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14686, new Class[0], void.class).isSupported) {
            return;
        }
        showToast("提醒成功");
    }

    @Override
    public void showPunchData(FZStudentPunchData punchData) {
        if (PatchProxy.proxy(new Object[]{punchData}, this, changeQuickRedirect, false, 14688,
                new Class[]{FZStudentPunchData.class}, void.class).isSupported) {
            return;
        }
        // A null punchData changes nothing, so the placeholders from showRetry stay on screen.
        if (punchData != null) {
            // An empty score shows "--" in the header, and further down it also hides the score
            // value and unit on the card.
            if (!TextUtils.isEmpty(punchData.getScore())) {
                tvScore.setText(punchData.getScore());
            } else {
                tvScore.setText("--");
            }
            if (!Utils.isListEmpty(punchData.bad_words)) {
                // The bad-word count is the size of the list, for example 7 entries shows "7"; an
                // empty list shows "--".
                tvWordCount.setText(punchData.bad_words.size() + "");
            } else {
                tvWordCount.setText("--");
            }
            // The duration is split with % 60 and / 60; for example 125 gives 5 in the seconds
            // field and 2 in the minutes field.
            tvTimeSec.setText(punchData.duration % 60 + "");
            tvTimeMin.setText(punchData.duration / 60 + "");
            tvTimeMinTitle.setVisibility(View.VISIBLE);
            tvTimeSecTitle.setVisibility(View.VISIBLE);
            // The open-VIP banner can only appear when the signed-in user's uid equals the
            // presenter's student id, and then only while the work is not submitted.
            if(!mPresenter.getStudentId().equals(ClassProviderManager.getInstance().getUser().getStringUid())){
                layoutOpenVip.setVisibility(View.GONE);
            }else {
                layoutOpenVip.setVisibility(mPresenter.isSubmitted()?View.GONE:View.VISIBLE);
            }

            // The corner radius is set before the image loads, so the cover is drawn rounded.
            imgCover.setRadius(FZUtils.dpToPx(mActivity, 8));
            ChildImageLoader.getInstance().loadImage(mActivity, imgCover, punchData.pic);
            tvDuration.setText(punchData.getFormatUseTime());
            tvName.setText(punchData.title);

            if (TextUtils.isEmpty(punchData.getScore())) {
                tvScoreValue.setVisibility(View.GONE);
                tvScoreUnit.setVisibility(View.GONE);
            } else {
                tvScoreValue.setVisibility(View.VISIBLE);
                tvScoreUnit.setVisibility(View.VISIBLE);
                tvScoreValue.setText(punchData.getScore());
            }
            // For unfinished work, the task label becomes a reminder button handled by onClick;
            // for finished work, it opens the work itself.
            if (!punchData.isCompleted()) {
                tvReviewTask.setTextColor(Color.parseColor("#D95555"));
                tvReviewTask.setVisibility(View.VISIBLE);
                tvReviewTask.setText("提醒");
                tvReviewTask.setTextColor(Color.parseColor("#3FD47B"));
                // This registration is what routes tvReviewTask clicks to onClick, which then
                // calls the presenter's retryLoad.
                tvReviewTask.setOnClickListener(this);
            } else {
                tvReviewTask.setText("查看作品");
                // Each call replaces the earlier listener, and the new one captures this call's
                // punchData.
                tvReviewTask.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The click is tracked both when PatchProxy takes the call and after the
                        // normal path.
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14698,
                                new Class[]{View.class}, void.class).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // show_id is turned into a string by appending it to an empty builder; the
                        // intent also gets the presenter's work URL.
                        Intent intent = ClassProviderManager.getInstance().mDubProvider.openShow(mActivity, CommonHelper.newBuilderOf("").append(punchData.show_id).toString(), mPresenter.getWorkUrl());
                        mActivity.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // As in the other handlers, the tracking call runs on every path, including the PatchProxy
        // early return.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14689, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The three comment views are compared by identity, so any one of them opens the comment
        // screen.
        if (v == tvComment || v == imgComment || v == layoutComment) {
            boolean isCompleted = false;
            // Before the punch data has loaded, the comment screen is opened with isCompleted
            // false.
            if (mPresenter.getPunchData() != null) {
                isCompleted = mPresenter.getPunchData().isCompleted();
            }
            FZTaskCommentActivity.jumpToShowComment(mActivity, mPresenter.getStudentId(), mPresenter.getWorkTitle(), isCompleted, true, getJumpFrom()).start();
            // The badge is hidden as soon as the comment screen is opened, without waiting for a
            // new count.
            tvUnReadCount.setVisibility(View.GONE);
        } else if (v == btnShare) {
            FZStudentPunchData punchData = mPresenter.getPunchData();
            sharePunch(punchData);
        } else if (v == tvReviewTask) {
            // tvReviewTask reaches this branch only after showPunchData has registered this
            // fragment as its listener, which happens for unfinished work.
            mPresenter.retryLoad();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the share content from the punch data's share fields and shows a dialog with five
     * channels; the listener it creates decides the platform. Any exception is swallowed, so a
     * null punchData, for example, leads to no dialog and no error.
     */
    private void sharePunch(FZStudentPunchData punchData) {
        if (PatchProxy.proxy(new Object[]{punchData}, this, changeQuickRedirect, false, 14690,
                new Class[]{FZStudentPunchData.class}, void.class).isSupported) {
            return;
        }
        try {
            ShareEntity entry = new ShareEntity();
            entry.coverUrl = punchData.share_logo;
            entry.title = punchData.share_title;
            entry.text = punchData.share_desc;
            entry.url = punchData.share_url;
            ShareDialog dialog = new ShareDialog(mActivity, new FZStudentPunchWorkFragment$6(this, entry, punchData));
            // The dialog offers the _2 variants of WeChat and moments and WEIBO2; the listener
            // handles both these and the plain items.
            dialog.addItem(ShareDialog.ShareItem.FRIENDS_2);
            dialog.addItem(ShareDialog.ShareItem.WECHAT_2);
            dialog.addItem(ShareDialog.ShareItem.QQ);
            dialog.addItem(ShareDialog.ShareItem.QZONE);
            dialog.addItem(ShareDialog.ShareItem.WEIBO2);
            dialog.show();
        } catch (Exception e) {}
    }
}
