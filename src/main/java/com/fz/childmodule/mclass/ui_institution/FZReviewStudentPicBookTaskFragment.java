/*
 * Customises the student-task review page for picture-book tasks. It hides the unmastered-word
 * panel, mLayout3 and mLayoutSen, and lists the task items in a non-scrolling list built from
 * picture-book review holders. When showTaskDetail receives the presenter's data, it fills that
 * list, decides whether the open-VIP banner shows and sets the unread-comment badge. Tapping an
 * item opens either a dubbing screen or an existing show through the picture-book provider,
 * depending on whether the item already has a show id.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.vh.FZInstituteReviewDubTaskItemVH;
import com.fz.childmodule.mclass.vh.FZInstituteReviewPicBookTaskItemVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZReviewStudentPicBookTaskFragment extends FZReviewStudentTaskFragment {

    /**
     * mLayout3 and mLayoutSen are bound by id and used in this class only to be hidden in
     * initViews.
     */
    @BindView(R2.id.mLayout3)
    public LinearLayout mLayout3;
    @BindView(R2.id.mLayoutSen)
    public LinearLayout mLayoutSen;

    @Override
    public void setPlayEnabled(boolean enabled) {
        // The base call runs first, then the unmastered-word panel is hidden again, so this page
        // keeps it hidden whatever the base method set.
        super.setPlayEnabled(enabled);
        mLinearUnmasterWords.setVisibility(View.GONE);
    }

    @Override
    public void setRecordEnabled(boolean enabled) {
        // Same order as setPlayEnabled: the panel is hidden after the base call so it cannot stay
        // visible.
        super.setRecordEnabled(enabled);
        mLinearUnmasterWords.setVisibility(View.GONE);
    }

    @Override
    public void initTaskRecycler() {
        taskAdapter = new CommonRecyclerAdapter<FZStudentTaskDetail.TaskDetail>() {

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                // Each holder gets the presenter's review title; tapping a task asks the presenter
                // to refresh the review, and opening a show records a click with an empty label.
                return new FZInstituteReviewPicBookTaskItemVH(mPresenter.getReviewTitle(), new FZInstituteReviewDubTaskItemVH.Callback() {
                    @Override
                    public void onTaskClick() {
                        mPresenter.refreshReview();
                    }

                    @Override
                    public void onOpenShow() {
                        trackClick("");
                    }
                });
            }
        };
        // canScrollVertically returns false, so this RecyclerView never scrolls vertically by
        // itself.
        mTaskRecycler.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mTaskRecycler.setAdapter(taskAdapter);
    }

    @Override
    public void showTaskDetail(FZStudentTaskDetail taskDetail) {
        // The banner is considered only when the reviewed student is the logged-in user, and then
        // only while the task is not yet submitted; for any other student it is always hidden.
        if (mPresenter.getStudentId().equals(ClassProviderManager.getInstance().getUser().getStringUid())) {
            layoutOpenVip.setVisibility(mPresenter.isSubmitted() ? View.GONE : View.VISIBLE);
        } else {
            layoutOpenVip.setVisibility(View.GONE);
        }
        // taskAdapter is set only in initTaskRecycler, so data that arrives before the list exists
        // is not shown.
        if (taskAdapter != null) {
            taskAdapter.setDatas(taskDetail.list);
            taskAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Any exception here, for example a position past the end of the list, is
                    // printed and the tap does nothing.
                    try {
                        FZStudentTaskDetail.TaskDetail item = taskDetail.list.get(position);
                        // A show_id of 0 means no show exists yet, so the dubbing screen opens for
                        // the item's illustration_id; otherwise the existing show opens by its id,
                        // e.g. 1024 is passed as "1024".
                        if (item.show_id == 0) {
                            ClassProviderManager.getInstance().mPicBookProvider.startDub(mActivity, item.illustration_id, null, mPresenter.getReviewTitle(), "学生绘本活动详情");
                        } else {// 根据舞台show id 查看作业
                            ClassProviderManager.getInstance().mPicBookProvider.startWeexEntry(mActivity, item.show_id + "", "学生绘本活动详情");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // comment_num is a string: null, empty or "0" hides the badge, and any other value such as
        // "3" is shown as it is.
        if (TextUtils.isEmpty(taskDetail.comment_num) || "0".equals(taskDetail.comment_num)) {
            tvUnReadCount.setVisibility(View.GONE);
        } else {
            tvUnReadCount.setVisibility(View.VISIBLE);
            tvUnReadCount.setText(taskDetail.comment_num);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // These views are hidden after the base initViews has bound them; calling setVisibility
        // earlier would use null fields.
        mLinearUnmasterWords.setVisibility(View.GONE);
        mLayout3.setVisibility(View.GONE);
        mLayoutSen.setVisibility(View.GONE);
    }
}
