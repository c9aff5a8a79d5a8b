/*
 * Renders one row of a student's task list and opens that task's course when the row or its action
 * button is tapped. The adapter passes institute, class task and grading settings once through the
 * constructor. findView caches the child views, and updateView hands each TaskDetail to setData.
 * setData stores the item, fills the divider, VIP tag, name, cover, score, completion label and
 * action button, then attaches click listeners. The listeners reach openCourseDetail through the
 * static openCourseDetailOf, which packs the stored item and constructor values into an
 * InstituteCourseExtra for the dubbing provider.
 */
package com.fz.childmodule.mclass.vh;

import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.dubbing.service.InstituteCourseExtra;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail.TaskDetail;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Every row built by one adapter shares the same constructor values, so each task opens with the
 * same institute, class task and grading settings; only taskDetail changes per bind.
 */
public class InsTaskDetailItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String insId;
    public String classTaskId;
    public View viewLine;
    public ImageView coverImage;
    public TextView tagView;
    public TextView nameView;
    public TextView completedView;
    public TextView scoreView;
    public TextView doView;

    /**
     * Set on each bind and read later by openCourseDetail, so a click always uses the item bound
     * most recently.
     */
    public TaskDetail taskDetail;
    public boolean isFreeGrade;
    public int typeThres;
    public int correctionNum;

    public InsTaskDetailItemVH(String insId, String classTaskId,boolean isFreeGrade,int typeThres,int correctionNum) {
        this.insId = insId;
        this.classTaskId = classTaskId;
        this.isFreeGrade = isFreeGrade;
        this.typeThres = typeThres;
        this.correctionNum = correctionNum;
    }

    @Override
    public void findView(View itmView) {
        // Each method first asks PatchProxy whether a redirect for its method id is supported; if
        // it is, the redirect's result stands in for the body, which is then skipped.
        if (PatchProxy.proxy(new Object[]{itmView}, this, changeQuickRedirect, false, 16086, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{itmView}, this, changeQuickRedirect, false, 16090, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Views are looked up once per holder, and setData dereferences all of them, so findView
        // has to run before the first updateView.
        viewLine = itmView.findViewById(R.id.view_line);
        coverImage = (ImageView) itmView.findViewById(R.id.img_cover);
        tagView = (TextView) itmView.findViewById(R.id.tv_tag);
        nameView = (TextView) itmView.findViewById(R.id.tv_name);
        completedView = (TextView) itmView.findViewById(R.id.tv_completed);
        scoreView = (TextView) itmView.findViewById(R.id.tv_score);
        doView = (TextView) itmView.findViewById(R.id.tv_do);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_taskdetail_item;
    }

    @Override
    public void updateView(Object itemData, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 16091, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setData((TaskDetail) itemData, position);
    }

    private void setData(final TaskDetail taskDetail, int position) {
        if (PatchProxy.proxy(new Object[]{taskDetail, new Integer(position)}, this, changeQuickRedirect, false, 16087, new Class[]{TaskDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.taskDetail = taskDetail;
        // The first row hides its divider and every other row shows one, so no line appears above
        // the list's first item.
        if (position == 0) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        tagView.setVisibility(taskDetail.isVip() ? View.VISIBLE : View.GONE);
        nameView.setText(taskDetail.course_name);
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, taskDetail.img);
        // Only a non-negative score is shown; setScoreSpan turns the view back on, because a
        // recycled row may have hidden it for an earlier item.
        if (taskDetail.score >= 0) {
            setScoreSpan(taskDetail.score, scoreView);
        } else {
            scoreView.setVisibility(View.GONE);
        }

        // task_status is compared as a string, so a null status throws here. Statuses other than
        // "0", "1" and "3" leave the completion label and button as a recycled row last set them.
        if (taskDetail.task_status.equals("1")) {
            // For status "1", a show_id of 0 gets the "未完成" label and a gray-bordered "补交活动"
            // button; any other show_id shows the completion time and hides the button.
            if (taskDetail.show_id == 0) {
                completedView.setText("未完成");
                completedView.setTextColor(Color.parseColor("#D95555"));
                doView.setVisibility(View.VISIBLE);
                doView.setText("补交活动");
                doView.setTextColor(ContextCompat.getColor(mContext, R.color.c4));
                doView.setBackgroundResource(R.drawable.child_class_bg_stroke_gray_2dp);
            } else {
                completedView.setText(taskDetail.getCompleteTime());
                completedView.setTextColor(Color.parseColor("#828282"));
                doView.setVisibility(View.GONE);
            }
        } else if (taskDetail.task_status.equals("0")
                || taskDetail.task_status.equals("3")) {
            // For status "0" or "3", both branches keep a green-bordered button: "去配音" when
            // show_id is 0, otherwise "重新提交" next to the completion time.
            if (taskDetail.show_id == 0) {
                completedView.setText("未完成");
                completedView.setTextColor(Color.parseColor("#D95555"));
                doView.setVisibility(View.VISIBLE);
                doView.setText("去配音");
                doView.setTextColor(Color.parseColor("#09BA88"));
                doView.setBackgroundResource(R.drawable.child_class_bg_stroke_green_2dp);
            } else {
                completedView.setText(taskDetail.getCompleteTime());
                completedView.setTextColor(Color.parseColor("#828282"));
                doView.setVisibility(View.VISIBLE);
                doView.setText("重新提交");
                doView.setTextColor(Color.parseColor("#09BA88"));
                doView.setBackgroundResource(R.drawable.child_class_bg_stroke_green_2dp);
            }
        }
        // Listeners are replaced on every bind, and both route through openCourseDetailOf, which
        // reads the taskDetail field stored above.
        doView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openCourseDetailOf(InsTaskDetailItemVH.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only the whole-row click catches NumberFormatException, which is printed and
                // swallowed; the button click lets it propagate.
                try {
                    openCourseDetailOf(InsTaskDetailItemVH.this);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Formats the score with a string resource and sizes it with two spans: every character except
     * the last gets dimension f1, and the last gets f4.
     */
    private void setScoreSpan(int score, TextView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(score), view}, this, changeQuickRedirect, false, 16089, new Class[]{Integer.TYPE, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        // setData only calls this with score >= 0, so in this file only the else branch runs.
        if (score < 0) {
            view.setText(mContext.getString(R.string.child_class_string_score, "— —"), TextView.BufferType.SPANNABLE);
            Spannable textSpan = (Spannable) view.getText();
            textSpan.setSpan(
                    new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f4))
                    , 0, textSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            view.setText(mContext.getString(R.string.child_class_score, score), TextView.BufferType.SPANNABLE);
            Spannable textSpan = (Spannable) view.getText();
            // For example, if the formatted text were 3 characters long, characters 0–1 get f1 and
            // character 2 gets f4; text of length 0 would give a negative span bound.
            textSpan.setSpan(
                    new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f1))
                    , 0, textSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpan.setSpan(
                    new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f4))
                    , textSpan.length() - 1, textSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Static entry point that simply forwards to the holder's own openCourseDetail, letting the
     * anonymous listeners go through one method.
     */
    public static void openCourseDetailOf(InsTaskDetailItemVH vh) {
        if (PatchProxy.proxy(new Object[]{vh}, null, changeQuickRedirect, true, 16092, new Class[]{InsTaskDetailItemVH.class}, Void.TYPE).isSupported) {
            return;
        }
        vh.openCourseDetail();
    }

    public void openCourseDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logs typeThres before opening the course, under the holder's TAG.
        FZLogger.debug(TAG,"做活动打分难度:" + typeThres);
        InstituteCourseExtra instituteCourseExtra = new InstituteCourseExtra();
        // taskDetail must already be bound; a click before setData would throw here.
        instituteCourseExtra.courseId = taskDetail.course_id;
        // Only an is_freebook value of exactly 1 counts as a free book; any other value maps to
        // false.
        instituteCourseExtra.isFreeBook = taskDetail.is_freebook == 1;
        instituteCourseExtra.classTaskId = classTaskId;
        instituteCourseExtra.courseIndex = taskDetail.course_index;
        instituteCourseExtra.insId = insId;
        instituteCourseExtra.isFreeGrade = isFreeGrade;
        instituteCourseExtra.typeThres = typeThres;
        instituteCourseExtra.mCorrectionNum = correctionNum;
        instituteCourseExtra.mCourseJumpFrom = "task_course_detail";

        // The fixed label "活动列表" and mCourseJumpFrom tell the dubbing provider which screen the
        // course was opened from.
        ClassProviderManager.getInstance().mDubProvider.openCourseInsClass(mContext, instituteCourseExtra,"活动列表");
    }


}
