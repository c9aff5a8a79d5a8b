/*
 * Backs a paged, keyword-filtered list of collected items whose rows can be checked and removed in
 * one request. loadCollections fetches a page through the model, passes it to the base list
 * handling and reports the new list size to the optional listener. While selectMode is on,
 * onCheckedChanged records checked rows in selectedItems. deleteSelected sends those ids to the
 * server, and only on success does deleteCollection drop them from dataList and leave selection
 * mode. Most methods first ask PatchProxy whether a redirect in changeQuickRedirect takes the
 * call, and return its result instead when it does.
 */
package com.fz.childmodule.mine.collection.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mine.collection.contract.FZCollectionFMContract;
import com.fz.childmodule.mine.collection.model.bean.FZCollectionFM;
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

public class FZCollectionFMPresenter extends FZListDataPresenter<FZCollectionFMContract.IView, MineModel, FZCollectionFM>
        implements FZCollectionFMContract.IPrepsenter {
    /**
     * Redirect consulted by every PatchProxy.proxy guard in this class; when it supports a call,
     * the guarded body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True while rows show checkboxes; only clearSelection flips it, and resetSelectState and
     * handleData copy it onto items.
     */
    public boolean selectMode = false;
    /**
     * Last search term given to loadCollections; loadData reuses it so later pages keep the same
     * filter. It starts empty.
     */
    public String keyword = "";
    /**
     * Checked rows keyed by their id as text, so checking one row twice keeps a single entry. Its
     * size is getCheckedCount and its keys form the delete request.
     */
    public Map<String, FZCollectionFM> selectedItems = new HashMap<>();
    /**
     * May be null; it is checked before each call.
     */
    public getCollectionVideoListener listener;

    public interface getCollectionVideoListener {
        void getVideoCount(int count);//收藏页动态获取收藏视频个数
    }

    public FZCollectionFMPresenter(FZCollectionFMContract.IView view, MineModel model, getCollectionVideoListener listener) {
        super(view, model);
        this.listener = listener;
    }

    /**
     * Unchecks every loaded row and sets its checkability to the current selectMode, then redraws;
     * selectedItems is left alone, so callers empty it themselves.
     */
    public void resetSelectState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (FZCollectionFM item : dataList) {
            item.setIsSelected(false);
            item.setIsCanSelect(selectMode);
        }
        view.showList(hasMore);
    }

    @Override
    public void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Toggles rather than just clearing, so each call enters or leaves selection mode; the map
        // is emptied so no ids survive the switch.
        selectMode = !selectMode;
        selectedItems.clear();
        resetSelectState();
        view.showList(hasMore);
    }


    @Override
    public void onCheckedChanged(boolean isChecked, int position) {
        if (PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 16732, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position must be a valid index into dataList, the list the view shows.
        FZCollectionFM fzCollectionFM = dataList.get(position);
        // collect_id becomes the key as text, e.g. 42 gives "42", which getSelectIds later joins
        // into the request.
        String key = fzCollectionFM.collect_id + "";
        if (PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0), key, fzCollectionFM}, this, changeQuickRedirect, false, 16740, new Class[]{Boolean.TYPE, String.class, FZCollectionFM.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removing a key that was never added leaves the map unchanged.
        if (isChecked) {
            selectedItems.put(key, fzCollectionFM);
        } else {
            selectedItems.remove(key);
        }
    }

    /**
     * Requests one page at the base pageOffset and pageSize; isRefresh is true only from
     * cancelCollect, which first resets pageOffset to 0.
     */
    public final void loadCollections(String keyword, final boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{keyword, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16738, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.keyword = keyword;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectionFMList(keyword, pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZCollectionFM>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZCollectionFM>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 16747, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty refresh skips onResponse, so dataList keeps its old rows and the
                // listener is not told; only edit mode is set on the view.
                if (isRefresh && response.data.isEmpty()) {
                    FZCollectionFMPresenter.this.view.setEditMode(true);
                } else {
                    FZCollectionFMPresenter.this.onResponse(response);
                    if (listener != null) {
                        listener.getVideoCount(dataList.size());
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16748, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZCollectionFMPresenter.this.onError(error);
            }
        }));
    }

    @Override
    public void handleData(List<FZCollectionFM> object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 16737, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items are marked with the current mode before the base handling sees them, so a page
        // loaded during selection shows checkboxes like the rows already listed.
        for (FZCollectionFM fzCollectionFM : object) {
            fzCollectionFM.isCanSelect = selectMode;
        }
        super.handleData(object);
    }

    @Override
    public boolean isEditMode() {
        return selectMode;
    }

    @Override
    public int getCheckedCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16731, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return selectedItems.size();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16729, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes isRefresh false, so an empty page here goes through onResponse rather than the
        // edit-mode branch.
        loadCollections(keyword, false);
    }

    @Override
    public void deleteSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16730, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both callbacks hide the progress again; local rows change only after the server
        // confirms.
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.deleteCollectionFM(getSelectIds()), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 16745, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                deleteCollection();
            }

            @Override
            public void onFail(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16746, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                super.onFail(error);
            }
        }));
    }

    // selected ids joined with commas
    private String getSelectIds() {
        // A comma goes before each key but the first, so keys "7" and "9" give "7,9" or "9,7" in
        // HashMap order; an empty map gives an empty string.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16741, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String ids = "";
        if (selectedItems.size() > 0) {
            for (String key : selectedItems.keySet()) {
                if (!TextUtils.isEmpty(ids)) {
                    ids = ids + ",";
                }
                ids = ids + key;
            }
        }
        return ids;
    }

    private void deleteCollection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16739, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rows are removed from dataList by equality with the stored objects; this must come
        // before the map is cleared, or nothing would be found to remove.
        for (String key : selectedItems.keySet()) {
            dataList.remove(selectedItems.get(key));
        }
        selectedItems.clear();
        // Also flips selectMode, so a successful delete ends selection mode and unchecks the
        // remaining rows.
        clearSelection();
        // The empty view and the base subscribe call happen only once no rows remain.
        if (dataList.size() <= 0) {
            view.showEmptyView();
            subscribe();
        }
    }

    @Override
    public void cancelCollect(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 16735, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Paging starts over from the first page before the reload.
        pageOffset = 0;
        loadCollections(keyword, true);
    }
}
