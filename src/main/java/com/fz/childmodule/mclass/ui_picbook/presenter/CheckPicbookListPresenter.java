/*
 * Backs a picture-book picker where the user ticks up to nine books, either from a collection list
 * (type COLLECT_PICBOOK) or one difficulty level at a time. subscribe picks the path: the
 * collection pages through getMyIllustrationCollect in steps of pageSize, while the level path
 * zips the level list with the task info, selects the remembered or first level, then loads that
 * level's books. The checkedItems list survives page and level changes, and each loaded item has
 * isChecked re-derived from it by id. checkItem keeps both in step and then tells the view to
 * redraw and shows the new count.
 */
package com.fz.childmodule.mclass.ui_picbook.presenter;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.data.bean.PicBookLevelInfo;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_picbook.contract.CheckPicbookListContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class CheckPicbookListPresenter extends FZBasePresenter implements CheckPicbookListContract.Persenter {
    /**
     * Patch redirect passed to every PatchProxy call; when PatchProxy reports a call as supported,
     * its result is returned and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Guards loadPicbooks against overlapping level loads. It is set before a request and cleared
     * on success, on failure for the current level, by setLevel, and by both collection callbacks.
     */
    public boolean loading;
    public List<PicBookLevelInfo> levelInfos;
    /**
     * Start index of the next collection page; refresh resets it to 0, and it advances only when a
     * full page comes back.
     */
    public int offset = 0;
    public int pageSize = 18;
    public CheckPicbookListContract.View view;
    /**
     * Books for the current level or the collection pages loaded so far; getItems hands out this
     * same list, so it is always changed in place.
     */
    public List<PicBookHomeItem> items;
    /**
     * Selection kept across levels and pages, without duplicate ids, capped at 9 by checkItem and
     * read by the view through getCheckedItems.
     */
    public ArrayList<PicBookHomeItem> checkedItems;
    /**
     * Level whose books are loading or shown; loadData restores it from preferences, setLevel
     * changes it, and load callbacks compare against it to drop replies for an older level.
     */
    public String curLevel;
    /**
     * COLLECT_PICBOOK selects the collection path; any other value, null included, selects the
     * level path, because the constant is the receiver of equals.
     */
    public String type;
    public String taskId;

    /**
     * Registers with the view before anything loads. Books passed in are flagged checked and their
     * references copied into a new list, so the selection list is independent of the caller's list
     * but shares its item objects. A null list leaves the selection empty.
     */
    public CheckPicbookListPresenter(CheckPicbookListContract.View view, List<PicBookHomeItem> checkedItems, String type, String taskId) {
        this.items = new ArrayList<>();
        this.levelInfos=new ArrayList<>();
        this.checkedItems = new ArrayList<>();
        this.loading = false;
        this.view = view;
        this.view.setPresenter(this);
        this.taskId = taskId;
        this.type = type;

        if (checkedItems != null) {
            this.checkedItems.clear();
            for (PicBookHomeItem checkedItem : checkedItems) {
                checkedItem.isChecked = true;
            }
            this.checkedItems.addAll(checkedItems);
        }
    }

    @Override
    public ArrayList<PicBookHomeItem> getCheckedItems() {
        return checkedItems;
    }

    @Override
    public List<PicBookLevelInfo> getLevelInfos() {
        return levelInfos;
    }

    /**
     * Toggles only the item whose index equals position, so an out-of-range position changes
     * nothing but still refreshes the view. Example: with 9 books checked, ticking a tenth flips
     * it back to false, shows a limit toast and returns before the refresh and count update.
     * Unchecking is never capped.
     */
    @Override
    public void checkItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15378, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                PicBookHomeItem item = items.get(i);
                item.isChecked = !item.isChecked;
                if (item.isChecked) {
                    if (checkedItems.size() >= 9) {
                        item.isChecked = false;
                        FZToast.showShortToast(view.getContext(), "超出最大数量限制");
                        return;
                    }
                    addItem(item);
                } else {
                    removeItem(item);
                }
            }
        }
        view.refreshList();
        view.updateCount(checkedItems.size());
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * The count is pushed at once, so books checked before opening are counted before any reply;
     * the collection path starts from an empty uid.
     */
    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();

        if ("COLLECT_PICBOOK".equals(type)) {
            refresh("");
        } else {
            loadData();
        }
        view.updateCount(checkedItems.size());
    }

    /**
     * zip waits for both the level list, requested by uc_id, and the task info, requested by
     * taskId, so the combiner runs only once both have arrived; an error in either stream ends the
     * zip.
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //课程绘本资源（类别）
        Observable<FZResponse<List<PicBookLevelInfo>>> observable1 = ClassNetManager.getInstance().api.getDifficulties(String.valueOf(getUser().uc_id));
        Observable<FZResponse<List<Integer>>> observable2 = ClassNetManager.getInstance().api.getTaskInfo(taskId);

        FZNetBaseSubscription.subscribe(Observable.zip(observable1, observable2, new BiFunction<FZResponse<List<PicBookLevelInfo>>, FZResponse<List<Integer>>, FZResponse<List<PicBookLevelInfo>>>() {
            @Override
            public FZResponse<List<PicBookLevelInfo>> apply(FZResponse<List<PicBookLevelInfo>> listFZResponse, FZResponse<List<Integer>> listFZResponse2) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{listFZResponse, listFZResponse2}, this, changeQuickRedirect, false, 15386, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                if (result.isSupported) {
                    return (FZResponse) result.result;
                }
                // Uses the level saved for this uid, with "-1" meaning nothing was saved, in which
                // case the first level is selected and becomes curLevel. A saved id matching no
                // level leaves every level unselected while curLevel keeps that id.
                curLevel = PreferenceHelper.getInstance(view.getContext()).getString(getUser().uid, "PREFER_KEY_PICBOOK_LAST_LEVEL", "-1");
                if ("-1".equals(curLevel)) {
                    listFZResponse.data.get(0).isSelected = true;
                    curLevel = listFZResponse.data.get(0).id;
                } else
                    for (PicBookLevelInfo info : listFZResponse.data) {
                        if (info.id.equals(curLevel)) {
                            info.isSelected = true;
                            break;
                        }
                    }
                return listFZResponse;
            }
        }), new FZNetBaseSubscriber<FZResponse<List<PicBookLevelInfo>>>() {
            @Override
            public void onSuccess(FZResponse<List<PicBookLevelInfo>> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 15388, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(data);
                // levelInfos is refilled in place, and the title comes from whichever level the
                // combiner marked selected, if any.
                levelInfos.clear();
                levelInfos.addAll(data.data);
                for (PicBookLevelInfo info : data.data) {
                    if (info.isSelected) {
                        view.setTitle(info.title);
                    }
                }
                // Loads books only once the levels have arrived; curLevel is the first level if
                // nothing was saved.
                loadPicbooks("");
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15389, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
            }
        });
    }

    /**
     * After offset goes back to 0, the next reply clears items before adding, so a refresh
     * replaces rather than appends.
     */
    @Override
    public void refresh(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 15373, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        offset = 0;
        loadPicbookList(uid);
    }

    /**
     * Fetches pageSize books starting at offset. It does not consult loading before requesting,
     * but clears it when the reply or failure arrives.
     */
    @Override
    public void loadPicbookList(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 15374, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getMyIllustrationCollect(uid, offset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<PicBookHomeItem>>>() {
            @Override
            public void onSuccess(FZResponse<List<PicBookHomeItem>> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 15384, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The empty state appears only when this page and everything already loaded are
                // both empty. An empty later page falls through and reports that no more pages
                // follow.
                if (Utils.isListEmpty(data.data) && Utils.isListEmpty(items)) {
                    view.showEmpty();
                } else {
                    for (PicBookHomeItem item : data.data) {
                        item.isChecked = isItemChecked(item.id);
                    }

                    if (offset == 0) {
                        items.clear();
                    }
                    // Example: a full page of 18 moves offset from 0 to 18 and signals more pages;
                    // a page of 7 keeps offset and ends paging. A last page of exactly 18 still
                    // signals more, and the next, empty reply then reports the end.
                    if (data.data.size() == pageSize) {
                        offset += pageSize;
                        items.addAll(data.data);
                        view.showList(true);
                    } else {
                        items.addAll(data.data);
                        view.showList(false);
                    }
                }
                loading = false;
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15385, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                loading = false;
            }
        }));
    }

    @Override
    public List<PicBookHomeItem> getItems() {
        return items;
    }

    /**
     * Checks by id, not by object, so ticking a book that reappears on another page or level does
     * not add it twice.
     */
    private void addItem(PicBookHomeItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 15379, new Class[]{PicBookHomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean isExist = false;
        for (PicBookHomeItem checkedItem : checkedItems) {
            if (checkedItem.id.equals(item.id)) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            checkedItems.add(item);
        }
    }

    /**
     * Matches by id because the object shown in the list may differ from the one stored when it
     * was checked; with duplicate ids, the last match is the one removed.
     */
    private void removeItem(PicBookHomeItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 15380, new Class[]{PicBookHomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        int index = -1;
        for (int j = 0; j < checkedItems.size(); j++) {
            if (checkedItems.get(j).id.equals(item.id)) {
                index = j;
            }
        }
        checkedItems.remove(index);
    }

    /**
     * Linear search by id that drives the isChecked flag of every reloaded item; an empty
     * selection gives false.
     */
    private boolean isItemChecked(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 15381, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isFind = false;
        if (!Utils.isListEmpty(checkedItems)) {
            for (PicBookHomeItem checkedItem : checkedItems) {
                if (checkedItem.id.equals(id)) {
                    isFind = true;
                    break;
                }
            }
        }
        return isFind;
    }

    /**
     * The user's uc_id goes into the level and book requests, and the uid keys the saved last
     * level.
     */
    public User getUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15382, new Class[0], User.class);
        if (result.isSupported) {
            return (User) result.result;
        }
        return ClassProviderManager.getInstance().getUser();
    }

    /**
     * Replaces items with the books of curLevel as a whole instead of paging, and passes uid to
     * the request. The level is copied into a final local, so the callbacks can tell whether
     * curLevel changed while the request was in flight.
     */
    @Override
    public void loadPicbooks(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 15376, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops the call while a level load is running; setLevel clears the flag so a level switch
        // always loads, and results for an earlier level are ignored.
        if (loading) {
            return;
        }

        loading = true;

        // Falls back to level "1" so the request always carries a level.
        if (curLevel == null) {
            FZLogger.error(TAG, "mCurLevel 不可以为 null，自动订正为 1");
            curLevel = "1";
        }
        final String level = curLevel;
        if (!"COLLECT_PICBOOK".equals(type)) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api
                            .getIllustrations(String.valueOf(getUser().uc_id), curLevel, "0", uid),
                    new FZNetBaseSubscriber<FZResponse<ArrayList<PicBookHomeItem>>>() {
                @Override
                public void onSuccess(FZResponse<ArrayList<PicBookHomeItem>> data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 15390, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSuccess(data);
                    // Example: the user switches from level 2 to level 3 while level 2's request
                    // is out. That reply sees "2" differ from curLevel "3" and returns without
                    // touching items or loading.
                    if (!level.equals(curLevel)) {
                        return;
                    }

                    for (PicBookHomeItem item : data.data) {
                        item.isChecked = isItemChecked(item.id);
                    }

                    items.clear();
                    items.addAll(data.data);
                    view.refreshList();
                    loading = false;
                }

                @Override
                public void onFail(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15391, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFail(msg);
                    // A failure for an older level leaves loading alone, since the flag now
                    // belongs to the newer request.
                    if (level.equals(curLevel)) {
                        loading = false;
                    }
                }
            }));
        }
    }

    /**
     * Saves the id per uid so loadData restores it on the next open, retitles the view and leaves
     * only the matching level selected. Clearing loading first makes the following load run even
     * if one is still in flight.
     */
    @Override
    public void setLevel(String id, boolean isSelected) {
        if (PatchProxy.proxy(new Object[]{id, new Byte(isSelected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 15377, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        curLevel = id;

        //记录用户最后看到的级别
        PreferenceHelper.getInstance(view.getContext()).putWithUid(getUser().uid, "PREFER_KEY_PICBOOK_LAST_LEVEL", id);

        for (PicBookLevelInfo picBookLevelInfo : levelInfos) {
            if ((picBookLevelInfo.id.equals(id))) {
                view.setTitle(picBookLevelInfo.title);
            }
            picBookLevelInfo.isSelected = picBookLevelInfo.id.equals(id);
        }

        loading = false;
        loadPicbooks("");
    }
}
