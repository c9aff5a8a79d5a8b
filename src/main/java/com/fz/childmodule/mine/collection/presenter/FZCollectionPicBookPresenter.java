/*
 * Backs a paged, keyword-filtered list of collected picture books whose rows can be checked and
 * removed together. loadCollections fetches a page from the model, hands it to the base list
 * handling and reports the list size to the optional listener. In selection mode, onCheckedChanged
 * keeps checked books in selectedItems. deleteSelected sends their ids through
 * cancelCollectPicBook, and only on success does deleteCollection remove them locally and toggle
 * the mode off. Most methods start with a PatchProxy guard that lets a redirect in
 * changeQuickRedirect replace the method body.
 */
package com.fz.childmodule.mine.collection.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mine.collection.contract.FZCollectionPicBookContract;
import com.fz.childmodule.mine.collection.model.bean.FZCollectionPicBook;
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

public class FZCollectionPicBookPresenter extends FZListDataPresenter<FZCollectionPicBookContract.IView, MineModel,
        FZCollectionPicBook>
        implements FZCollectionPicBookContract.IPrepsenter {
    /**
     * Redirect consulted by the PatchProxy.proxy guards; when it supports a call, that call
     * returns early or with the redirect's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Whether rows currently show checkboxes; clearSelection is the only place that changes it.
     */
    public boolean selectMode = false;
    /**
     * Remembered search term, reused by loadData for further pages; empty until loadCollections is
     * called.
     */
    public String keyword = "";


    /**
     * Checked books keyed by id as text; a repeated check overwrites the same entry, so the map
     * size equals the number of distinct checked books.
     */
    public Map<String, FZCollectionPicBook> selectedItems = new HashMap<>();
    /**
     * Null is allowed; each use checks it first.
     */
    public getCollectionVideoListener listener;

    public interface getCollectionVideoListener {
        void getVideoCount(int count);//收藏页动态获取收藏的绘本个数
    }

    public FZCollectionPicBookPresenter(FZCollectionPicBookContract.IView view, MineModel model, getCollectionVideoListener listener) {
        super(view, model);
        this.listener = listener;
    }

    /**
     * Resets every loaded book to unchecked and makes it checkable only if selectMode is on, then
     * redraws; the selection map is not cleared here.
     */
    public void resetSelectState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (FZCollectionPicBook item : dataList) {
            item.setIsSelected(false);
            item.setIsCanSelect(selectMode);
        }
        view.showList(hasMore);
    }

    @Override
    public void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call switches the mode on or off, and the emptied map keeps old ids from leaking
        // into the next selection.
        selectMode = !selectMode;
        selectedItems.clear();
        resetSelectState();
        view.showList(hasMore);
    }


    @Override
    public void onCheckedChanged(boolean isChecked, int position) {
        if (PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 16752, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position has to be within dataList, or get throws.
        FZCollectionPicBook fzCollectionPicBook = dataList.get(position);
        // The book's id becomes the key, e.g. 305 gives "305".
        String key = fzCollectionPicBook.id + "";
        if (PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0), key, fzCollectionPicBook}, this, changeQuickRedirect, false, 16760, new Class[]{Boolean.TYPE, String.class, FZCollectionPicBook.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecking an id that was never checked leaves the map as it was.
        if (isChecked) {
            selectedItems.put(key, fzCollectionPicBook);
        } else {
            selectedItems.remove(key);
        }
    }

    /**
     * Fetches one page at the base pageOffset and pageSize; cancelCollect passes isRefresh true
     * after setting pageOffset to 0.
     */
    public final void loadCollections(String keyword, final boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{keyword, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16758, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.keyword = keyword;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectionPicBookList(keyword, pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZCollectionPicBook>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZCollectionPicBook>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 16767, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On an empty refresh, onResponse is never called, so dataList keeps its previous
                // contents and only edit mode is set on the view.
                if (isRefresh && response.data.isEmpty()) {
                    FZCollectionPicBookPresenter.this.view.setEditMode(true);
                } else {
                    FZCollectionPicBookPresenter.this.onResponse(response);
                    if (listener != null) {
                        // Called after onResponse so the count matches what dataList holds at that
                        // point.
                        listener.getVideoCount(dataList.size());
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16768, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZCollectionPicBookPresenter.this.onError(error);
            }
        }));
    }

    @Override
    public void handleData(List<FZCollectionPicBook> object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 16757, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Marks incoming books with the current mode first, so a page arriving during selection
        // matches the rows already shown.
        for (FZCollectionPicBook fzCollectionPicBook : object) {
            fzCollectionPicBook.isCanSelect = selectMode;
        }
        super.handleData(object);
    }

    @Override
    public boolean isEditMode() {
        return selectMode;
    }

    @Override
    public int getCheckedCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16751, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return selectedItems.size();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty page here still reaches onResponse, since isRefresh is false.
        loadCollections(keyword, false);
    }

    @Override
    public void deleteSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16750, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The progress indicator is hidden again in both callbacks; no row is removed unless the
        // request succeeds.
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.cancelCollectPicBook(getSelectIds()), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 16765, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                deleteCollection();
            }

            @Override
            public void onFail(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16766, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                super.onFail(error);
            }
        }));
    }

    // selected ids joined with commas
    private String getSelectIds() {
        // Adds a comma only once ids holds something, so keys "3" and "8" give "3,8" or "8,3" in
        // HashMap order; with nothing selected the result is an empty string.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16761, new Class[0], String.class);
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

    /**
     * Runs only after the server accepted the delete request.
     */
    private void deleteCollection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing through the stored objects needs the map still filled, so it runs before the
        // map is cleared.
        for (String key : selectedItems.keySet()) {
            dataList.remove(selectedItems.get(key));
        }
        selectedItems.clear();
        // Flips selectMode, ending selection after a delete and unchecking every remaining book.
        clearSelection();
        view.showEmptyView();
        // The base subscribe is called only after the last row has been removed.
        if (dataList.size() <= 0) {
            subscribe();
        }
    }

    @Override
    public void cancelCollect(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 16755, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resets paging so the reload starts from the first page.
        pageOffset = 0;
        loadCollections(keyword, true);
    }
}
