/*
 * Shows one homework summary card for either a teacher or a student, chosen once by the
 * constructor's teacherMode flag. findView caches the child views, and bindWork fills them from an
 * IInstituteWork: a header, a deadline line, then either an empty-state message or a progress text
 * and ring. onClick routes by the clicked view: show-all opens the full work list, publish opens a
 * dialog, and the card opens a detail screen or a mini program depending on the work type, the
 * mode and the completion count. The work stored by bindWork is read again in onClick, so binding
 * must happen before any card tap.
 */
package com.fz.childmodule.mclass.vh;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.impl.IInstituteWork;
import com.fz.childmodule.mclass.ui.c_read_workdetail_s.ClickReadDetailActivity;
import com.fz.childmodule.mclass.ui.institute.InstituteTeacherTaskDetailActivity;
import com.fz.childmodule.mclass.ui.institute_rank.InstituteAllWorkActivity;
import com.fz.childmodule.mclass.ui.institute_rank.InstituteWorkItemFragment;
import com.fz.childmodule.mclass.ui.schoolteacher.FZTaskDetailActivity;
import com.fz.childmodule.mclass.util.LaunchMiniProgram;
import com.fz.childmodule.mclass.widget.dialog.PublishWorkDialog;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.utils.FZUtils;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class FZInstituteWorkVH2<T extends IInstituteWork> extends FZBaseViewHolder implements View.OnClickListener {
    public ViewGroup navigationLayout;
    public TextView showAllText;
    public View tagView;
    public ViewGroup workContainer;
    public TextView classNameText;
    public ImageView workTypeImage;
    public ViewGroup workInfoLayout;
    public TextView workNameText;
    public TextView endTimeText;
    public CircularSeekBar circleProgress;
    public ImageView yesImage;
    public TextView progressText;
    public TextView noWorkText;
    public Button publishButton;

    /**
     * Holds the last bound item; onClick reads it, so a card tap before the first bindWork would
     * dereference null.
     */
    public IInstituteWork work;
    private boolean teacherMode;
    private String entrance;
    /**
     * Set through setPublishHidden and checked only while binding, so it must be set before
     * bindWork to take effect.
     */
    private boolean publishHidden;
    private boolean unfinished;

    @Override
    public void updateView(Object data, int posInListView) {
        bindWork((IInstituteWork) data, posInListView);
    }

    public FZInstituteWorkVH2(boolean teacherMode, String entrance) {
        this.teacherMode = teacherMode;
        this.entrance = entrance;
    }

    @Override
    public void findView(View rootView) {
        navigationLayout = (ViewGroup) rootView.findViewById(R.id.mLayoutNavigation);
        showAllText = (TextView) rootView.findViewById(R.id.mTvShowAll);
        showAllText.setOnClickListener(this);

        tagView = rootView.findViewById(R.id.mTag);

        workContainer = (ViewGroup) rootView.findViewById(R.id.mLayoutWorkContainer);
        workContainer.setOnClickListener(this);

        classNameText = (TextView) rootView.findViewById(R.id.mTvClassName);
        workTypeImage = (ImageView) rootView.findViewById(R.id.mImageWorkType);
        workInfoLayout = (ViewGroup) rootView.findViewById(R.id.mLayoutWorkInfo);
        workNameText = (TextView) rootView.findViewById(R.id.mTvWorkName);
        endTimeText = (TextView) rootView.findViewById(R.id.mTvEndTime);
        circleProgress = (CircularSeekBar) rootView.findViewById(R.id.mCircleProgress);
        yesImage = (ImageView) rootView.findViewById(R.id.mImageYes);
        progressText = (TextView) rootView.findViewById(R.id.mTvProgress);
        noWorkText = (TextView) rootView.findViewById(R.id.mTvNoWork);
        publishButton = (Button) rootView.findViewById(R.id.mBtnPublish);
        publishButton.setOnClickListener(this);

        // Only the teacher branch changes the publish button here, so in student mode it keeps
        // whatever visibility the layout gives it.
        if (teacherMode) {
            publishButton.setVisibility(View.VISIBLE);
        }
    }

    public void bindWork(IInstituteWork data, int posInList) {
        this.work = data;
        // The navigation strip is decided per item, so recycled rows show or hide it from the new
        // item rather than keeping the old state.
        navigationLayout.setVisibility(work.showNavigation() ? View.VISIBLE : View.GONE);

        classNameText.setText(work.getClassName());
        workTypeImage.setBackgroundResource(work.getWorkTypeIcon());
        workNameText.setText(work.getWorkName());

        // Nothing in bindWork makes the button visible again, so once hidden it stays gone for
        // every later item bound to this holder.
        if (publishHidden) {
            publishButton.setVisibility(View.GONE);
        }

        if (data.isEnd()) {
            // getEndTime is in seconds and is multiplied by 1000L into milliseconds before
            // formatting; the long literal keeps the product from overflowing int. Ended work gets
            // the same text plus a closed suffix.
            endTimeText.setText("截止时间：" + FZUtils.formatDateWithPattern(data.getEndTime() * 1000L, "yyyy.MM.dd HH:mm") + "(已截止)");
        } else {
            endTimeText.setText("截止时间：" + FZUtils.formatDateWithPattern(data.getEndTime() * 1000L, "yyyy.MM.dd HH:mm"));
        }

        // With no work, showNoWork replaces the card body and the method stops, leaving the
        // progress text and ring as the previous item set them.
        if (!work.hasWork()) {
            showNoWork();
            return;
        }
        // These views are made visible again because an earlier item bound to this recycled holder
        // may have hidden them through showNoWork.
        tagView.setVisibility(View.VISIBLE);
        classNameText.setVisibility(View.VISIBLE);
        workTypeImage.setVisibility(View.VISIBLE);

        workInfoLayout.setVisibility(View.VISIBLE);
        noWorkText.setVisibility(View.GONE);

        if (teacherMode) {
            progressText.setText(data.getCompletedNum() + "/" + data.getMaxNum(true));
        } else {
            // A student with no score sees a not-finished label unless the work is dubbing or
            // click-read, which instead show a completed/max count such as 3/5; a student with a
            // score such as 90 sees 90 followed by the points suffix.
            if (TextUtils.isEmpty(data.getScore())) {
                if (!work.isDubWork() && !work.isClickReadWork())  {
                    progressText.setText("未完成");
                    unfinished = true;
                } else {
                    progressText.setText(data.getCompletedNum() + "/" + data.getMaxNum(false));
                }
            } else {
                progressText.setText(data.getScore() + "分");
            }
        }

        circleProgress.setCircleProgressColor(Color.parseColor("#3FD47B"));
        circleProgress.setPointerColor(Color.parseColor("#3FD47B"));
        // When the completed count equals the maximum, the ring is set to 0.99 out of 1 so it
        // draws almost full; for 5 of 5 it shows 0.99/1 instead of 5/5, and 0 of 0 also lands here
        // and never gets a max of 0. Otherwise 3 of 5 sets progress 3 and max 5.
        if (data.getCompletedNum() == data.getMaxNum(teacherMode)) {
            circleProgress.setProgress(0.99f);
            circleProgress.setMax(1);
        } else {
            circleProgress.setProgress(data.getCompletedNum());
            circleProgress.setMax(data.getMaxNum(teacherMode));
        }
        // Disabling the ring keeps touches from moving the pointer, so it acts only as a display.
        circleProgress.setEnabled(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_work2;
    }

    @Override
    public void onClick(View v) {
        if (v == showAllText) {
            InstituteAllWorkActivity.createJump(mContext, teacherMode, entrance).jump();
        } else if (v == publishButton) {
            new PublishWorkDialog(mContext, entrance).show();
        } else if (v == workContainer) {
            // An empty-state card ignores taps, matching what showNoWork displays.
            if (!work.hasWork()) {
                return;
            }

            // Type 3 work sends teachers to the institute task detail. Students who have completed
            // every item, for example 5 of 5 counted with getMaxNum(false), go to the task detail
            // with its final flag true; otherwise they go back to click-reading.
            if (work.getWorkType() == 3) {
                if (teacherMode) {
                    InstituteTeacherTaskDetailActivity.start(mContext, work.getWorkId(),
                            work.getClassId(), entrance, null, null).jump();
                } else {
                    if (work.getCompletedNum() == work.getMaxNum(false)) {
                        // 完成作业，跳转反馈
                        FZTaskDetailActivity.createJump(mContext, teacherMode, work.getWorkId(),
                                work.getClassId(), entrance, null, null, true).jump();
                    } else {
                        // 继续点读
                        ClickReadDetailActivity.createJump(mContext, work.getWorkId(), entrance).jump();
                    }
                }
            } else if (work.isDubWork()) {
                // Dubbing work uses the same detail screen for both modes, with the final flag
                // false, unlike the completed type 3 case.
                FZTaskDetailActivity.createJump(mContext, teacherMode, work.getWorkId(), work.getClassId(), entrance,
                        null, null, false).jump();
            } else {
                // Every other work type opens a mini program. The teacher path starts with
                // appLookWork and the id, while the student path starts with workId and the id and
                // passes whether a score exists, so buildPathParams can tell scored work apart.
                // Both use type 0 in release builds and 1 otherwise.
                if (teacherMode) {
                    LaunchMiniProgram.Params params = new LaunchMiniProgram.Params();
                    params.path = "pages/index?appLookWork=" + work.getWorkId() +
                            InstituteWorkItemFragment.buildPathParams(entrance, false);
                    params.userName = "YOUR_TEACHER_MINI_PROGRAM_ID";
                    params.type = ChildConstants.IS_RELEASE ? 0 : 1;
                    LaunchMiniProgram.getInstance().launch(mContext, params);
                } else {
                    LaunchMiniProgram.Params params = new LaunchMiniProgram.Params();
                    params.path = "pages/index?workId=" + work.getWorkId() +
                            InstituteWorkItemFragment.buildPathParams(entrance, !TextUtils.isEmpty(work.getScore()));
                    params.userName = "YOUR_STUDENT_MINI_PROGRAM_ID";
                    params.type = ChildConstants.IS_RELEASE ? 0 : 1;
                    LaunchMiniProgram.getInstance().launch(mContext, params);
                }
            }
        }
    }

    public void setPublishHidden(boolean hidden) {
        publishHidden = hidden;
    }

    /**
     * Hides the card body and shows a mode-specific message with a left drawable.
     * setCompoundDrawables uses explicit bounds, so each drawable is sized to its minimum width
     * and height first; without that it would draw with empty bounds.
     */
    private void showNoWork() {
        workInfoLayout.setVisibility(View.GONE);
        tagView.setVisibility(View.GONE);
        classNameText.setVisibility(View.GONE);
        workTypeImage.setVisibility(View.GONE);
        noWorkText.setVisibility(View.VISIBLE);
        if (teacherMode) {
            noWorkText.setText("您还未布置作业哦");
            Drawable noWorkDrawableLeft = ContextCompat.getDrawable(mContext, R.drawable.jigou_img_taskdefault);
            noWorkDrawableLeft.setBounds(0, 0, noWorkDrawableLeft.getMinimumWidth(),
                    noWorkDrawableLeft.getMinimumHeight());
            noWorkText.setCompoundDrawables(noWorkDrawableLeft, null, null, null);
        } else {
            noWorkText.setText("哇，太棒啦！\n 你没有待完成作业哦");
            Drawable noWorkDrawableLeft = ContextCompat.getDrawable(mContext, R.drawable.jigou_img_taskdefault02);
            noWorkDrawableLeft.setBounds(0, 0, noWorkDrawableLeft.getMinimumWidth(),
                    noWorkDrawableLeft.getMinimumHeight());
            noWorkText.setCompoundDrawables(noWorkDrawableLeft, null, null, null);
        }
    }
}
