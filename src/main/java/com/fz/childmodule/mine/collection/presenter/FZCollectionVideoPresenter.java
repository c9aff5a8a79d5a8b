/*
 * Drives the collected-video list. Pages of FZTaskChooseCourse are fetched through MineModel using
 * the stored keyword and the base class's page offset, and each incoming item is marked selectable
 * while edit mode is on. Selections live in a map keyed by collect id. Deleting sends those ids as
 * one comma-joined string, then drops the matching items locally and flips edit mode. An optional
 * listener receives the item count after each paged load.
 */
package com.fz.childmodule.mine.collection.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mine.collection.contract.FZCollectionContract;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseCourse;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FZCollectionVideoPresenter extends FZListDataPresenter<FZCollectionContract.IView, MineModel, FZTaskChooseCourse> implements FZCollectionContract.IPrepsenter {

    private boolean isEditMode = false;

    private String keyword = "";

    /**
     * Keys are collect_id as a string, so selecting the same course twice keeps a single entry.
     */
    private Map<String, FZTaskChooseCourse> selectedCourses = new HashMap<>();

    /**
     * May be null; only non-refresh loads notify it.
     */
    private getCollectionVideoListener listener;

    public FZCollectionVideoPresenter(FZCollectionContract.IView view, MineModel model, getCollectionVideoListener sls) {
        super(view, model);
        listener = sls;
    }

    @Override
    protected void loadData() {
        loadCollections(keyword, false);
    }

    @Override
    public void deleteSelected() {
        mView.showProgress();
        // The list changes only after the server call succeeds, so a failure leaves both the items
        // and the selection in place.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.addCollect(getSelectedIds()), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse o) {
                mView.hideProgress();
                removeSelected();
            }

            @Override
            public void onFail(String errno) {
                mView.hideProgress();
                super.onFail(errno);
            }
        }));

    }

    @Override
    public int getSelectedCount() {
        return selectedCourses.size();
    }

    @Override
    public void setItemSelected(boolean isSelected, int position) {
        // position must be a valid index into the current data list; the item's collect_id becomes
        // the selection key.
        FZTaskChooseCourse course = getDataList().get(position);
        setCourseSelected(isSelected, course.collect_id + "", course);
    }

    @Override
    public void toggleEditMode() {
        isEditMode = !isEditMode;
        // Clears the selection and sets every loaded item's selectable flag to the new mode.
        resetSelection();
        mView.showList(hasMore);
    }

    @Override
    public boolean isEditMode() {
        return isEditMode;
    }

    public void cancelEditMode() {
        isEditMode = false;
        resetSelection();
        mView.showList(hasMore);
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        // A new keyword restarts paging at 0, and refresh makes the response replace the list
        // instead of extending it.
        pageOffset = 0;
        loadCollections(keyword, true);
    }

    @Override
    public void handleData(List<FZTaskChooseCourse> stringList) {
        for (FZTaskChooseCourse course : stringList) {
            // Items that arrive while editing must also be selectable, or they could not be chosen
            // until the next reset.
            course.isCanSelect = isEditMode;
        }
        super.handleData(stringList);
    }

    private void loadCollections(final String keyword, final boolean refresh) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getCollectionVideos(keyword, pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZTaskChooseCourse>>>() {

            @Override
            public void onSuccess(FZResponse<List<FZTaskChooseCourse>> response) {
                // An empty refreshed page goes to showEmptyState(true) instead of onResponse.
                if (refresh && response.data.isEmpty()) {
                    mView.showEmptyState(true);
                } else if (refresh) {
                    mDataList.clear();
                    onResponse(response);
                } else {
                    onResponse(response);
                    if (listener != null) {
                        listener.onCountChanged(mDataList.size());
                    }
                }
            }

            @Override
            public void onFail(String errno) {
                onError(errno);
            }
        }));
    }

    public void removeSelected() {
        for (String key : selectedCourses.keySet()) {
            // Removal is by object, so each stored course is removed from the list it was selected
            // from.
            getDataList().remove(selectedCourses.get(key));
        }
        selectedCourses.clear();
        // Because the flag is flipped, calling this from edit mode ends edit mode and resets each
        // item's flags.
        toggleEditMode();
        mView.onCollectionChanged();
        if (getDataList().size() <= 0) {
            subscribe();
        }
    }

    public void setCourseSelected(boolean isSelected, String collectId, FZTaskChooseCourse taskCourse) {
        if (isSelected) {
            selectedCourses.put(collectId, taskCourse);
        } else {
            selectedCourses.remove(collectId);
        }
    }


    public String getSelectedIds() {
        // Keys are joined with commas in HashMap order, so keys 12 and 7 give "12,7" or "7,12";
        // with nothing selected the result is empty.
        String ids = "";
        if (selectedCourses.size() > 0) {
            for (String key : selectedCourses.keySet()) {
                if (!TextUtils.isEmpty(ids)) {
                    ids += ",";
                }
                ids += key;
            }
        }
        return ids;
    }

    public void resetSelection() {
        selectedCourses.clear();
        for (FZTaskChooseCourse course : getDataList()) {
            course.setIsSelected(false);
            course.setIsCanSelect(isEditMode);
        }
        mView.showList(hasMore);
    }

    public interface getCollectionVideoListener {
        void onCountChanged(int count);
    }
}
