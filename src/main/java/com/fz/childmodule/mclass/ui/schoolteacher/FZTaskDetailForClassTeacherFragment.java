/*
 * Teacher-side detail screen for one class task. onCreateView inflates the layout, binds the
 * views, and wires two non-scrolling lists and four buttons to the adapter and listener classes of
 * this package. Those classes reach back through the public fields and the static
 * getPresenterFor/obtainActivityFor accessors. The presenter owns the data and calls back into
 * showTaskDetail, showReportEmpty, showSubmitSuccess, showReviewDialog and setSubmitEnabled. The
 * list callbacks only call notifyDataSetChanged on adapters built from the presenter's lists.
 * EventBus registration spans onCreateView to onDestroyView, and each refresh event reloads the
 * presenter's data.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.loginshare.share.ShareEntity;
import android.text.TextUtils;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshTaskDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailForClassTeacherContract;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZUpdateScoreVH;
import com.fz.childmodule.mclass.util.ClassUtil;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FZTaskDetailForClassTeacherFragment
        extends FZBaseFragment<FZTaskDetailForClassTeacherContract.Presenter> implements FZTaskDetailForClassTeacherContract.View{
    public static ChangeQuickRedirect changeQuickRedirect;
    public View rootView;
    public TextView remindView;
    public LinearLayout sendReportLayout;
    public TextView sendCommentView;
    public TextView endTimeView;
    public TextView finishNumView;
    public TextView classAverageView;
    public TextView errorWordMoreView;
    public RecyclerView errorRecycler, studentRecycler;
    public TextView selectClassStartView;
    public TextView sendReportView;
    public LinearLayout errorWordsLayout;
    public CircularSeekBar finishProgress, averageProgress;
    public TextView commentView;
    /**
     * Set in onCreateView. showReportEmpty calls it directly, so that callback expects the view to
     * have been created.
     */
    public CommonRecyclerAdapter<FZTeacherTaskDetail.FZStudentInfo> studentAdapter;
    public CommonRecyclerAdapter<FZTaskReportDetail.WordsBean> errorWordsAdapter;
    /**
     * Made lazily by showUpdateScoreVH and kept for reuse. setSubmitEnabled(true) calls hide on
     * it, so that path expects the picker to have been shown once.
     */
    public FZUpdateScoreVH updateScoreVh;
    /**
     * Sent as share_channels by trackShareResult. The send-report share handler assigns it before
     * starting a share for any listed item.
     */
    public String shareChannels;

    /**
     * These static accessors each return the fragment's mPresenter or mActivity unchanged. The
     * listener and adapter classes call them, and callers cast the presenter to the contract's
     * Presenter before use.
     */
    public static IBasePresenter getPresenterForRemind(FZTaskDetailForClassTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForTask(FZTaskDetailForClassTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity obtainActivityForResult(FZTaskDetailForClassTeacherFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity obtainActivityForComment(FZTaskDetailForClassTeacherFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter getPresenterForStar(FZTaskDetailForClassTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForVote(FZTaskDetailForClassTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity obtainActivityForWeChat(FZTaskDetailForClassTeacherFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity obtainActivityForShare(FZTaskDetailForClassTeacherFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity obtainActivityForError(FZTaskDetailForClassTeacherFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter getPresenterForScore(FZTaskDetailForClassTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForErrorWords(FZTaskDetailForClassTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForStarCheck(FZTaskDetailForClassTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12403, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment framework attaches the returned view; this
        // call does not.
        rootView = inflater.inflate(R.layout.child_class_fragment_task_detail_for_class_teacher, container, false);
        // A second PatchProxy check covers the binding block only. If it takes the call, no field
        // below is bound, yet EventBus registration and the return of rootView still happen.
        if (!PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 12410, new Class[]{View.class}, Void.TYPE).isSupported) {
            remindView = rootView.findViewById(R.id.mTvRemind);
            sendReportLayout = rootView.findViewById(R.id.ll_send_report);
            sendCommentView = rootView.findViewById(R.id.tv_send_comment);
            endTimeView = rootView.findViewById(R.id.tv_end_time);
            finishNumView = rootView.findViewById(R.id.tv_finish_num);
            classAverageView = rootView.findViewById(R.id.tv_class_average);
            errorWordMoreView = rootView.findViewById(R.id.tv_error_word_more);
            errorRecycler = rootView.findViewById(R.id.recycler_error);
            selectClassStartView = rootView.findViewById(R.id.select_class_start);
            studentRecycler = rootView.findViewById(R.id.recycler_student);
            sendReportView = rootView.findViewById(R.id.tv_send_report);
            errorWordsLayout = rootView.findViewById(R.id.layout_error_words);
            finishProgress = rootView.findViewById(R.id.progress_finish);
            averageProgress = rootView.findViewById(R.id.progress_avarage);
            commentView = rootView.findViewById(R.id.mTvComment);
            // Task type 1 shows the error-words section from the start. Any other type hides it
            // until showSubmitSuccess makes it visible.
            errorWordsLayout.setVisibility(mPresenter.getTaskType() == 1 ? View.VISIBLE : View.GONE);
            // Types 5 and 6 hide the send-report button; every other type shows it.
            if(mPresenter.getTaskType() == 6 || mPresenter.getTaskType() == 5){
                sendReportView.setVisibility(View.GONE);
            }else {
                sendReportView.setVisibility(View.VISIBLE);
            }
            // Both adapters are given the lists returned by getStudentInfos and getReportWords, so
            // mPresenter must already be attached here. Later callbacks refresh with
            // notifyDataSetChanged instead of passing new data.
            studentAdapter = new FZTaskDetailForClassTeacherFragment$2(this, mPresenter.getStudentInfos());
            // The layout managers return false from canScrollVertically, so neither list scrolls
            // vertically on its own.
            studentRecycler.setLayoutManager(new FZTaskDetailForClassTeacherFragment$3(this, getContext()));
            studentRecycler.setAdapter(studentAdapter);
            errorWordsAdapter = new FZTaskDetailForClassTeacherFragment$4(this, mPresenter.getReportWords());
            errorRecycler.setLayoutManager(new FZTaskDetailForClassTeacherFragment$5(this, getContext()));
            errorRecycler.setAdapter(errorWordsAdapter);
            // Each listener holds only this fragment and reads presenter state when clicked, not
            // when it is set.
            errorWordMoreView.setOnClickListener(new FZTaskDetailForClassTeacherFragment$6(this));
            selectClassStartView.setOnClickListener(new FZTaskDetailForClassTeacherFragment$7(this));
            sendReportView.setOnClickListener(new FZTaskDetailForClassTeacherFragment$8(this));
            commentView.setOnClickListener(new FZTaskDetailForClassTeacherFragment$9(this));
        }
        // The fragment registers for every created view and unregisters in onDestroyView. EventBus
        // throws if the same subscriber is registered twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once unregistered, refresh events no longer call loadData through onEvent.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(FZEventRefreshTaskDetail event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12408, new Class[]{FZEventRefreshTaskDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any FZEventRefreshTaskDetail triggers a full reload, and the event's fields are not
        // read. With the default thread mode, this runs on the thread that posted the event.
        mPresenter.loadData();
    }

    @Override
    public void showTaskDetail(FZTeacherTaskDetail taskDetail) {
        if (PatchProxy.proxy(new Object[]{taskDetail}, this, changeQuickRedirect, false, 12405, new Class[]{FZTeacherTaskDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // The Date comes from finish_time passed through ClassUtil.toThirteenDigits, while the
        // checks below treat finish_time as seconds by multiplying it by 1000L.
        Date date = new Date(ClassUtil.toThirteenDigits(taskDetail.finish_time));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so i - 1 indexes the seven-entry weeks
        // array: a Sunday gives index 0 and a Saturday gives 6.
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        String[] weeks = {"", "", "", "", "", "", ""};
        // The format has minute precision and uses the default locale and time zone. The weekday
        // entry is passed to CommonHelper beside the formatted text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        CommonHelper.setTextBuilderString(new StringBuilder(dateFormat.format(date)), weeks[i - 1], endTimeView);

        // The layout is shown only when show_send_button is exactly "1"; null or any other value
        // hides it.
        sendReportLayout.setVisibility("1".equals(taskDetail.show_send_button) ? View.VISIBLE : View.GONE);
        // The button is enabled only when is_comment is "0" and the deadline has passed. For
        // example, finish_time 100 means 100000 ms, so it turns on once System.currentTimeMillis()
        // exceeds that.
        if ("0".equals(taskDetail.is_comment) && taskDetail.finish_time * 1000L < System.currentTimeMillis()) {
            sendCommentView.setEnabled(true);
            sendCommentView.setBackground(getActivity().getResources().getDrawable(R.drawable.child_class_bg_4dd250_360dp));
        } else {
            sendCommentView.setEnabled(false);
            sendCommentView.setBackground(getActivity().getResources().getDrawable(R.drawable.child_class_bg_cdcdcd_360dp));
        }

        // For finish_num 12 and num 30, the helper is given "12/" and 30 for the done/total count.
        CommonHelper.setTextBuilderString(new StringBuilder(taskDetail.finish_num + "/"), taskDetail.num, finishNumView);
        // A negative average shows as "--"; a value of 0 or more is passed to appendIntString.
        classAverageView.setText(taskDetail.avg_score < 0 ? "--" : CommonHelper.appendIntString(new StringBuilder(), taskDetail.avg_score, ""));

        // The finish ring's maximum is the class size and its progress is the finished count, for
        // example 12 of 30. Both rings are disabled and unclickable, so they only display.
        finishProgress.setMax(taskDetail.num);
        finishProgress.setProgress(taskDetail.finish_num);
        finishProgress.setEnabled(false);
        finishProgress.setClickable(false);

        // The average ring has a fixed scale of 100, so avg_score is drawn as a share of 100.
        averageProgress.setMax(100);
        averageProgress.setProgress(taskDetail.avg_score);
        averageProgress.setEnabled(false);
        averageProgress.setClickable(false);

        sendCommentView.setVisibility(View.GONE);

        // Once a remind record exists for this task id, the button is disabled and this call sets
        // no listener. Otherwise a click sends onSubmit to the presenter.
        if (ModulePreferenceHelper.getInstance(mActivity).hasRemindRecord(mPresenter.getTaskId())) {
            remindView.setEnabled(false);
        } else {
            remindView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // When PatchProxy handles the click, only tracking runs and onSubmit is
                    // skipped.
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12423, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    ((FZTaskDetailForClassTeacherContract.Presenter) getPresenterForRemind(FZTaskDetailForClassTeacherFragment.this)).onSubmit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        // Only task types 1, 2, 3 and 5 show the comment button, which is enabled after the
        // deadline unless is_comment is "1". Unlike sendCommentView, a null or other value such as
        // "2" still counts as not yet commented.
        if (taskDetail.task_type == 1 || taskDetail.task_type == 2 || taskDetail.task_type == 3 || taskDetail.task_type == 5) {
            commentView.setVisibility(View.VISIBLE);
            if (taskDetail.finish_time * 1000L < System.currentTimeMillis() && !"1".equals(taskDetail.is_comment)) {
                commentView.setEnabled(true);
                commentView.setBackground(getActivity().getResources().getDrawable(R.drawable.child_class_bg_4dd250_360dp));
            } else {
                commentView.setEnabled(false);
                commentView.setBackground(getActivity().getResources().getDrawable(R.drawable.child_class_bg_cdcdcd_360dp));
            }
        } else {
            commentView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置星评
     * @param fragment
     * @param studentInfo
     */
    public static void showSetStarDialog(FZTaskDetailForClassTeacherFragment fragment,
                                          FZTeacherTaskDetail.FZStudentInfo studentInfo) {
        // Called by the student adapter when a star is removed. The first PatchProxy check covers
        // the static call and the second covers the fragment instance; either can stop the dialog
        // from opening.
        if(PatchProxy.proxy(new Object[]{fragment, studentInfo}, null, changeQuickRedirect, true, 12419, new Class[]{FZTaskDetailForClassTeacherFragment.class, FZTeacherTaskDetail.FZStudentInfo.class}, Void.TYPE).isSupported){
            return;
        }
        if(PatchProxy.proxy(new Object[]{studentInfo}, fragment, changeQuickRedirect, false, 12411, new Class[]{FZTeacherTaskDetail.FZStudentInfo.class}, Void.TYPE).isSupported){
            return;
        }
        FZSetClassStarDialog dialog = new FZSetClassStarDialog(fragment.mActivity);
        dialog.show();
        // confirmListener is assigned after show(). Its listener saves the student through
        // saveDraft and dismisses this dialog.
        dialog.confirmListener = new FZTaskDetailForClassTeacherFragment$10(fragment, studentInfo, dialog);
    }

    @Override
    public void showReviewDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12409, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // remindView is disabled after the toast, and nothing in this class enables it again.
        FZToast.showShortToast(mActivity, "");
        remindView.setEnabled(false);
    }

    /**
     * Called by the student adapter when a star is awarded. It works like showSetStarDialog, but
     * the dialog is built with false as its second argument and its confirm calls updateComment.
     */
    public static void showStarDialogWithFlag(FZTaskDetailForClassTeacherFragment fragment, FZTeacherTaskDetail.FZStudentInfo studentInfo) {
        if(PatchProxy.proxy(new Object[]{fragment, studentInfo}, null, changeQuickRedirect, true, 12420, new Class[]{FZTaskDetailForClassTeacherFragment.class, FZTeacherTaskDetail.FZStudentInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if(PatchProxy.proxy(new Object[]{studentInfo}, fragment, changeQuickRedirect, false, 12412, new Class[]{FZTeacherTaskDetail.FZStudentInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        FZSetClassStarDialog dialog = new FZSetClassStarDialog(fragment.mActivity, false);
        dialog.show();
        dialog.confirmListener = new FZTaskDetailForClassTeacherFragment$11(fragment, studentInfo, dialog);
    }

    public void trackHomeworkClick(String clickLocation){
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 12415, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The try swallows any exception from building or sending the event, so a tracking failure
        // does not reach the click handler that called it. getJumpFrom comes from the base
        // fragment.
        try {
            HashMap<String,Object> properties = new HashMap<>();
            properties.put("page_from", getJumpFrom());
            properties.put("homework_status", "");
            properties.put("homework_type", "");
            properties.put("click_location", clickLocation);
            ClassProviderManager.getInstance().mTrackProvider.track("org_class_homework_click", properties);
        }catch (Exception ignore){}
    }

    /**
     * Static, so share callbacks can call it with the fragment. The boolean is boxed as a Byte 1
     * or 0 for PatchProxy, and the event carries shareChannels as it stands when the share ends.
     */
    public static void trackShareResult(FZTaskDetailForClassTeacherFragment fragment, boolean result){
        if (PatchProxy.proxy(new Object[]{fragment, new Byte(result ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12422, new Class[]{FZTaskDetailForClassTeacherFragment.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, fragment, changeQuickRedirect, false, 12416, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String,Object> properties = new HashMap<>();
            properties.put("share_location", "班级活动分享");
            properties.put("share_channels", fragment.shareChannels);
            properties.put("share_is_success", result);
            properties.put("homework_type", "");
            ClassProviderManager.getInstance().mTrackProvider.track("org_class_homework_share", properties);
        }catch (Exception ignore){}
    }


    @Override
    public void showReportEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12406, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the student list is refreshed; the error-words section is left as it is.
        studentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSubmitSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The error-words section is forced visible here whatever the task type, even when
        // onCreateView hid it.
        errorWordsLayout.setVisibility(View.VISIBLE);
        // The "more" button appears only with five or more report words: 4 words hide it and 5
        // show it.
        if (mPresenter.getReportWords().size() < 5) {
            errorWordMoreView.setVisibility(View.GONE);
        } else {
            errorWordMoreView.setVisibility(View.VISIBLE);
        }
        errorWordsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12418, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only true does anything: the picker is hidden and a toast says the difficulty was
        // changed. False leaves the picker open.
        if(enabled){
            updateScoreVh.hide();
            showToast("难度修改成功~");
        }
    }

    /**
     * Shows the difficulty picker at the task's current difficulty; a picked level is saved
     * through the presenter (setSubmitEnabled hides the picker once it is saved).
     */
    public void showUpdateScoreVH() {
        if (updateScoreVh == null) {
            // The picker and its listener are created once. Unlike the separate level listener
            // class, this one calls setPosition without showing progress first.
            updateScoreVh = new FZUpdateScoreVH(new FZUpdateScoreVH.OnClickListener() {
                @Override
                public void onLevelSelected(int level) {
                    ((FZTaskDetailForClassTeacherContract.Presenter) mPresenter).setPosition(level);
                }
            });
        }
        // A score_difficulty of "3" gives level 3. A missing detail, an empty or null value, or
        // text that is not an integer gives 0.
        int level = 0;
        FZTeacherTaskDetail detail = ((FZTaskDetailForClassTeacherContract.Presenter) mPresenter).getTaskDetail();
        if (detail != null && !TextUtils.isEmpty(detail.score_difficulty)) {
            try {
                level = Integer.parseInt(detail.score_difficulty);
            } catch (NumberFormatException e) {
                level = 0;
            }
        }
        // rootView is cast to ViewGroup, so the inflated layout root must be one.
        updateScoreVh.show((ViewGroup) rootView, level);
    }

    /**
     * Shares the task report (the host's menu calls this).
     */
    public void shareTaskReport() {
        // Nothing happens until the presenter has a task detail.
        FZTeacherTaskDetail detail = ((FZTaskDetailForClassTeacherContract.Presenter) mPresenter).getTaskDetail();
        if (detail == null) {
            return;
        }
        ShareEntity entity = new ShareEntity();
        // Uses the task_share_* fields, not the share_* ones the send-report button uses, with the
        // same five items in the same order. Picks go to the task-report share handler.
        entity.coverUrl = detail.task_share_img;
        entity.title = detail.task_share_title;
        entity.text = detail.task_share_desc;
        entity.url = detail.task_share_url;
        ShareDialog dialog = new ShareDialog(mActivity, new FZTaskDetailForClassTeacherFragment$13(this, entity, detail));
        dialog.addItem(ShareDialog.ShareItem.FRIENDS_2);
        dialog.addItem(ShareDialog.ShareItem.WECHAT_2);
        dialog.addItem(ShareDialog.ShareItem.QQ);
        dialog.addItem(ShareDialog.ShareItem.QZONE);
        dialog.addItem(ShareDialog.ShareItem.WEIBO2);
        dialog.show();
    }
}
