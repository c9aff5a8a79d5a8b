/*
 * Shows a paged list of dubbing items for one course and supports an edit mode in which items are
 * multi-selected and then removed together. Selection lives in selectedItems, keyed by each bean's
 * collect_id as a string, while the visible rows live in the inherited dataList. The two must stay
 * consistent: deleteSelected sends the joined keys to the server and then drops the same beans
 * from dataList. requestList serves both the first load and reloads after cancelling a collection,
 * and only the reload path clears dataList before new data arrives.
 */
package com.fz.childmodule.mine.collection.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mine.collection.contract.FZMySingleContract;
import com.fz.childmodule.mine.collection.model.bean.FZDubbingCourseBean;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseDubbing;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FZMySinglePresenter extends FZListDataPresenter<FZMySingleContract.IView, MineModel, FZDubbingCourseBean> implements FZMySingleContract.IPrepsenter {

    /**
     * loadNextPage reads chooseDubbing.id, so this field must be set before that call.
     */
    public FZTaskChooseDubbing chooseDubbing;
    public final String courseId;
    /**
     * Re-checking an item with the same collect_id replaces the earlier entry, so the count never
     * includes duplicates.
     */
    public Map<String, FZDubbingCourseBean> selectedItems = new HashMap<>();
    public boolean editMode = false;

    public FZMySinglePresenter(FZMySingleContract.IView view, MineModel model, String courseId) {
        super(view, model);
        this.courseId = courseId;
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public int getCheckedCount() {
        return selectedItems.size();
    }

    @Override
    public void clearSelection() {
        // Each call toggles edit mode. Every bean is then unselected and made selectable only when
        // the new mode is on, and the map is emptied, so leaving edit mode also drops the
        // selection.
        editMode = !editMode;
        changeCheckedStatus(editMode);
        selectedItems.clear();
        view.showList(hasMore);
    }

    @Override
    public void cancelCollect(String courseId) {
        // The caller's courseId is passed as the dubberId argument, while the presenter's own
        // courseId stays the course filter.
        requestList(courseId, this.courseId, true);
    }

    @Override
    public void loadData() {
        requestList("", this.courseId, false);
    }

    public void requestList(String dubberId, String courseId, boolean isCancelCollect) {
        // pageOffset and pageSize come from the base list presenter, so a reload uses whatever
        // page state is current.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getDubbingList(dubberId, courseId, pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZDubbingCourseBean>>>() {

                    @Override
                    public void onSuccess(FZResponse<List<FZDubbingCourseBean>> response) {
                        // After a cancel with no items returned, the view is switched to edit mode
                        // and dataList is left untouched.
                        if (isCancelCollect && response.data.isEmpty()) {
                            view.setEditMode(true);
                            return;
                        }

                        if (isCancelCollect) {
                            // Clearing first makes onResponse replace the list instead of adding
                            // to the stale rows.
                            dataList.clear();
                            onResponse(response);
                        } else {
                            onResponse(response);
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        onError(msg);
                    }
                }));

    }

    @Override
    public void deleteSelected() {
        view.showProgress();
        // The ids argument is the comma-joined collect_id keys from getSelectedIds.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.addCollect(getSelectedIds()),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        view.hideProgress();
                        // Removal happens only after the server succeeds, so a failure keeps both
                        // the rows and the selection.
                        removeSelectedData();
                        view.showEmptyView();
                        if (dataList.size() > 0) {
                            return;
                        }
                        // subscribe() runs only when no rows are left after removal.
                        subscribe();
                    }

                    @Override
                    public void onFail(String msg) {
                        view.hideProgress();
                        super.onFail(msg);
                    }
                }));
    }

    @Override
    public void onCheckedChanged(boolean isChecked, int position) {
        // position indexes dataList directly, so it must match the adapter's current row order.
        FZDubbingCourseBean bean = dataList.get(position);
        String key = bean.collect_id + "";
        addOrRemoveSelectedItems(isChecked, key, bean);
    }

    @Override
    public void loadNextPage() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getChooseDubbing(chooseDubbing.id),
                new FZNetBaseSubscriber<FZResponse<FZTaskChooseDubbing>>() {
                    @Override
                    public void onSuccess(FZResponse<FZTaskChooseDubbing> response) {
                        // A null payload keeps the previous chooseDubbing, and the view is not
                        // notified.
                        if (response.data != null) {
                            chooseDubbing = response.data;
                            view.onDubbingSelected(chooseDubbing);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }));
    }

    private void addOrRemoveSelectedItems(boolean isChecked, String key, FZDubbingCourseBean bean) {
        if (isChecked) {
            selectedItems.put(key, bean);
        } else {
            selectedItems.remove(key);
        }
    }

    private void changeCheckedStatus(boolean isChecked) {
        for (FZDubbingCourseBean bean : dataList) {
            bean.isSelected = false;
            bean.isCanSelect = isChecked;
        }
        view.showList(hasMore);
    }

    private void removeSelectedData() {
        for (String key : selectedItems.keySet()) {
            // List.remove(Object) drops the first element equal to the stored bean, which is the
            // same instance that onCheckedChanged took from dataList.
            dataList.remove(selectedItems.get(key));
        }
        selectedItems.clear();
    }

    private String getSelectedIds() {
        String ids = "";
        // For keys "12" and "30" the loop gives "12,30". An empty map gives "". The order follows
        // HashMap iteration, not the order of selection.
        if (selectedItems.size() > 0) {
            for (String key : selectedItems.keySet()) {
                if (!TextUtils.isEmpty(ids)) {
                    ids += ",";
                }
                ids += key;
            }
        }
        return ids;
    }
}
