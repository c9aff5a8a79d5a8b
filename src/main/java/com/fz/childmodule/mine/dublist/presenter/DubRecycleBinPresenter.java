/*
 * Presents the recycle bin of dubbing works. loadData fetches a page of trashed works for the
 * logged-in user, marks each selectable according to edit mode, and passes it to the inherited
 * onResponse. restoreItem toggles one row's selection, and getSelectedIds turns the selected rows
 * into id strings for restoreItems or deleteItems. Those two join the ids under "show_id", send
 * the request, and on success notify the view and prune dataList through removeWorksById. The
 * shared isEditMode flag is flipped by emptyRecycleBin or set by setEditMode, and both push it
 * onto every loaded work.
 */
package com.fz.childmodule.mine.dublist.presenter;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.dublist.DubRecycleBinFragment;
import com.fz.childmodule.mine.net.NetManager;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 配音的回收站presenter
 */

public class DubRecycleBinPresenter extends AbsRecycleBinPresenter<DubRecycleBinFragment,FZDubWork> {

    public DubRecycleBinPresenter(DubRecycleBinFragment view) {
        super(view);
    }

    @Override
    public CompositeDisposable getDisposables() {
        // Returns the container that every request here is added to, so disposing it cancels
        // pending trash-list, restore and delete requests.
        return mSubscriptions;
    }

    @Override
    public void restoreItem(int position) {
        // Only toggles the selection of the row at position, which must be a valid index of
        // dataList; no request is sent.
        FZDubWork work = dataList.get(position);
        work.isSelected = !work.isSelected;
        dataList.set(position, work);
        view.showList(hasMore);
        // The count is recomputed over the whole list after each toggle: selecting rows 0 and 2
        // and then toggling 0 again reports 1.
        int count = 0;
        for (FZDubWork work2 : dataList) {
            if (work2.isSelected) count++;
        }
        view.updateButtons(count);
    }

    @Override
    public void restoreItems(final List<String> ids) {
        StringBuilder showIds = new StringBuilder();
        for (String id : ids) {
            showIds.append(id).append(",");
        }
        HashMap<String,String> json = new HashMap<>();
        // Builds "a,b," and cuts the last character, so ["12","34"] is sent as "12,34"; ids must
        // be non-empty, because an empty builder gives end index -1 and substring throws.
        json.put("show_id",showIds.toString().substring(0,showIds.length()-1));
        mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().model.netApi.requestReduceMyPlay(json),new FZNetBaseSubscriber(){
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                // The view is notified before the local list is pruned, and removeWorksById then
                // re-renders the list.
                view.onItemsRecovered(ids);
                removeWorksById(DubRecycleBinPresenter.this, ids);
            }

            @Override
            public void onFail(String e) {
                // Failure only runs the base handler; the view is not told and dataList is left
                // unchanged.
                super.onFail(e);
            }
        }));
    }

    @Override
    public void emptyRecycleBin() {
        // Toggles the mode rather than setting it, so two calls return to the starting mode.
        isEditMode = !isEditMode;
        for (FZDubWork work : dataList) {
            work.isCanSelect = isEditMode;
        }
        view.setEditMode(isEditMode);
    }
    @Override
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        for (FZDubWork work : dataList) {
            work.isCanSelect = isEditMode;
        }
        view.setEditMode(isEditMode);
    }

    @Override
    public void loadData() {
        // Requests the page at the inherited pageOffset and pageSize for the logged-in user's uid.
        mSubscriptions.add(
                FZNetBaseSubscription.subscribe(NetManager.getInstance().model.netApi.requestShowTrashList(String.valueOf(pageOffset),String.valueOf(pageSize),MineProviderManager.getInstance().getUser().getStringUid())
                        , new FZNetBaseSubscriber<FZResponse<List<FZDubWork>>>(){
                            @Override
                            public void onSuccess(FZResponse<List<FZDubWork>> data) {
                                super.onSuccess(data);
                                for (FZDubWork work : data.data) {
                                    // New works take the current edit mode before they are merged,
                                    // so a page loaded in edit mode is selectable like the rows
                                    // already shown.
                                    work.isCanSelect = isEditMode;
                                }
                                onResponse(data);
                            }

                            @Override
                            public void onFail(String e) {
                                super.onFail(e);
                                view.showError();
                            }
                        }
                ));
    }

    @Override
    public List<String> getSelectedIds() {
        // Ids are collected in list order as strings, the form that restoreItems and deleteItems
        // join.
        List<String> ids = new ArrayList<>();
        for (FZDubWork work : dataList) {
            if (work.isSelected) {
                ids.add(String.valueOf(work.id));
            }
        }
        return ids;
    }

    @Override
    public boolean isAllSelected() {
        return isEditMode;
    }

    @Override
    public void deleteItems(final List<String> ids) {
        StringBuilder showIds = new StringBuilder();
        for (String id : ids) {
            showIds.append(id).append(",");
        }
        HashMap<String, String> json = new HashMap<>();
        // Here the whole builder is used, so ["12","34"] is sent as "12,34," with its trailing
        // comma.
        json.put("show_id",showIds.toString().substring(0,showIds.length()));
        mSubscriptions.add(
                FZNetBaseSubscription.subscribe(NetManager.getInstance().model.netApi.requestDeleteCollectDub(json),new FZNetBaseSubscriber(){
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        view.onItemsRemoved(ids);
                        removeWorksById(DubRecycleBinPresenter.this, ids);
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                    }
                })
        );
    }


    /**
     * Keeps every work whose id, read as a string, matches none of ids. Clearing and refilling
     * leaves the same list instance in the field instead of replacing it.
     */
    private static void removeWorksById(DubRecycleBinPresenter presenter, List<String> ids) {
        List<FZDubWork> newList = new ArrayList<>();
        for (FZDubWork work : presenter.dataList) {
            boolean isDel = false;
            for (String id : ids) {
                if (id.equals(String.valueOf(work.id))) {
                    isDel = true;
                    break;
                }
            }
            if (!isDel) newList.add(work);
        }

        presenter.dataList.clear();
        presenter.dataList.addAll(newList);

        // 剩余作品不超过3个时重新加载
        if (presenter.dataList.size() <= 3) {
            // Deleting 2 of 5 works leaves 3, which triggers refresh().
            presenter.refresh();
        }

        // showList runs even after refresh has been started and renders the pruned list with the
        // current hasMore.
        presenter.view.showList(presenter.hasMore);
    }
}
