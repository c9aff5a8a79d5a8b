/*
 * Handles the result of the student task-detail request. On success it points the presenter's
 * taskDetail and studentTaskDetail at the returned detail, refills taskDetailList and shows the
 * detail on the view. It then picks one of two completion-status strings, writes it to the shared
 * pageParams under "page_status" and to ClassSPUtil under "task_detail_complete_status", and sends
 * the "my_homework_browse" tracking event with pageParams. On failure the view shows the error
 * message as a placeholder.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZTaskDetailStudentPresenter$2 extends FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter whose fields this callback writes and whose view it drives; set once in the
     * constructor.
     */
    public final FZTaskDetailStudentPresenter presenter;

    public FZTaskDetailStudentPresenter$2(FZTaskDetailStudentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse<FZStudentTaskDetail> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12849, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both presenter fields end up referring to the same detail object; getScoreDifficulty
        // reads taskDetail, getStudentTaskDetail returns studentTaskDetail.
        this.presenter.taskDetail = this.presenter.studentTaskDetail = response.data;
        // The list is cleared before refilling so it mirrors only the latest response; a null list
        // in the response leaves it empty.
        this.presenter.taskDetailList.clear();
        if (response.data.list != null) {
            this.presenter.taskDetailList.addAll(response.data.list);
        }
        this.presenter.view.showTaskDetail(response.data, response.data.isTaskFreeGrade());
        // For task_type "2" the status comes straight from the server's is_complete flag; "1"
        // selects the first status string and also asks the view to reload.
        if (response.data.task_type.equals("2")) {
            if (response.data.is_complete.equals("1")) {
                this.presenter.pageParams.put("page_status", "\u6ca1\u6709\u672a\u5b8c\u6210\u5f97\u6d3b\u52a8");
                ClassSPUtil.putValue(this.presenter.view.getContext(), "task_detail_complete_status", "\u6ca1\u6709\u672a\u5b8c\u6210\u5f97\u6d3b\u52a8");
                this.presenter.view.reloadTaskDetail();
            } else {
                ClassSPUtil.putValue(this.presenter.view.getContext(), "task_detail_complete_status", "\u6709\u672a\u5b8c\u6210\u5f97\u6d3b\u52a8");
                this.presenter.pageParams.put("page_status", "\u6709\u672a\u5b8c\u6210\u5f97\u6d3b\u52a8");
            }
        } else {
            List<FZStudentTaskDetail.TaskDetail> unDubList = response.data.list;
            int unDubNum = 0;
            // An empty or null list returns here, so no status is written and no tracking event is
            // sent for this response.
            if (unDubList == null || unDubList.size() == 0) {
                return;
            }
            // Counts entries whose show_id is 0; for show_ids 0, 15, 0 the count is 2, which
            // selects the second status string without a reload.
            for (int i = 0; i < unDubList.size(); i++) {
                if (unDubList.get(i).show_id == 0) {
                    unDubNum++;
                }
            }
            if (unDubNum == 0) {
                this.presenter.pageParams.put("page_status", "\u6ca1\u6709\u672a\u5b8c\u6210\u5f97\u6d3b\u52a8");
                ClassSPUtil.putValue(this.presenter.view.getContext(), "task_detail_complete_status", "\u6ca1\u6709\u672a\u5b8c\u6210\u5f97\u6d3b\u52a8");
                this.presenter.view.reloadTaskDetail();
            } else {
                ClassSPUtil.putValue(this.presenter.view.getContext(), "task_detail_complete_status", "\u6709\u672a\u5b8c\u6210\u5f97\u6d3b\u52a8");
                this.presenter.pageParams.put("page_status", "\u6709\u672a\u5b8c\u6210\u5f97\u6d3b\u52a8");
            }
        }
        // Reached by the task_type "2" branch and by a non-empty list, so the event carries the
        // page_status just written.
        ClassProviderManager.getInstance().mTrackProvider.track("my_homework_browse", this.presenter.pageParams);
    }

    @Override
    public void onFail(String errMsg) {
        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 12850, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The error text goes to the view's placeholder; presenter state from any earlier load is
        // left as it was.
        this.presenter.view.showPlaceholderMessage(errMsg);
    }
}
