/*
 * Holds the word book's list state and loads it from MineModel in pages. Each Word carries the
 * flags that the rows read: isLaunch for the single expanded row, isCanSelect for edit mode and
 * isSelected for marked words. openItem, setEditMode and selectItem change those flags in place
 * and then call view.refresh. loadData requests pages by offset and pageSize, appending on
 * load-more and replacing the list on refresh. deleteSelected sends the marked words to the server
 * and reloads from the start on success, and every request is added to mSubscriptions.
 */
package com.fz.childmodule.mine.wordbook;

import app.util.CommonHelper;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class WordBookPresenter extends FZBasePresenter implements WordBookContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MineModel model;
    public WordBookContract.View view;
    /**
     * getDataList returns this same instance, so the adapter sees every in-place change to it.
     */
    public List<Word> wordList = new ArrayList<>();
    /**
     * Number of words received since the last refresh, sent as the start of the next page.
     */
    public int offset = 0;
    /**
     * A page shorter than this tells the view that no more pages follow.
     */
    public int pageSize = 10;

    public WordBookPresenter(WordBookContract.View view, MineModel model) {
        this.view = view;
        this.model = model;
        // Registers itself with the view as soon as it is built, before any load starts.
        view.setPresenter(this);
    }

    @Override
    public void openItem(int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 20649, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Only the word at pos is expanded and all others collapse; for example, pos 2 in a list
        // of five opens only the third word, and a pos outside the list collapses every word.
        for (int i = 0; i < wordList.size(); i++) {
            if (i == pos) {
                wordList.get(i).isLaunch = true;
            } else {
                wordList.get(i).isLaunch = false;
            }
        }
        view.refresh();
    }

    @Override
    public void setEditMode(boolean isCanSelect) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCanSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20650, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Applies only to words already loaded, and the rows change on the refresh that follows.
        for (Word word : wordList) {
            word.isCanSelect = isCanSelect;
        }
        view.refresh();
    }

    @Override
    public List<Word> getDataList() {
        return wordList;
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20653, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Continues from the current offset and appends without clearing.
        loadData(false);
    }

    @Override
    public void selectItem(int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 20651, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Toggles only the word at pos; a pos outside the list changes nothing, but the view still
        // refreshes.
        for (int i = 0; i < wordList.size(); i++) {
            if (i == pos) {
                wordList.get(i).isSelected = !wordList.get(i).isSelected;
            }
        }
        view.refresh();
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20652, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Resetting the offset first makes loadData request the first page again.
        offset = 0;
        loadData(true);
    }

    public final void loadData(final boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20648, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Progress is hidden again in both onSuccess and onFail.
        view.showProgress();
        // Asks for pageSize words starting at offset.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(new MineModel().getWordBook(offset, pageSize), new FZNetBaseSubscriber<FZResponse<List<Word>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<Word>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20655, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.onSuccess(response);
                view.hideProgress();
                if (response.data != null && !response.data.isEmpty()) {
                    // the next page starts after the words received so far
                    offset += response.data.size();
                    // On a refresh the offset was reset to zero, so after this page it equals the
                    // number of words now in the list.
                    if (isRefresh) {
                        wordList.clear();
                    }
                    wordList.addAll(response.data);
                    if (Utils.isListEmpty(wordList)) {
                        view.showEmpty();
                    } else {
                        // With pageSize 10, a full page of 10 calls showList(true) because more
                        // may follow, while a page of 7 calls showList(false).
                        view.showList(response.data.size() < pageSize ? false : true);
                    }
                } else if (isRefresh || Utils.isListEmpty(wordList)) {
                    // a refresh that brings no words (e.g. after the last one was deleted) empties the book
                    wordList.clear();
                    view.showEmpty();
                } else {
                    // A load-more that returns nothing keeps the current list and tells the view
                    // there is nothing more to load.
                    view.showList(false);
                }
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 20656, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.onFail(msg);
                // On failure the list and offset stay as they were, so the next load asks for the
                // same page again.
                view.hideProgress();
            }
        }));
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20647, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The first load appends at the current offset, which is zero for a new presenter.
        loadData(false);
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void deleteSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20654, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // selected words are sent as one comma-terminated list
        String remove = "";
        // With "cat" and "dog" marked, the request carries "cat,dog,".
        for (Word word : wordList) {
            if (word.isSelected) {
                remove = CommonHelper.newBuilderOf(remove).append(word.getWord()).append(",").toString();
            }
        }

        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.delWordBook(remove), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20657, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.onSuccess(response);
                // Reloading from the start drops the deleted words from the list.
                refresh();
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 20658, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                // On failure nothing is reloaded, so the list and its marks stay as they were.
                super.onFail(msg);
            }

        }));
    }
}
