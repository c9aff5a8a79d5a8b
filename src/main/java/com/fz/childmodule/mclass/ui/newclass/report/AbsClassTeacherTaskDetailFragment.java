/*
 * Builds the teacher-side task detail screen that subclasses share. onCreateView inflates the
 * layout, and initViews looks up its views, keeping the error-word list, the star button and the
 * comment button in public fields. The click handlers read shared state: the words list,
 * teacherTaskDetail and studentListAdapter. That state has to be filled before the user taps. The
 * presenter supplies the task id, status and type, and its loadData runs again when the comment
 * screen returns RESULT_OK. Taps on an error word and on the comment button are sent as
 * org_class_homework_click analytics events through trackClick.
 */
package com.fz.childmodule.mclass.ui.newclass.report;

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
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZErrorWordsAdapter;
import com.fz.childmodule.mclass.ui_institution.FZInsTeacherCommentActivity;
import com.fz.childmodule.mclass.ui_institution.adapter.FZInsTaskStudentListAdapter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IThridConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base screen for a teacher's view of one class task: error words, star selection and the
 * one-click comment entry. Subclasses supply the presenter that answers getTaskId, isEnd,
 * getTaskType and loadData.
 */
public abstract class AbsClassTeacherTaskDetailFragment extends FZBaseFragment<FZClassTeacherTaskDetailContract.IPresenter> implements FZClassTeacherTaskDetailContract.IView {

    /**
     * Robust hot-patch slot. Each method first asks PatchProxy whether an installed patch handles
     * the call and, if so, returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built in initViews with the presenter's task id. It receives the full words list when the
     * more button is tapped.
     */
    public FZErrorWordsAdapter errorWordsAdapter;
    public FZInsTaskStudentListAdapter studentListAdapter;

    public TextView errorWordMore;
    public RecyclerView errorWordRecycler;
    public TextView selectClassStart;
    public TextView sendComment;

    /**
     * Current task detail. The star and comment click handlers dereference it, so it must be set
     * before those buttons can be tapped.
     */
    public FZTeacherTaskDetail teacherTaskDetail;
    /**
     * Full error-word list handed to errorWordsAdapter by the more button. It starts empty, so a
     * tap before it is filled passes an empty list.
     */
    public List<FZTaskReportDetail.WordsBean> words = new ArrayList<>();

    /**
     * Static entry that lets the anonymous listeners below call the private trackClick on the
     * given fragment.
     */
    public static void trackHomeworkClick(AbsClassTeacherTaskDetailFragment cls, String where) {
        if (PatchProxy.proxy(new Object[]{cls, where}, null, changeQuickRedirect, true, 11814, new Class[]{AbsClassTeacherTaskDetailFragment.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        cls.trackClick(where);
    }

    /**
     * Sends one event with page_from, homework_status (an ended or in-progress label chosen by
     * isEnd), homework_type and click_location. Only task types 1 and 3 get a homework_type label,
     * so type 2, for example, sends the event without that key. Any exception while building or
     * sending is caught and dropped, so a tracking failure does not end the click handling.
     */
    private void trackClick(String where) {
        //org_class_homework_click
        if (PatchProxy.proxy(new Object[]{where}, this, changeQuickRedirect, false, 11811, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page_from", getJumpFrom());
            if (mPresenter.isEnd()) {
                params.put("homework_status", "已截止");
            } else {
                params.put("homework_status", "进行中");
            }
            if (mPresenter.getTaskType() == 1) {
                params.put("homework_type", "配音活动");
            } else if (mPresenter.getTaskType() == 3) {
                params.put("homework_type", "习题活动");
            }
            params.put("click_location", where);
            ClassProviderManager.getInstance().mTrackProvider.track("org_class_homework_click", params);
        } catch (Exception e) {

        }
    }


    /**
     * A patch result, if any, replaces the whole view. Otherwise the layout is inflated with
     * attachToRoot false, because the fragment framework adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11798, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxy.isSupported) {
            return (View) patchProxy.result;
        }

        View view = inflater.inflate(R.layout.child_class_view_institute_task_detail_teacher, container, false);
        // Creates a WeChat API object for the host activity with the app key before the views are
        // wired.
        WXAPIFactory.createWXAPI(mActivity, IThridConstants.WECHAT_APP_KEY);
        initViews(view);
        return view;
    }

    /**
     * Looks up every view of the layout. Only the error-word list, its more button, the star
     * button and the comment button are kept in fields, and only those get listeners. mPresenter
     * must already be attached, because the adapter is built with its task id.
     */
    public void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11807, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        //词
        LinearLayout wordLayout = view.findViewById(R.id.mLayoutWord);
        RecyclerView wordRecycler = view.findViewById(R.id.mRVWord);
        TextView wordMore = view.findViewById(R.id.mTvWordMore);

        //句
        LinearLayout sentenceLayout = view.findViewById(R.id.mLayoutSentence);
        RecyclerView sentenceRecycler = view.findViewById(R.id.mRVSentence);
        TextView sentenceMore = view.findViewById(R.id.mTvSentenceMore);

        TextView taskInfo = view.findViewById(R.id.tv_task_info);
        TextView studyMinuteTitle = view.findViewById(R.id.tv_study_mintue_title);
        TextView studySecondTitle = view.findViewById(R.id.tv_study_second_title);
        TextView studyMinute = view.findViewById(R.id.tv_study_mintue);
        TextView studySecond = view.findViewById(R.id.tv_study_second);
        TextView endTime = view.findViewById(R.id.tv_end_time);
        TextView studentFinished = view.findViewById(R.id.tv_students_finished);
        TextView studentSum = view.findViewById(R.id.tv_students_sum);
        TextView resultAverageTv = view.findViewById(R.id.tv_score_average);
        errorWordMore = view.findViewById(R.id.tv_error_word_more);
        errorWordRecycler = view.findViewById(R.id.recycler_error);
        selectClassStart = view.findViewById(R.id.select_class_start);
        TextView remaindView = view.findViewById(R.id.mTvRemind);
        RecyclerView studentListRecycler = view.findViewById(R.id.recycler_student);
        LinearLayout sendReportLayout = view.findViewById(R.id.ll_send_report);
        TextView sendReportTv = view.findViewById(R.id.tv_send_report);
        sendComment = view.findViewById(R.id.tv_send_comment);
        LinearLayout layoutErrorWords = view.findViewById(R.id.layout_error_words);

        // Each tap on an error word is reported with its own click_location through the static
        // tracking entry.
        errorWordsAdapter = new FZErrorWordsAdapter(mPresenter.getTaskId(), mActivity, new FZErrorWordsAdapter.Callback() {
            @Override
            public void onWordClicked() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11830, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                AbsClassTeacherTaskDetailFragment.trackHomeworkClick(AbsClassTeacherTaskDetailFragment.this, "错词详情");
            }
        });
        // This layout manager never scrolls vertically, so vertical drags on the error-word list
        // are left to the enclosing views.
        errorWordRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        errorWordRecycler.setAdapter(errorWordsAdapter);
        errorWordMore.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11831, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Hides the more button before swapping in the complete list, so the expansion can
                // be triggered only once from this button.
                errorWordMore.setVisibility(View.GONE);
                errorWordsAdapter.setWords(words);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        selectClassStart.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11832, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // "0" lets the teacher pick class stars in the student list. "1" means stars were
                // already chosen, and only a toast is shown. Any other value does nothing, and a
                // null value throws.
                if (teacherTaskDetail.is_set_star.equals("0")) {
                    studentListAdapter.showSetStar();
                } else if (teacherTaskDetail.is_set_star.equals("1")) {
                    FZToast.showShortToast(getContext(), "该班级已经评选过班级之星了");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11819, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Tracks the tap, then opens the comment screen for this task id with request code
                // 13, delivered through ActivityOnResult on the holding activity.
                AbsClassTeacherTaskDetailFragment.trackHomeworkClick(AbsClassTeacherTaskDetailFragment.this, "一键写评语");
                FZInsTeacherCommentActivity.makeJump(mActivity, teacherTaskDetail.id + "", false).startForResult(getHoldingActivity(), 13, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 11820, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        AbsClassTeacherTaskDetailFragment.fetchActivity(AbsClassTeacherTaskDetailFragment.this);
                        // The task is reloaded only on RESULT_OK, so a cancelled or failed comment
                        // screen leaves the page as it was.
                        if (resultCode == Activity.RESULT_OK) {
                            mPresenter.loadData();
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Static accessor for the fragment's host activity, called from the result callback.
     */
    public static Activity fetchActivity(AbsClassTeacherTaskDetailFragment it) {
        return it.mActivity;
    }
}
