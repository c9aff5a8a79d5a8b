/*
 * Drives the recycle-bin list of the user's picture books on top of AbsRecycleBinPresenter's
 * inherited paging state (pageOffset, pageSize, mDataList, hasMore) and onResponse. loadData
 * fetches a page and stamps each item with the current edit mode before passing it on. deleteItems
 * and restoreItems send comma-joined ids, tell the view which ids went, then drop those ids from
 * mDataList. Selection lives in each item's isSelected flag, which restoreItem toggles and
 * getSelectedIds reads back. emptyRecycleBin toggles editMode and setEditMode sets it, and both
 * push it to every item and to the view.
 */
package com.fz.childmodule.mine.dublist.presenter;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.dublist.PicBookRecycleBinFragment;
import com.fz.childmodule.mine.net.NetManager;
import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PicBookRecycleBinPresenter extends AbsRecycleBinPresenter<PicBookRecycleBinFragment, FZPictureBook> {
    /**
     * Copied into each item's isCanSelect on load and on every mode change; isAllSelected returns
     * it.
     */
    public boolean editMode;

    public PicBookRecycleBinPresenter(PicBookRecycleBinFragment fragment) {
        super(fragment);
    }

    @Override
    public void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().model.netApi.getIllustrationList(
                getUser().getStringUid(), pageOffset + "", pageSize + ""), new FZNetBaseSubscriber<FZResponse<List<FZPictureBook>>>() {
            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                mView.showError();
            }

            @Override
            public void onSuccess(FZResponse<List<FZPictureBook>> data) {
                super.onSuccess(data);
                // New items take the current edit mode before onResponse hands them on.
                for (FZPictureBook b : data.data) {
                    b.isCanSelect = editMode;
                }
                onResponse(data);
            }
        }));
    }

    @Override
    public CompositeDisposable getDisposables() {
        return mSubscriptions;
    }

    @Override
    public void deleteItems(final List<String> ids) {
        // Ids are joined with a trailing comma and the last character is cut, so ["7","9"] becomes
        // "7,9". This expects at least one id, since with none the end index would be -1.
        StringBuilder b = new StringBuilder();
        for (String s : ids) {
            b.append(s).append(",");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("showIds", b.toString().substring(0, b.length() - 1));
        params.put("uc_id", "" + getUser().uc_id);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().model.netApi.requestDeleteIllustration(params), new FZNetBaseSubscriber() {
            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse data) {
                super.onSuccess(data);
                // The view is told about the removed ids before the local list is pruned.
                mView.onItemsRemoved(ids);
                removeByIds(PicBookRecycleBinPresenter.this, ids);
            }
        }));
    }

    @Override
    public void restoreItems(List<String> ids) {
        StringBuilder b = new StringBuilder();
        for (String s : ids) {
            b.append(s).append(",");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("showIds", b.toString().substring(0, b.length() - 1));
        params.put("uc_id", "" + getUser().uc_id);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().model.netApi.requestRestoreIllustration(params), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse data) {
                super.onSuccess(data);
                mView.onItemsRecovered(ids);
                removeByIds(PicBookRecycleBinPresenter.this, ids);
            }
        }));
    }

    /**
     * Forwards to the private list-pruning method of the given presenter.
     */
    public static void removeByIds(PicBookRecycleBinPresenter presenter, List<String> ids) {
        presenter.removeByIds(ids);
    }

    // 从列表中移除已处理的作品，剩余过少时重新加载
    private void removeByIds(List<String> ids) {
        // Items are kept unless their id, compared as a string, matches one of ids; order is
        // preserved.
        List<FZPictureBook> newList = new ArrayList<>();
        for (FZPictureBook item : mDataList) {
            boolean remove = false;
            for (String s : ids) {
                if (s.equals(String.valueOf(item.id))) {
                    remove = true;
                    break;
                }
            }
            if (!remove) {
                newList.add(item);
            }
        }
        // Clearing and refilling keeps the same mDataList object rather than replacing it.
        mDataList.clear();
        mDataList.addAll(newList);
        // Three or fewer remaining items trigger a reload through the inherited refresh.
        if (mDataList.size() <= 3) {
            refresh();
        }
    }

    @Override
    public List<String> getSelectedIds() {
        // Collects the ids of selected items as strings, in list order.
        List<String> ids = new ArrayList<>();
        for (FZPictureBook child : mDataList) {
            if (child.isSelected) {
                ids.add(String.valueOf(child.id));
            }
        }
        return ids;
    }

    public final User getUser() {
        // Fetched from the provider on each call rather than cached.
        return MineProviderManager.getInstance().getUser();
    }

    @Override
    public void restoreItem(int position) {
        FZPictureBook data = mDataList.get(position);
        // The item's selection is toggled and the view redrawn. The count of selected items then
        // sets the buttons, so two selected items give updateButtons(2).
        data.isSelected = !data.isSelected;
        mDataList.set(position, data);
        mView.showList(hasMore);
        int count = 0;
        for (FZPictureBook d : mDataList) {
            if (d.isSelected) {
                count++;
            }
        }
        mView.updateButtons(count);
    }

    @Override
    public void emptyRecycleBin() {
        // Each call flips edit mode, so two calls in a row restore the previous state.
        editMode = !editMode;
        for (FZPictureBook au : mDataList) {
            au.isCanSelect = editMode;
        }
        mView.setEditMode(editMode);
    }

    @Override
    public void setEditMode(boolean isEditMode) {
        this.editMode = isEditMode;
        for (FZPictureBook au : mDataList) {
            au.isCanSelect = editMode;
        }
        mView.setEditMode(editMode);
    }

    @Override
    public boolean isAllSelected() {
        return editMode;
    }
}
