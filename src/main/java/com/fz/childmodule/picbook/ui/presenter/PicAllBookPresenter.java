/*
 * Drives the all-picture-books screen. It fetches difficulty levels on subscribe, loads the book
 * categories for the chosen difficulty, and switches the display between learned and unlearned
 * books through two fixed status tags. Control runs from subscribe to loadDifficulty, then to
 * PicAllBookPresenter$1, which picks a difficulty and calls loadIllustrations. User taps arrive
 * through selectDifficulty and selectTag. The getters hand out long-lived lists that are updated
 * in place, and the view is asked to redraw after each change. The loading flag blocks difficulty
 * switching while a category request is in flight.
 */
package com.fz.childmodule.picbook.ui.presenter;

import com.fz.childmodule.picbook.data.bean.PicBookDiffculty;
import com.fz.childmodule.picbook.data.bean.PicBookHomeCategory;
import com.fz.childmodule.picbook.data.bean.TagItemImpl;
import com.fz.childmodule.picbook.data.impl.ITagItem;
import com.fz.childmodule.picbook.PicBookSDK;
import com.fz.childmodule.picbook.net.NetManager;
import com.fz.childmodule.picbook.ui.constract.PicAllBookConstract;
import com.fz.childmodule.picbook.utils.PicBookPrefer;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有绘本页的Presenter
 */
public class PicAllBookPresenter extends FZBasePresenter implements PicAllBookConstract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives every redraw call and supplies the Context for error toasts.
     */
    public PicAllBookConstract.View view;

    /**
     * Holds PicBookDiffculty objects even though it is typed as ITagItem; selectDifficulty casts
     * each element, so any other ITagItem type there throws ClassCastException.
     */
    public List<ITagItem> difficultyItems = new ArrayList<>();
    /**
     * Holds exactly the two status tags built in the constructor.
     */
    public List<ITagItem> tagItems = new ArrayList<>();

    /**
     * Emptied and refilled in place on each category load.
     */
    public List<PicBookHomeCategory.IllustrationListsBean> illustrationLists = new ArrayList<>();
    public String selectedDifficultyId;
    public String categoryId;
    /**
     * Set true when a category request starts and false on success or failure; while it is true,
     * selectDifficulty ignores taps.
     */
    public boolean loading;
    /**
     * Copied into each list bean's mShowReadList; it starts false, which matches the unlearned
     * tag.
     */
    public boolean showReadList = false;

    public PicAllBookPresenter(PicAllBookConstract.View view, String categoryId) {
        this.view = view;
        this.categoryId = categoryId;

        // This order fixes the positions: selectTag(0) picks the unlearned tag and selectTag(1)
        // the learned one.
        tagItems.add(createTagItem(false));
        tagItems.add(createTagItem(true));
    }

    @Override
    public String getSelectedDifficultyId() {
        return selectedDifficultyId;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    public final ITagItem createTagItem(boolean isLearn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isLearn ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20958, new Class[]{Boolean.TYPE}, ITagItem.class);
        if (result.isSupported) {
            return (ITagItem) result.result;
        }
        // Both tags share id "0" and get their label from the flag; selectTag later reads
        // mIsLearned to set showReadList.
        TagItemImpl item = new TagItemImpl("0", isLearn ? "已学" : "未学", !isLearn);
        item.mIsLearned = isLearn;
        return item;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // A difficulty load starts on every subscribe; its callback then chains into
        // loadIllustrations.
        loadDifficulty();
    }

    /**
     * 拉取难度等级列表
     */
    private void loadDifficulty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20954, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is keyed by the SDK's uc_id, and its result is handled by
        // PicAllBookPresenter$1.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().getApi().listDifficulties(PicBookSDK.getInstance().getUc_id()), new PicAllBookPresenter$1(this)));
    }

    @Override
    public void selectDifficulty(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 20956, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Taps are dropped while a category request is running; a tap on the already selected
        // difficulty also returns without reloading.
        if (loading) {
            return;
        }
        PicBookDiffculty old = (PicBookDiffculty) difficultyItems.get(position);
        if (old.isTagSelected()) {
            return;
        }
        for (int i = 0; i < difficultyItems.size(); i++) {
            PicBookDiffculty item = (PicBookDiffculty) difficultyItems.get(i);
            // Only the tapped position is flagged; set writes the same object back.
            item.setTagSelected(i == position);
            difficultyItems.set(i, item);
        }
        // -1 is sent before new data arrives; the success handler later sends the real selected
        // index.
        view.updateDifficultyTags(-1);
        // old is the tapped item, now selected, so its id is the new difficulty; tapping position
        // 2 loads the id of difficultyItems.get(2).
        loadIllustrations(old.id);
    }

    @Override
    public void selectTag(final int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 20957, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Tapping the status tag that is already selected does nothing, so no refresh happens.
        if (((TagItemImpl) tagItems.get(position)).mIsTagSelected) {
            return;
        }

        for (int i = 0; i < tagItems.size(); i++) {
            TagItemImpl item = (TagItemImpl) tagItems.get(i);
            item.mIsTagSelected = i == position;
            if (i == position) {
                // For example, tapping index 1, the learned tag, sets showReadList to true.
                showReadList = item.mIsLearned;
            }
            tagItems.set(i, item);
        }
        view.refreshStatusTags();
        // No new request is made; the flag is pushed into the beans already loaded and the list is
        // redrawn.
        for (PicBookHomeCategory.IllustrationListsBean listsBean : illustrationLists) {
            listsBean.mShowReadList = showReadList;
        }
        view.refreshBookList();
    }

    /**
     * 按难度加载绘本列表
     */
    @Override
    public void loadIllustrations(String difficulty) {
        if (PatchProxy.proxy(new Object[]{difficulty}, this, changeQuickRedirect, false, 20955, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The id is saved before the request completes, so the next difficulty load restores it
        // even if this request fails.
        PicBookPrefer.getInstance().saveLastDifficulty(difficulty);
        selectedDifficultyId = difficulty;
        loading = true;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().getApi().listCategories(difficulty), new FZNetBaseSubscriber<FZResponse<PicBookHomeCategory>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<PicBookHomeCategory> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 20962, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(listFZResponse);
                // The difficulty tags redraw with the index of the flagged item, found by
                // getSelectedPosition.
                view.updateDifficultyTags(getSelectedPosition());
                view.refreshStatusTags();
                illustrationLists.clear();
                // When Utils.isListEmpty reports the list as empty, illustrationLists stays empty
                // and the view still refreshes.
                if (!Utils.isListEmpty(listFZResponse.data.illustrationLists)) {
                    illustrationLists.addAll(listFZResponse.data.illustrationLists);
                    for (PicBookHomeCategory.IllustrationListsBean listsBean:illustrationLists) {
                        // New beans take the current learned or unlearned choice, so a tag picked
                        // during the load still applies.
                        listsBean.mShowReadList = showReadList;
                    }
                }
                view.refreshBookList();
                // loading is cleared only after the view has been refreshed.
                loading = false;
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 20963, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Shows the server message, then clears the data and the loading flag; no redraw
                // call is made here.
                FZToast.showShortToast(view.getContext(), msg);
                illustrationLists.clear();
                loading = false;
            }
        }));
    }

    /**
     * 获取当前选中的难度position
     */
    private int getSelectedPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20959, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Returns the index of the first flagged item; for example, flags false, true, false give
        // 1, and an empty list or no flag gives -1.
        for (int i = 0; i < difficultyItems.size(); i++) {
            ITagItem item = (ITagItem) difficultyItems.get(i);
            if (item.isTagSelected()) return i;
        }
        return -1;
    }

    @Override
    public List<PicBookHomeCategory.IllustrationListsBean> getIllustrationLists() {
        // Returns the live list rather than a copy, so callers see the in-place updates.
        return illustrationLists;
    }

    @Override
    public List<ITagItem> getDifficultyItems() {
        return difficultyItems;
    }

    @Override
    public List<ITagItem> getTagItems() {
        return tagItems;
    }

}
