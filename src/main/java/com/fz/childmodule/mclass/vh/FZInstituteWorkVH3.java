/*
 * Binds one institute task item to a card shown to either a teacher or a student, and routes taps
 * on it to the matching screen. findView caches the views and registers this holder as the click
 * listener on the show-all text, the card container, the operation label and the publish button.
 * updateView must run before any tap, because onClick reads the work field it stores. Binding
 * styles a task-type tag, then either a teacher review badge or a student exercise status, then
 * the progress ring or an empty-state message. onClick dispatches first on which view was tapped,
 * then on the task type and the role.
 */
package com.fz.childmodule.mclass.vh;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.impl.IInstituteWork;
import com.fz.childmodule.mclass.ui.institute_rank.InstituteAllWorkActivity;
import com.fz.childmodule.mclass.ui.institute_rank.InstituteWorkItemFragment;
import com.fz.childmodule.mclass.ui_clickread.ClickReadWorkDetailActivity;
import com.fz.childmodule.mclass.ui_institution.FZExerciseAnswerActivity;
import com.fz.childmodule.mclass.ui_institution.FZInsTaskDetailActivity;
import com.fz.childmodule.mclass.ui_institution.FZInsTeacherTaskDetailActivity;
import com.fz.childmodule.mclass.ui_institution.FZTaskReportActivity;
import com.fz.childmodule.mclass.ui_picbook.PicbookTaskDetailForStudentActivity;
import com.fz.childmodule.mclass.ui_weex.WeexOpenTaskStuDetailActivity;
import com.fz.childmodule.mclass.ui_weex.WeexOpenTaskStuReportActivity;
import com.fz.childmodule.mclass.util.LaunchMiniProgram;
import com.fz.childmodule.mclass.widget.dialog.PublishWorkDialog;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.FZInstituteUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * T lets callers bind any IInstituteWork implementation; updateView casts the adapter item to T
 * without a check.
 */
public class FZInstituteWorkVH3<T extends IInstituteWork> extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewGroup navigationLayout;
    public TextView showAllText;
    public View tagView;
    public TextView classNameText;
    public ViewGroup workContainer;
    public ViewGroup workInfoLayout;
    public TextView workNameText;
    public TextView endTimeText;

    public ViewGroup normalStatusLayout;
    public CircularSeekBar progressBar;
    public TextView progressText;
    public Button publishButton;

    public ViewGroup exerciseStatusLayout; // 答题状态
    public TextView operaText;
    public TextView rightPrecentValue;
    public TextView taskTypeText;
    public TextView reviewStatusText;
    public ImageView arrowRightImage;
    public TextView rightPrecentLabel;
    public TextView noWorkText;

    /**
     * Last bound item; onClick reads it, so taps act on whatever updateView stored most recently.
     */
    public T work;
    public String classId;
    /**
     * Fixed at construction; it selects the publish button, the review badge or the student status
     * views, the progress totals and every navigation target.
     */
    public boolean teacher;
    /**
     * When true, hides the publish button after every bind, overriding the teacher visibility set
     * in findView.
     */
    public boolean publishHidden;
    public String source;
    /**
     * Adapter position from the last bind, handed to onPositionSelected when a teacher taps the
     * task.
     */
    public int position;
    public Callback callback;

    /**
     * source is passed on to most detail and report screens. callback is null-checked before
     * onPositionSelected and onExerciseOperate, but called directly for event tracking on show-all
     * and publish taps, so those taps need a non-null callback.
     */
    public FZInstituteWorkVH3(boolean teacher, String classId, String source,Callback callback) {
        this.teacher = teacher;
        this.classId = classId;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15963, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        navigationLayout = (ViewGroup) view.findViewById(R.id.mLayoutNavigation);
        showAllText = (TextView) view.findViewById(R.id.mTvShowAll);
        showAllText.setOnClickListener(this);
        tagView = view.findViewById(R.id.mTag);
        workContainer = (ViewGroup) view.findViewById(R.id.mLayoutWorkContainer);
        workContainer.setOnClickListener(this);
        classNameText = (TextView) view.findViewById(R.id.mTvClassName);
        workInfoLayout = (ViewGroup) view.findViewById(R.id.mLayoutWorkInfo);
        workNameText = (TextView) view.findViewById(R.id.mTvWorkName);
        endTimeText = (TextView) view.findViewById(R.id.mTvEndTime);
        normalStatusLayout = (ViewGroup) view.findViewById(R.id.mLayoutNormalStatus);
        exerciseStatusLayout = (ViewGroup) view.findViewById(R.id.mLayoutExerciseStatus);
        progressBar = (CircularSeekBar) view.findViewById(R.id.mCircleProgress);
        final ImageView mImageYes = (ImageView) view.findViewById(R.id.mImageYes);
        progressText = (TextView) view.findViewById(R.id.mTvProgress);

        operaText = (TextView) view.findViewById(R.id.mTvExerciseOpera);
        operaText.setOnClickListener(this);
        rightPrecentValue = (TextView) view.findViewById(R.id.mTvRightPrecentValue);
        noWorkText = (TextView) view.findViewById(R.id.mTvNoWork);
        publishButton = (Button) view.findViewById(R.id.mBtnPublish);
        publishButton.setOnClickListener(this);
        // Only teachers get the publish button made visible here; for students it keeps the
        // visibility the layout declares.
        if (teacher) {
            publishButton.setVisibility(View.VISIBLE);
        }
        // Looks up the tag, review badge, arrow and result label that updateWorkView toggles per
        // role.
        initStatusViews(view);
    }

    private void initStatusViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15967, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        taskTypeText = (TextView) view.findViewById(R.id.mTvTaskType);
        reviewStatusText = (TextView) view.findViewById(R.id.mTvReviewStatus);
        arrowRightImage = (ImageView) view.findViewById(R.id.mImgArrowRight);
        rightPrecentLabel = (TextView) view.findViewById(R.id.mTvRightPrecent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_work3;
    }

    /**
     * onPositionSelected reports the tapped row for teachers. onExerciseOperate hands a student's
     * operation-label tap on an unfinished exercise to the host with the work id. onEventTrack
     * receives analytics event keys.
     */
    public interface Callback {
        void onPositionSelected(int position);

        void onExerciseOperate(View view, String workId);

        void onEventTrack(String key);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A patched click is still tracked before returning, as is every other exit of this
        // method.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15965, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A non-empty scheme overrides everything else: any of the four clickable views opens it
        // in the web view, ignoring role, task type and which view was tapped.
        if (!TextUtils.isEmpty(work.getScheme())) {
            GlobalRouter.getInstance().startWebViewActivity(work.getScheme());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Show-all opens the full work list for this class in the current role, after an
        // event-track call.
        if (v == showAllText) {
            callback.onEventTrack("活动查看全部");
            InstituteAllWorkActivity.createJump(mContext, teacher, classId).start();
        } else if (v == publishButton) {
            callback.onEventTrack("布置活动");
            new PublishWorkDialog(mContext, classId).show();
        } else if (v == workContainer || v == operaText) {
            // Tapping an empty card or its label does nothing beyond analytics tracking.
            if (!work.hasWork()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Teachers report the selected position before navigating; students skip this.
            if (teacher && callback != null) callback.onPositionSelected(position);

            // The task type picks the target screen; types outside 1–6, including 0, match no
            // case, so only the click is tracked.
            switch (work.getTaskType()) {
                case 3:  //点读
                    if (teacher) {
                        FZInsTeacherTaskDetailActivity.createJumpIntentWithEnd(mContext, 3,
                                work.getWorkId(), classId,work.isEnd(), source).start();
                    } else {
                        // Student completion is counted against getMaxNum(false); e.g. 5 of 5
                        // opens the report, while 4 of 5 opens the click-read detail.
                        if (work.getCompletedNum() == work.getMaxNum(false)) { // 全部完成，跳转到报告页
                            FZTaskReportActivity.buildJump(mContext, work.getWorkId(), classId, 3, source).start();
                        } else {
                            ClickReadWorkDetailActivity.createJump(mContext, work.getWorkId(), classId).start();
                        }
                    }
                    break;
                case 2:  //配音活动跳详情
                    // For dubbing, isStudentCompleted(teacher) chooses between report and detail
                    // for both roles alike.
                    if (work.isStudentCompleted(teacher)) {// 全部完成，跳转到报告页
                        FZTaskReportActivity.buildJump(mContext, work.getWorkId(), classId, 2, source).start();
                    } else {
                        FZInsTaskDetailActivity.createJumpIntentWithType(mContext,
                                work.getWorkId(), 2, classId, teacher,false,work.isEnd(), source).start();
                    }
                    break;
                case 6:    //绘本活动
                    if (teacher) {
                        FZInsTaskDetailActivity.createJumpIntentWithType(mContext, work.getWorkId(), 6, classId, teacher,false,work.isEnd(), source).start();
                    } else {
                        if (work.isStudentCompleted(teacher)) { // 学生端绘本活动全部完成，跳转到报告页
                            FZTaskReportActivity.buildJump(mContext, work.getWorkId(), classId, 6, source).start();
                        } else {
                            // The student picture-book screen gets the class through
                            // FZInstituteUtil.withInstituteId on the jump rather than as a
                            // createJump argument.
                            OriginJump jump = PicbookTaskDetailForStudentActivity.createJump(mContext, work.getWorkId());
                            FZInstituteUtil.withInstituteId(jump, classId);
                            jump.start();
                        }
                    }
                    break;
                case 4: // 答题活动跳详情
                    if (teacher) {
                        FZInsTeacherTaskDetailActivity.createJumpIntent(mContext, 4, work.getWorkId(), classId,source).start();
                    } else {
                        if (work.isStudentCompleted(false)) {// 作业已完成，跳转到报告页
                            // This report jump uses the overload without source, unlike the other
                            // report jumps.
                            FZTaskReportActivity.buildJump(mContext, work.getWorkId(), classId, 4).start();
                        } else {
                            // An unfinished exercise tapped on its operation label is delegated to
                            // the host via onExerciseOperate; tapping the card opens the answer
                            // screen directly.
                            if (v == operaText) {
                                if (callback != null) {
                                    callback.onExerciseOperate(v, work.getWorkId());
                                }
                            } else {
                                FZExerciseAnswerActivity.createJump(mContext, classId, work.getWorkId(), source).start();
                            }
                        }
                    }
                    break;
                case 5: // 开放式跳详情
                    if (teacher) {
                        FZInsTeacherTaskDetailActivity.createJumpIntent(mContext, 5, work.getWorkId(), classId, source).start();
                    } else {
                        // Exercise status 3 is the same completed state updateWorkView uses; every
                        // other status opens the detail screen.
                        if (work.getExerciseStatus() == 3) {// 已完成
                            WeexOpenTaskStuReportActivity.createJump(mContext, work.getWorkId()).start();
                        } else { // 去完成
                            WeexOpenTaskStuDetailActivity.createJump(mContext, work.getWorkId()).start();
                        }
                    }
                    break;
                case 1:   //语音自定义
                    if (teacher) {
                        // The teacher and student launches differ in the query key, the target
                        // mini-program and the buildQuery flag; the student flag is true once a
                        // score exists.
                        LaunchMiniProgram.Params params = new LaunchMiniProgram.Params();
                        params.path = "pages/index?appLookWork=" + work.getWorkId() + InstituteWorkItemFragment.buildQuery(classId,false);
                        params.userName = "YOUR_TEACHER_MINI_PROGRAM_ID";
                        params.type = !ChildConstants.IS_RELEASE ? 1 : 0;//0正式版，1开发版
                        LaunchMiniProgram.getInstance().launch(mContext, params);
                    } else {
                        LaunchMiniProgram.Params params = new LaunchMiniProgram.Params();
                        params.path = "pages/index?workId=" + work.getWorkId() + InstituteWorkItemFragment.buildQuery(classId,!TextUtils.isEmpty(work.getScore()));
                        params.userName = "YOUR_STUDENT_MINI_PROGRAM_ID";
                        params.type = !ChildConstants.IS_RELEASE ? 1 : 0;//0正式版，1开发版
                        LaunchMiniProgram.getInstance().launch(mContext, params);
                    }
                    break;
            }
        }
        // Single tracking point for every path that falls through the branches above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 15968, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Unchecked cast to T; the adapter must supply items of the type this holder was created
        // for.
        updateWorkView((T) data, position);
    }

    private void updateWorkView(T t, int position) {
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 15964, new Class[]{IInstituteWork.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        work = t;
        this.position = position;
        // Reset to visible on each bind because an earlier type-0 item may have hidden it in this
        // recycled holder; types outside 0–6 keep the previous item's text, color and background.
        taskTypeText.setVisibility(View.VISIBLE);
        switch (work.getTaskType()) {
            case 0:
                taskTypeText.setVisibility(View.GONE);
                break;
            case 1:
                taskTypeText.setBackgroundResource(R.drawable.child_class_shape_tasktype_custome);
                taskTypeText.setText("语音自定");
                taskTypeText.setTextColor(Color.parseColor("#FFBA20"));
                break;
            case 2:
                taskTypeText.setBackgroundResource(R.drawable.child_class_shape_tasktype_dub);
                taskTypeText.setText("配音活动");
                taskTypeText.setTextColor(Color.parseColor("#71D24D"));
                break;
            case 3:
                taskTypeText.setBackgroundResource(R.drawable.child_class_shape_tasktype_click);
                taskTypeText.setText("点读活动");
                taskTypeText.setTextColor(Color.parseColor("#44BBFF"));
                break;
            case 4:
                taskTypeText.setBackgroundResource(R.drawable.child_class_shape_tasktype_exercise);
                taskTypeText.setText("配套活动");
                taskTypeText.setTextColor(Color.parseColor("#E36BFF"));
                break;
            case 5:
                taskTypeText.setBackgroundResource(R.drawable.child_class_shape_tasktype_open);
                taskTypeText.setText("开放式活动");
                taskTypeText.setTextColor(Color.parseColor("#44BBFF"));
                break;
            case 6:
                taskTypeText.setBackgroundResource(R.drawable.child_class_shape_tasktype_open);
                taskTypeText.setText("绘本活动");
                taskTypeText.setTextColor(Color.parseColor("#FFBA20"));
                break;
        }
        if (teacher) {
            // Made visible again before the switch for the same recycling reason; status 0 hides
            // it, and values above 4 keep the previous label.
            reviewStatusText.setVisibility(View.VISIBLE);
            switch (work.getReviewStatus()) {
                case 0:
                    reviewStatusText.setVisibility(View.GONE);
                    break;
                case 1:
                    reviewStatusText.setText("已查看");
                    reviewStatusText.setBackgroundResource(R.drawable.child_class_shape_task_review);
                    break;
                case 2:
                    reviewStatusText.setText("待查看");
                    reviewStatusText.setBackgroundResource(R.drawable.child_class_shape_task_un_review);
                    break;
                case 3:
                    reviewStatusText.setText("进行中");
                    reviewStatusText.setBackgroundResource(R.drawable.child_class_shape_task_doing);
                    break;
                case 4:
                    reviewStatusText.setText("未发送");
                    reviewStatusText.setBackgroundResource(R.drawable.child_class_shape_task_un_send);
                    break;
            }

        } else {
            // Students never see the arrow or the review badge; the result label and value start
            // hidden, and only exercise status 3 shows them again.
            arrowRightImage.setVisibility(View.GONE);
            reviewStatusText.setVisibility(View.GONE);
            rightPrecentLabel.setVisibility(View.GONE);
            rightPrecentValue.setVisibility(View.GONE);

            // Status 0 shows the normal layout with the progress ring; every other status swaps in
            // the exercise layout instead.
            if (work.getExerciseStatus() == 0) {
                normalStatusLayout.setVisibility(View.VISIBLE);
                exerciseStatusLayout.setVisibility(View.GONE);
            } else {
                normalStatusLayout.setVisibility(View.GONE);
                exerciseStatusLayout.setVisibility(View.VISIBLE);
            }
            switch (work.getExerciseStatus()) {
                case 1: // 未完成
                    operaText.setVisibility(View.VISIBLE);
                    switch (work.getTaskType()) {
                        // Picture-book and dubbing tasks share the same operation label.
                        case 6:
                        case 2:
                            operaText.setText("配音");
                            break;
                        case 3:
                            operaText.setText("点读");
                            break;
                        case 4:
                            operaText.setText("答题");
                            break;
                        case 1:
                            operaText.setText("跟读");
                            break;
                        case 5:
                            operaText.setText("活动");
                            break;
                    }
                    // Unfinished and make-up states differ only in label text and oval background.
                    operaText.setBackgroundResource(R.drawable.fz_bg_oval_c1);
                    rightPrecentValue.setVisibility(View.GONE);
                    break;
                case 2: // 未结束但有没完成的题，补交
                    operaText.setVisibility(View.VISIBLE);
                    operaText.setText("补交");
                    operaText.setBackgroundResource(R.drawable.fz_bg_oval_c11);
                    rightPrecentValue.setVisibility(View.GONE);
                    break;
                case 3:  //答题完成
                    operaText.setVisibility(View.GONE);
                    // Completed: exercises show their accuracy; types 1–3 show the score unless it
                    // is empty or "-1" (e.g. "-1" leaves both views hidden); open tasks show only
                    // a done label without a value.
                    if (work.getTaskType() == 4){
                        rightPrecentLabel.setText("正确率");
                        rightPrecentLabel.setVisibility(View.VISIBLE);
                        rightPrecentValue.setVisibility(View.VISIBLE);
                        rightPrecentValue.setText(work.getExercisePrecent());
                    }else if (work.getTaskType() == 2 || work.getTaskType() == 3
                            || work.getTaskType() == 1){
                        if (!TextUtils.isEmpty(work.getScore()) && !"-1".equals(work.getScore())){
                            rightPrecentLabel.setText("得分");
                            rightPrecentLabel.setVisibility(View.VISIBLE);
                            rightPrecentValue.setVisibility(View.VISIBLE);
                            rightPrecentValue.setText(work.getScore());
                        }
                    }else if (work.getTaskType() == 5){
                        rightPrecentLabel.setText("已完成");
                        rightPrecentLabel.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        // The navigation header, which holds the show-all text, appears only when the item asks
        // for it.
        navigationLayout.setVisibility(work.showNavigation() ? View.VISIBLE : View.GONE);
        classNameText.setText(work.getClassName());
        workNameText.setText(this.work.getWorkName());

        // Applied after role setup so it wins over the teacher visibility set in findView.
        if (publishHidden)
            publishButton.setVisibility(View.GONE);

        if (work.isEnd()) {
            endTimeText.setText(work.getTimeValue());
        } else {
            endTimeText.setText(work.getTimeValue());
        }

        // 没有任务
        if (!this.work.hasWork()) {
            renderEmptyView();
        } else {
            // Restores the views renderEmptyView hides, since this holder may have shown an empty
            // item before.
            tagView.setVisibility(View.VISIBLE);
            classNameText.setVisibility(View.VISIBLE);
            workInfoLayout.setVisibility(View.VISIBLE);
            noWorkText.setVisibility(View.GONE);
            if (teacher) {
                // Teachers see completed over the teacher-side maximum, e.g. "12/30".
                progressText.setText(work.getCompletedNum() + "/" + work.getMaxNum(true));
            } else {
                // A student with a score sees it plus a points suffix, e.g. "85" becomes "85分".
                if (!TextUtils.isEmpty(work.getScore())) {
                    progressText.setText(work.getScore() + "分");
                } else {
                    // Without a score, dubbing and click-read tasks show the student counts; other
                    // types show an unfinished label.
                    if (this.work.getTaskType() == 2 || this.work.getTaskType() == 3) {
                        progressText.setText(work.getCompletedNum() + "/" + work.getMaxNum(false));
                    } else {
                        progressText.setText("未完成");
                    }
                }
            }
            // Colors are set on every bind so a recycled ring always gets the same green.
            progressBar.setCircleProgressColor(Color.parseColor("#3FD47B"));
            progressBar.setPointerColor(Color.parseColor("#3FD47B"));
            // When completed equals the role's maximum, the ring gets progress 0.99 of max 1
            // instead of the counts; otherwise 3 completed of 10 gives progress 3 with max 10.
            if (work.getCompletedNum() == work.getMaxNum(teacher)) {
                progressBar.setProgress(0.99f);
                progressBar.setMax(1f);
            } else {
                progressBar.setProgress(work.getCompletedNum());
                progressBar.setMax(work.getMaxNum(teacher));   //满进度
            }
            // Disabled so the seek bar only displays progress and is not changed by touch.
            progressBar.setEnabled(false);
        }
    }

    private void renderEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15966, new Class[0], Void.TYPE).isSupported)
            return;

        // Hides the card content and tag and shows the no-work message in their place.
        workInfoLayout.setVisibility(View.GONE);
        tagView.setVisibility(View.GONE);
        classNameText.setVisibility(View.GONE);
        noWorkText.setVisibility(View.VISIBLE);
        Drawable drawable;
        // Teachers and students get a different message and illustration.
        if (teacher) {
            noWorkText.setText("您还未布置活动哦");
            drawable = ContextCompat.getDrawable(mContext, R.drawable.jigou_img_taskdefault);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; without bounds the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            noWorkText.setCompoundDrawables(drawable, null, null, null);
        } else {
            noWorkText.setText("哇，太棒啦！\n 你没有待完成活动哦");
            drawable = ContextCompat.getDrawable(mContext, R.drawable.jigou_img_taskdefault02);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            noWorkText.setCompoundDrawables(drawable, null, null, null);
        }
    }

}
