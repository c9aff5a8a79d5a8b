/*
 * Presents a user's collected albums as a pageable, searchable list with a multi-select edit mode.
 * Pages come from MineModel through requestAlbums: search starts a fresh request, and loadData
 * continues with the stored keyword; both feed the inherited dataList through onResponse. The
 * canSelect flag is copied onto each album when data arrives and again in resetSelection, while
 * setItemSelected records picks in selectedAlbums keyed by collect_id. deleteSelected sends those
 * ids as one comma-joined string and, once the server succeeds, drops the picked objects from
 * dataList and empties the map. Every method first consults PatchProxy and returns early when it
 * reports the call as handled.
 */
package com.fz.childmodule.mine.collection.presenter;

import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.mine.collection.contract.FZCollectionAlbumContract;
import com.fz.childmodule.mine.collection.model.bean.FZCourseAlbum;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 收藏-专辑
 */
public class FZCollectionAlbumPresenter extends FZListDataPresenter<FZCollectionAlbumContract.IView, MineModel, FZCourseAlbum> implements FZCollectionAlbumContract.IPrepsenter {
    /**
     * Shared hook passed to every PatchProxy.proxy call here; when the result says isSupported the
     * method stops at once and, if it returns a value, returns the proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Edit-mode flag, copied onto albums in handleData and resetSelection and reported by
     * isEditMode; assigning it alone does not touch albums already loaded.
     */
    public boolean canSelect = false;
    /**
     * Last search key, starting empty; only search assigns it, and loadData reuses it for later
     * pages.
     */
    public String keyword = "";
    /**
     * Values are the same album objects held in dataList, which lets deleteSelectedAlbums remove
     * them directly; picking an id again replaces its entry rather than adding a second one.
     */
    public Map<String, FZCourseAlbum> selectedAlbums = new HashMap<>();  //选中的专辑

    //获取专辑回调
    public interface getCollectionAlbumListener {
    }

    /**
     * Set once by the constructor and only tested for null after a paging load.
     */
    public getCollectionAlbumListener listener;

    public FZCollectionAlbumPresenter(FZCollectionAlbumContract.IView view, MineModel model, getCollectionAlbumListener listener) {
        super(view, model);
        this.listener = listener;
    }

    @Override
    public void handleData(List<FZCourseAlbum> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 16705, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each incoming album takes the current mode before the base class stores it, so albums
        // loaded during editing already carry isCanSelect equal to canSelect.
        for (FZCourseAlbum albumInfo : data) {
            albumInfo.isCanSelect = canSelect;
        }
        super.handleData(data);
    }

    @Override
    public boolean isEditMode() {
        return canSelect;
    }

    //选中专辑
    @Override
    public void setItemSelected(boolean isSelected, int position) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 16710, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // position indexes dataList directly; an out-of-range position throws before anything is
        // recorded.
        FZCourseAlbum entity = dataList.get(position);
        // The map key is built from collect_id, the same key that getSelectedAlbumIds later joins
        // into the delete request.
        String id = CommonHelper.appendAndBuild(new StringBuilder(), entity.collect_id, "");
        setAlbumSelectChanged(isSelected, id, entity);
    }

    private void setAlbumSelectChanged(boolean isSelected, String id, FZCourseAlbum albumInfo) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0), id, albumInfo}, this, changeQuickRedirect, false, 16712, new Class[]{boolean.class, String.class, FZCourseAlbum.class}, Void.TYPE).isSupported) {
            return;
        }
        // Selecting adds or replaces the entry; deselecting an id that was never picked changes
        // nothing.
        if (isSelected) {
            selectedAlbums.put(id, albumInfo);
        } else {
            selectedAlbums.remove(id);
        }
    }

    //重置选中状态
    public void resetSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flags on the loaded items are reset and selectedAlbums is cleared, so
        // getSelectedCount reports no earlier picks.
        selectedAlbums.clear();
        for (FZCourseAlbum record : dataList) {
            record.setIsSelected(false);
            record.setIsCanSelect(canSelect);
        }
        // Redraws with the current hasMore so the cleared flags show without a new request.
        view.showList(hasMore);
    }

    @Override
    public int getSelectedCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16707, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Counts entries in selectedAlbums, not flags on dataList items.
        return selectedAlbums.size();
    }

    public final void requestAlbums(String key, final boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{key, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16716, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Asks for one page at the inherited pageOffset and pageSize; the subscription is kept in
        // mSubscriptions with the presenter's other requests.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectionAlbumList(key, pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZCourseAlbum>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZCourseAlbum>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 16722, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A refresh with no albums only shows the empty state and leaves dataList as it
                // was; a refresh with albums clears the old list before onResponse; a paging load
                // hands the page to onResponse without clearing.
                if (isRefresh && response.data.isEmpty()) {
                    view.showEmptyState(true);
                } else if (isRefresh) {
                    dataList.clear();
                    onResponse(response);
                } else {
                    onResponse(response);
                    //回调接口没有方法,这里只读取列表大小
                    if (listener != null) {
                        dataList.size();
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16723, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Failures of both refresh and paging loads go to the base onError.
                onError(error);
            }
        }));
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16704, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Paging always uses the last stored keyword, which search stores, so later pages keep
        // the search filter.
        requestAlbums(keyword, false);
    }

    //搜索
    @Override
    public void search(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 16711, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        keyword = key;
        // pageOffset goes back to 0 so the refreshed list starts at the first page.
        pageOffset = 0;
        requestAlbums(key, true);
    }

    //移除已选专辑
    @Override
    public void deleteSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16706, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The progress indicator is hidden again on both success and failure.
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.addCollect(getSelectedAlbumIds()), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 16720, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                // Local removal happens only after the server call succeeds, so a failure leaves
                // dataList and the selection unchanged.
                deleteSelectedAlbums();
            }

            @Override
            public void onFail(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16721, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                // Passes the error on to the base subscriber's own onFail.
                super.onFail(error);
            }
        }));
    }

    private void deleteSelectedAlbums() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (String selectedAlbumId : selectedAlbums.keySet()) {
            // List.remove(Object) matches by equals, so a picked album no longer in dataList, for
            // example after a refresh cleared it, is skipped without error.
            dataList.remove(selectedAlbums.get(selectedAlbumId));
        }
        selectedAlbums.clear();
        view.onCollectionChanged();
        //列表为空时重新加载
        if (dataList.size() <= 0) {
            subscribe();
        }
    }

    private String getSelectedAlbumIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16713, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String ids = "";
        // Joins keys with commas and no trailing separator: for keys "12" and "34" the first pass
        // leaves ids as "12", the second makes it "12," and then "12,34". Order follows HashMap
        // iteration, not the order of selection.
        if (selectedAlbums.size() > 0) {
            for (String selectedAlbumId : selectedAlbums.keySet()) {
                // A comma is added only once ids already holds an id, which keeps a leading
                // separator out.
                ids = TextUtils.isEmpty(ids) ? ids : CommonHelper.concatTwoStrings(ids, ",");
                ids = CommonHelper.concatTwoStrings(ids, selectedAlbumId);
            }
        }
        return ids;
    }
}
