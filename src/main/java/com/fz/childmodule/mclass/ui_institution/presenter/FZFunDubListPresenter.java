/*
 * Backs a list of dubbing courses that carry two separate marks per item: isSelected, the pick
 * check kept in step with ModuleClassGlobalData's selectedVideos, and isEditSelected, the delete
 * mark used in edit mode. loadData fetches a page by classId and pre-checks items already in
 * selectedVideos; setChecked and selectCourse change the marks and redraw the view.
 * submitSelection joins the preparation_ids of the delete-marked items and sends one deleteLesson
 * call with groupId. On success it keeps the unmarked items and passes the deleted ones to the
 * global selection's remove. isDeleting blocks overlapping deletes.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZFunDubListContract;
import com.fz.lib.childbase.ChildBase;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FZFunDubListPresenter extends FZListDataPresenter<FZFunDubListContract.View, ClassModel, FZDubbingCourseBean> implements FZFunDubListContract.Presenter {
    /**
     * classId drives loadData, while groupId is the target of deleteLesson.
     */
    public String classId;
    public String groupId;

    public FZFunDubListPresenter(FZFunDubListContract.View view, ClassModel model, String classId, String groupId) {
        super(view, model);
        this.classId = classId;
        this.groupId = groupId;
    }

    @Override
    public void selectCourse(int position) {
        // Positions at or past the end of the list are ignored, without a redraw.
        if (dataList.size() > position) {
            FZDubbingCourseBean data = dataList.get(position);
            // Flips the delete mark only; the pick check isSelected is set separately by
            // setChecked.
            data.isEditSelected = !data.isEditSelected;
            view.showList(hasMore);
        }
    }

    @Override
    public void setChecked(int position, boolean select) {
        if (dataList.size() > position) {
            FZDubbingCourseBean data = dataList.get(position);
            data.isSelected = select;
            view.showList(hasMore);
        }
    }

    @Override
    public int getSelectedCount() {
        // Counts only delete marks, so picked items do not count; submitSelection uses this as its
        // empty check.
        int count = 0;
        for (FZDubbingCourseBean item : dataList) {
            if (item.isEditSelected)
                count++;
        }

        return count;
    }

    @Override
    public void loadData() {
        // Passes an empty first argument and classId to the model; this page reaches the base
        // class through onResponse.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getDubbingCourses("", classId, pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZDubbingCourseBean>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZDubbingCourseBean>> response) {
                        if (!Utils.isListEmpty(response.data)) {
                            for (FZDubbingCourseBean item : response.data) {
                                // Re-applies the global selection, so items chosen on earlier
                                // pages or screens show as checked.
                                for (FZICourseVideo video : ModuleClassGlobalData.getInstance().selectedVideos) {
                                    if (video.getId().equals(item.getId()))
                                        item.isSelected = true;
                                }
                            }
                        }
                        onResponse(response);
                    }

                    @Override
                    public void onFail(String msg) {
                        FZFunDubListPresenter.this.onError(msg);
                    }
                }));
    }

    /**
     * Within these presenters only setEditModel writes this flag.
     */
    public boolean editMode;

    /**
     * Enters or leaves the delete mode of the list; leaving it drops every delete mark.
     */
    public void setEditModel(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode clears every delete mark, so getSelectedCount returns 0 afterwards.
        if (!editMode) {
            for (FZDubbingCourseBean item : dataList) {
                item.isEditSelected = false;
            }
        }
        view.showList(hasMore);
    }

    public boolean isDeleting;

    @Override
    public void submitSelection() {
        // The count check runs before the isDeleting check, so an empty selection still shows its
        // toast while a delete is pending.
        if (getSelectedCount() == 0) {
            FZToast.showShortToast(ChildBase.context, "请选择要删除的视频");
            return;
        }

        if (isDeleting)
            return;

        isDeleting = true;

        StringBuilder sb = new StringBuilder();
        try {
            // For example, marked items with preparation_id 12 and 15 build the string "12,15,".
            for (FZDubbingCourseBean item : dataList) {
                if (item.isEditSelected)
                    sb.append(item.preparation_id).append(",");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String preparationIds = sb.toString();

        // Runs only when the string ends in a comma, which is the case the loop above leaves.
        if (preparationIds.endsWith(","))
            preparationIds = CommonHelper.substringFromEnd(preparationIds, 1, 0);

        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api
                .deleteLesson(groupId, preparationIds), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                FZToast.showShortToast(ChildBase.context, "删除成功");
                isDeleting = false;

                // Each delete-marked bean is also passed to ModuleClassGlobalData.remove, so its
                // entry is taken out of the global selection along with the list.
                List<FZDubbingCourseBean> newDataList = new ArrayList<>();
                FZDubbingCourseBean bean;
                for (Iterator<FZDubbingCourseBean> iterator = dataList.iterator(); iterator.hasNext(); ) {
                    bean = iterator.next();
                    if (!bean.isEditSelected)
                        newDataList.add(bean);
                    else
                        ModuleClassGlobalData.getInstance().remove(bean);
                }

                // Clearing and refilling keeps the same dataList instance instead of assigning a
                // new list to the field.
                dataList.clear();
                dataList.addAll(newDataList);

                // showEmptyView is called on every successful delete, before the choice between
                // the empty and list states below.
                FZFunDubListPresenter.this.view.showEmptyView();

                if (Utils.isListEmpty(dataList))
                    FZFunDubListPresenter.this.view.showEmpty();
                else
                    FZFunDubListPresenter.this.view.showList(hasMore);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // On failure the delete marks and the list stay as they were, so the same
                // selection can be submitted again.
                isDeleting = false;
            }
        }));
    }
}
