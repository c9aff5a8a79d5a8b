/*
 * Abstract teacher-side screen for one class task. onCreateView inflates the layout, and bindViews
 * looks up the views and wires the click handlers; after that the presenter pushes data in through
 * the view contract. showTaskDetail stores the detail, fills the statistics and builds the student
 * list adapter, whose callbacks reveal the report bar or open the class-star dialog, while
 * updateTaskDetail wires the share button and showResult sets the report bar and the comment
 * button. The taskDetail and shareChannel fields are shared between these steps and the listeners,
 * so handlers that read taskDetail depend on showTaskDetail having run. Clicks and share outcomes
 * go to the track provider, labelled from the presenter's finished state and task type.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.FZSetClassStarDialog;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZErrorWordsAdapter;
import com.fz.childmodule.mclass.ui_institution.adapter.FZInsTaskStudentListAdapter;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherTaskDetailContract;
import com.fz.childmodule.mclass.util.ClassUtil;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IThridConstants;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.milo.rxactivitylib.ActivityOnResult;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Des：老师任务详情，含班级之星评选
 */
public abstract class AbsInsTeacherTaskDetailFragment extends FZBaseFragment<FZInsTeacherTaskDetailContract.IPresenter> implements FZInsTeacherTaskDetailContract.IView {
    /**
     * Created in bindViews with the presenter's task id, and given wrongWords only when the "more"
     * button is tapped.
     */
    public FZErrorWordsAdapter errorWordsAdapter;
    public FZInsTaskStudentListAdapter studentListAdapter;
    public View rootView;
    /**
     * Readable platform label written by the share listener in the $11 class and read by
     * trackShareResult; it is null until a pick sets it.
     */
    public String shareChannel;

    public TextView studyMinuteTitle;
    public TextView studySecondTitle;
    public TextView studyMinute;
    public TextView studySecond;
    public TextView endTime;
    public TextView studentsFinished;
    public TextView studentsSum;
    public TextView scoreAverage;
    public TextView errorWordMore;
    public RecyclerView errorRecycler;
    public TextView remindView;
    public TextView selectClassStart;
    public RecyclerView studentRecycler;
    public LinearLayout sendReportLayout;
    public TextView sendReport;
    public TextView sendComment;
    public LinearLayout errorWordsLayout;
    public LinearLayout wordLayout;
    public RecyclerView wordRecycler;
    public TextView wordMore;
    public LinearLayout sentenceLayout;
    public RecyclerView sentenceRecycler;
    public TextView sentenceMore;
    public TextView taskInfo;
    /**
     * Null until showTaskDetail runs; the star button, the comment button and showResult all read
     * it.
     */
    public FZTeacherTaskDetail taskDetail;
    /**
     * The list handed to errorWordsAdapter when the "more" button is tapped.
     */
    public List<FZTaskReportDetail.WordsBean> wrongWords = new ArrayList<>();

    /**
     * The dialog is shown first and only then given its confirm listener, an instance of the $4
     * class that calls updateTask for the chosen student.
     */
    public static void showStarDialog(AbsInsTeacherTaskDetailFragment fragment, FZTeacherTaskDetail.FZStudentInfo info) {
        FZSetClassStarDialog dialog = new FZSetClassStarDialog(fragment.mActivity, false);
        dialog.show();
        dialog.confirmListener = new AbsInsTeacherTaskDetailFragment$4(fragment, info, dialog);
    }

    /**
     * These static accessors each return the fragment's mActivity or mPresenter so that the
     * separate listener classes can reach them.
     */
    public static Activity shareActivityOf(AbsInsTeacherTaskDetailFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity toastActivityOf(AbsInsTeacherTaskDetailFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity taskShareActivityOf(AbsInsTeacherTaskDetailFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter presenterOf(AbsInsTeacherTaskDetailFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter starPresenterOf(AbsInsTeacherTaskDetailFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity resultActivityOf(AbsInsTeacherTaskDetailFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    public void finishActivity() {
        mActivity.finish();
    }

    /**
     * Builds one tracking event for the tapped location. homework_status comes from isFinished,
     * and homework_type is added only for task types 2, 3 and 4; for example, an unfinished type 3
     * task gives 进行中 and 点读活动, and any other type omits the key. Everything runs in a try so that
     * a tracking failure never breaks the click that triggered it.
     */
    public final void trackClick(String clickLocation) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("page_from", getJumpFrom());
            if (mPresenter.isFinished()) {
                map.put("homework_status", "已截止");
            } else {
                map.put("homework_status", "进行中");
            }
            if (mPresenter.getTaskType() == 2) {
                map.put("homework_type", "配音活动");
            } else if (mPresenter.getTaskType() == 3) {
                map.put("homework_type", "点读活动");
            } else if (mPresenter.getTaskType() == 4) {
                map.put("homework_type", "习题活动");
            }
            map.put("click_location", clickLocation);
            ClassProviderManager.getInstance().mTrackProvider.track("org_class_homework_click", map);
        } catch (Exception e) {
        }
    }

    @Override
    public void trackClassStarClick() {
        trackClick("班级之星");
    }

    /**
     * Shares using the task_share_* fields of the presenter's current detail, and returns silently
     * when there is no detail yet.
     */
    public void showShareDialog() {
        try {
            final FZTeacherTaskDetail detail = mPresenter.getTaskDetail();
            if (detail == null) {
                return;
            }
            final ShareEntity shareEntity = new ShareEntity();
            shareEntity.coverUrl = detail.task_share_img;
            shareEntity.title = detail.task_share_title;
            shareEntity.text = detail.task_share_desc;
            shareEntity.url = detail.task_share_url;
            ShareDialog shareDialog = new ShareDialog(mActivity, new ShareDialog.ShareListener() {
                @Override
                public void onShare(ShareDialog.ShareItem shareItem) {
                    // platform codes expected by ShareProxy
                    int channel = 0;
                    if (shareItem == ShareDialog.ShareItem.WECHAT || shareItem == ShareDialog.ShareItem.WECHAT_2) {
                        channel = 3;
                    } else if (shareItem == ShareDialog.ShareItem.FRIENDS || shareItem == ShareDialog.ShareItem.FRIENDS_2) {
                        channel = 4;
                        shareEntity.text = detail.task_share_title;
                    } else if (shareItem == ShareDialog.ShareItem.QQ) {
                        channel = 1;
                    } else if (shareItem == ShareDialog.ShareItem.QZONE) {
                        channel = 2;
                    } else if (shareItem == ShareDialog.ShareItem.WEIBO || shareItem == ShareDialog.ShareItem.WEIBO2) {
                        channel = 5;
                    }
                    // The share outcome is tracked as false on cancel or error and as true on
                    // success.
                    ShareProxy.getInstance().share(taskShareActivityOf(AbsInsTeacherTaskDetailFragment.this), channel, shareEntity, new ShareCallback() {
                        @Override
                        public void onCancel() {
                            trackShareResult(AbsInsTeacherTaskDetailFragment.this, false);
                        }

                        @Override
                        public void onError(String message, String title) {
                            trackShareResult(AbsInsTeacherTaskDetailFragment.this, false);
                            try {
                                FZToast.showShortToast(AbsInsTeacherTaskDetailFragment.this.mActivity, message);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onSuccess() {
                            trackShareResult(AbsInsTeacherTaskDetailFragment.this, true);
                        }
                    });
                }
            });
            // The same five items are offered, in the same order, by the send-report dialog in
            // updateTaskDetail.
            shareDialog.addItem(ShareDialog.ShareItem.FRIENDS_2);
            shareDialog.addItem(ShareDialog.ShareItem.WECHAT_2);
            shareDialog.addItem(ShareDialog.ShareItem.QQ);
            shareDialog.addItem(ShareDialog.ShareItem.QZONE);
            shareDialog.addItem(ShareDialog.ShareItem.WEIBO2);
            shareDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void showRemindSuccess() {
        FZToast.showShortToast(mActivity, "提醒成功");
        // The remind button is disabled after one success, so it cannot be pressed again on this
        // screen instance.
        remindView.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_view_institute_task_detail_teacher, container, false);
        WXAPIFactory.createWXAPI(mActivity, IThridConstants.WECHAT_APP_KEY);
        // Views are bound and listeners attached before the view is returned.
        bindViews(view);
        return view;
    }

    public void bindViews(View root) {
        rootView = root;
        wordLayout = root.findViewById(R.id.mLayoutWord);
        wordRecycler = root.findViewById(R.id.mRVWord);
        wordMore = root.findViewById(R.id.mTvWordMore);
        sentenceLayout = root.findViewById(R.id.mLayoutSentence);
        sentenceRecycler = root.findViewById(R.id.mRVSentence);
        sentenceMore = root.findViewById(R.id.mTvSentenceMore);
        taskInfo = root.findViewById(R.id.tv_task_info);
        studyMinuteTitle = root.findViewById(R.id.tv_study_mintue_title);
        studySecondTitle = root.findViewById(R.id.tv_study_second_title);
        studyMinute = root.findViewById(R.id.tv_study_mintue);
        studySecond = root.findViewById(R.id.tv_study_second);
        endTime = root.findViewById(R.id.tv_end_time);
        studentsFinished = root.findViewById(R.id.tv_students_finished);
        studentsSum = root.findViewById(R.id.tv_students_sum);
        scoreAverage = root.findViewById(R.id.tv_score_average);
        errorWordMore = root.findViewById(R.id.tv_error_word_more);
        errorRecycler = root.findViewById(R.id.recycler_error);
        selectClassStart = root.findViewById(R.id.select_class_start);
        remindView = root.findViewById(R.id.mTvRemind);
        studentRecycler = root.findViewById(R.id.recycler_student);
        sendReportLayout = root.findViewById(R.id.ll_send_report);
        sendReport = root.findViewById(R.id.tv_send_report);
        sendComment = root.findViewById(R.id.tv_send_comment);
        errorWordsLayout = root.findViewById(R.id.layout_error_words);

        // mPresenter must already be set when onCreateView runs, because the adapter is built here
        // with its task id.
        errorWordsAdapter = new FZErrorWordsAdapter(mPresenter.getTaskId(), mActivity, new FZErrorWordsAdapter.Callback() {
            @Override public void onWordClicked() {
                trackClickLocation(AbsInsTeacherTaskDetailFragment.this, "错词详情");
            }
        });
        // The list never scrolls on its own; its rows move with the surrounding layout.
        errorRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        });
        errorRecycler.setAdapter(errorWordsAdapter);
        errorWordMore.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The "more" button hides itself and passes the full wrongWords list to the
                // adapter.
                errorWordMore.setVisibility(View.GONE);
                errorWordsAdapter.setWords(wrongWords);
            }
        });
        selectClassStart.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // taskDetail is null until showTaskDetail runs, so a tap before loading does
                // nothing.
                // "0" means no star has been set yet; any value other than "0" or "1" does
                // nothing.
                if (taskDetail == null) {
                    return;
                }
                if (taskDetail.is_set_star.equals("0")) {
                    studentListAdapter.showSetStar();
                } else if (taskDetail.is_set_star.equals("1")) {
                    FZToast.showShortToast(getContext(), "该班级已经评选过班级之星了");
                }
            }
        });
        sendComment.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //添加统计
                trackClickLocation(AbsInsTeacherTaskDetailFragment.this, "一键写评语");
                // Opens the comment screen with request code 13 for the stored task id. Only
                // RESULT_OK reloads the data, so a cancelled comment screen leaves the page
                // unchanged.
                FZInsTeacherCommentActivity.makeJump(mActivity, "" + taskDetail.id, false).
                    startForResult(getHoldingActivity(), 13, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            resultActivityOf(AbsInsTeacherTaskDetailFragment.this);
                            if (resultCode == Activity.RESULT_OK) {
                                mPresenter.loadData();
                            }
                        }
                    });
            }
        });
    }

    @Override
    public void updateTaskDetail(final FZTeacherTaskDetail taskDetail) {
        sendReport.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                trackClickLocation(AbsInsTeacherTaskDetailFragment.this, "分享活动");
                AbsInsTeacherTaskDetailFragment fragment = AbsInsTeacherTaskDetailFragment.this;
                try {
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.coverUrl = taskDetail.share_pic;
                    shareEntity.title = taskDetail.share_title;
                    shareEntity.text = taskDetail.share_desc;
                    shareEntity.url = taskDetail.share_url;
                    ShareDialog shareDialog = new ShareDialog(fragment.mActivity,
                            new AbsInsTeacherTaskDetailFragment$11(fragment, shareEntity, taskDetail));
                    shareDialog.addItem(ShareDialog.ShareItem.FRIENDS_2);
                    shareDialog.addItem(ShareDialog.ShareItem.WECHAT_2);
                    shareDialog.addItem(ShareDialog.ShareItem.QQ);
                    shareDialog.addItem(ShareDialog.ShareItem.QZONE);
                    shareDialog.addItem(ShareDialog.ShareItem.WEIBO2);
                    shareDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends one share event: share_channels may be null if no label was stored, and homework_type
     * follows the same type 2/3/4 rule as trackClick. Failures are swallowed.
     */
    public static void trackShareResult(AbsInsTeacherTaskDetailFragment fragment, boolean success) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("share_location", "班级活动分享");
            map.put("share_channels", fragment.shareChannel);
            map.put("share_is_success", success);
            if (fragment.mPresenter.getTaskType() == 2) {
                map.put("homework_type", "配音活动");
            } else if (fragment.mPresenter.getTaskType() == 3) {
                map.put("homework_type", "点读活动");
            } else if (fragment.mPresenter.getTaskType() == 4) {
                map.put("homework_type", "习题活动");
            }
            ClassProviderManager.getInstance().mTrackProvider.track("org_class_homework_share", map);
        } catch (Exception e) {
        }
    }

    public static Activity activityOf(AbsInsTeacherTaskDetailFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Forwards to trackClick so that anonymous listeners can track clicks through a static call.
     */
    public static void trackClickLocation(AbsInsTeacherTaskDetailFragment fragment, String clickLocation) {
        fragment.trackClick(clickLocation);
    }

    @Override
    public void showTaskDetail(FZTeacherTaskDetail detail) {
        this.taskDetail = detail;

        // finish_time goes through ClassUtil.toMillis and is shown as year, month, day and 24-hour
        // time in the default locale.
        Date date = new Date(ClassUtil.toMillis(detail.finish_time));
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        endTime.setText(format.format(date));

        studentsFinished.setText(detail.finish_num + "");
        studentsSum.setText(detail.num + "");

        // Task type 4 shows the right-answer rate from getAvgRightRate; other types show
        // avg_score, and a negative score is shown as "--".
        if (mPresenter.getTaskType() == 4) {
            scoreAverage.setText(detail.getAvgRightRate());
        } else {
            scoreAverage.setText(detail.avg_score < 0 ? "--" : detail.avg_score + "");
        }

        // avg_time is split into whole minutes and the seconds left over, so 125 shows "2" and
        // "5"; zero or a negative value shows "-" in both fields.
        if (detail.avg_time > 0) {
            studyMinute.setText("" + detail.avg_time / 60);
            studySecond.setText("" + detail.avg_time % 60);
            studyMinuteTitle.setVisibility(View.VISIBLE);
            studySecondTitle.setVisibility(View.VISIBLE);
        } else {
            studyMinute.setText("-");
            studySecond.setText("-");
            // The unit titles are shrunk to zero width as well as made invisible, because an
            // invisible view still takes up its space.
            studyMinuteTitle.setWidth(0);
            studySecondTitle.setWidth(0);
            studyMinuteTitle.setVisibility(View.INVISIBLE);
            studySecondTitle.setVisibility(View.INVISIBLE);
        }

        // Each call builds a new adapter and callback, replacing those from any earlier call.
        studentListAdapter = new FZInsTaskStudentListAdapter(mActivity, mPresenter.getTaskId(), mPresenter.getTaskType(), mPresenter.getClassName());
        studentListAdapter.callBack = new FZInsTaskStudentListAdapter.CallBack() {
            @Override public void showSendReport() {
                sendReportLayout.setVisibility(View.VISIBLE);
            }

            @Override public void showClassStar(FZTeacherTaskDetail.FZStudentInfo info) {
                showStarDialog(AbsInsTeacherTaskDetailFragment.this, info);
            }
        };

        studentRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        });
        studentRecycler.setAdapter(studentListAdapter);
        studentListAdapter.setData(detail);
    }

    @Override
    public void showResult(boolean show, String status) {
        sendReportLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // Relies on taskDetail having been stored by showTaskDetail. Commenting is enabled only
        // when status is "0" and the deadline has passed; finish_time is treated as seconds here,
        // so 1000 becomes 1,000,000 ms before it is compared with the current time.
        if ("0".equals(status) && taskDetail.finish_time * 1000L < System.currentTimeMillis()) {
            sendComment.setEnabled(true);
            sendComment.setBackground(getActivity().getResources().getDrawable(R.drawable.child_class_bg_4dd250_360dp));
        } else {
            sendComment.setEnabled(false);
            sendComment.setBackground(getActivity().getResources().getDrawable(R.drawable.child_class_bg_cdcdcd_360dp));
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * A task without students shows no list; only the wait dialog is closed.
     */
    @Override
    public void showEmpty() {
        // Only the progress indicator is closed; no list or message is shown.
        hideProgress();
    }

    /**
     * Network errors, reports and remind completion cause no view changes in this class.
     */
    @Override public void showNetError() {

    }

    @Override public void showReport(FZTaskReportDetail detail) {

    }

    @Override public void showRemindDone() {

    }
}
