/*
 * Binds one entry of a study report's task list, showing its cover, formatted time, lesson name
 * and an optional score, and opens a click-read screen when the row or its resubmit label is
 * tapped. updateView hands in the whole report and the entry index; both are stored, and onClick
 * reads the same entry back, so a tap is only valid after a bind. The material passed at
 * construction supplies the book for the launched screen, and taskSource and sourceType are passed
 * through unchanged.
 */
package com.fz.childmodule.mclass.vh;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_clickread.ClickReadWorkActivity;
import com.fz.childmodule.mclass.ui_clickread.ClickReadWorkPreviewActivity;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;

public class ClickReadReportWorkItemVH extends FZBaseViewHolder implements View.OnClickListener {
    public RoundImageView coverImage;
    public TextView nameView;
    public TextView scoreView;
    public TextView scoreUnitView;
    public TextView durationView;
    public TextView resubmitView;

    /**
     * Report and index from the latest bind; onClick looks up task_lists by this pair, so the
     * index must stay inside the list.
     */
    public InsStudyReport studyReport;
    public FZMaterialJsonData material;
    public int position;
    public String sourceType;
    public String taskSource;

    // isStudent and itemWidth are accepted but not used
    public ClickReadReportWorkItemVH(FZMaterialJsonData material, String sourceType, String taskSource, boolean isStudent, int itemWidth) {
        this.material = material;
        this.sourceType = sourceType;
        this.taskSource = taskSource;
    }

    @Override
    public void findView(View rootView) {
        coverImage = (RoundImageView) rootView.findViewById(R.id.mImgCover);
        // Cover corners use an 8 dp radius, converted to pixels for the current context.
        coverImage.setRadius(FZUtils.dpToPx(mContext, 8));
        durationView = (TextView) rootView.findViewById(R.id.mTvDuration);
        nameView = (TextView) rootView.findViewById(R.id.mTvName);
        scoreView = (TextView) rootView.findViewById(R.id.mTvScore);
        scoreUnitView = (TextView) rootView.findViewById(R.id.mTvScoreUnit);
        resubmitView = (TextView) rootView.findViewById(R.id.mTvReSumbit);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_clickread_report_work_item;
    }

    public void bindTaskList(final InsStudyReport studyReport, int position) {
        this.studyReport = studyReport;
        this.position = position;

        InsStudyReport.TaskListsBean taskListsBean = studyReport.task_lists.get(position);
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, taskListsBean.mPic);
        durationView.setText(taskListsBean.getFormatUseTime());
        nameView.setText(taskListsBean.mLessonName);

        // An empty or null score hides both the number and its unit, so no bare unit label
        // remains; a present score shows both.
        if (TextUtils.isEmpty(taskListsBean.getScore())) {
            scoreView.setVisibility(View.GONE);
            scoreUnitView.setVisibility(View.GONE);
        } else {
            scoreView.setVisibility(View.VISIBLE);
            scoreUnitView.setVisibility(View.VISIBLE);
            scoreView.setText(taskListsBean.getScore());
        }

        // Both the resubmit label and the whole row use this holder as listener, so either tap
        // leads to the same screen.
        resubmitView.setOnClickListener(this);
        mItemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == resubmitView || v == mItemView) {
            Intent intent;
            ArrayList<FZStudentTaskDetail.PageId> pageIds = new ArrayList<>();
            // Without a page_id list the preview screen opens using only getPageIds; with one, the
            // work screen also receives a PageId copy of each entry.
            if (Utils.isListEmpty(studyReport.task_lists.get(position).page_id)) {
                intent = ClickReadWorkPreviewActivity.createIntent(mContext, material.book,
                        studyReport.book_info, studyReport.task_lists.get(position)
                                .catalogue_id, studyReport.task_lists.get(position).getPageIds(),
                        taskSource, sourceType, true);
            } else {
                // Each source entry becomes a new FZStudentTaskDetail.PageId with its page_id and
                // track_id copied over, in the same order as the source list.
                for (int i = 0; i < studyReport.task_lists.get(position).page_id.size(); i++) {
                    FZStudentTaskDetail.PageId pageId = new FZStudentTaskDetail.PageId();
                    pageId.page_id = studyReport.task_lists.get(position).page_id.get(i).page_id;
                    pageId.track_id = studyReport.task_lists.get(position).page_id.get(i).track_id;
                    pageIds.add(pageId);
                }
                intent = ClickReadWorkActivity.newIntent(mContext, material.book,
                        studyReport.book_info, studyReport.task_lists.get(position)
                                .catalogue_id, studyReport.task_lists.get(position).getPageIds(),
                        pageIds, taskSource, sourceType, true);
            }
            // The holder's context starts either intent directly; no request code or result is
            // used.
            mContext.startActivity(intent);
        }
    }

    @Override
    public void updateView(Object o, int position) {
        bindTaskList((InsStudyReport) o, position);
    }
}
