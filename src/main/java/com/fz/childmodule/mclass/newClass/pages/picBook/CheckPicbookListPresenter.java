/*
 * Presenter for a picture-book picker that lists either collected books in pages or books of one
 * reading level, and tracks which books the user has checked. subscribe chooses the path from
 * mType. In level mode it fetches levels through a zipped request, and the zip function and level
 * subscriber set mCurLevel and then call setSearchText. mItems holds the displayed list, and
 * mCheckedItems holds the selection, which getPicBookList hands out directly. mLoading keeps level
 * loads from overlapping.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.data.bean.PicBookLevelInfo;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CheckPicbookListPresenter extends FZBasePresenter implements CheckPicbookListContract.Persenter {

    public CheckPicbookListContract.View mView;

    public String mType;

    /**
     * Moves forward by mPageSize only when a full page arrives, and setQuery resets it to 0.
     */
    public int mPageOffset = 0;
    public int mPageSize = 18;
    /**
     * Set by setSearchText and cleared by the request callbacks.
     */
    public boolean mLoading = false;

    public List<PicBookLevelInfo> mLevelInfos = new ArrayList<>();
    public String mCurLevel;
    public String mInsId;
    public List<PicBookHomeItem> mItems = new ArrayList<>();
    public ArrayList<PicBookHomeItem> mCheckedItems = new ArrayList<>();

    /**
     * Books passed in become the initial selection and are flagged checked, while null leaves the
     * selection empty. The presenter also registers itself with the view here.
     */
    public CheckPicbookListPresenter(CheckPicbookListContract.View view, List<PicBookHomeItem> items, String type, String insId) {
        mView = view;
        mView.setPresenter(this);
        mInsId = insId;
        mType = type;
        if (items != null) {
            mCheckedItems.clear();
            for (PicBookHomeItem item: items) {
                item.isChecked = true;
            }
            mCheckedItems.addAll(items);
        }

    }

    @Override
    public ArrayList<PicBookHomeItem> getPicBookList() {
        return mCheckedItems;
    }

    @Override
    public List<PicBookLevelInfo> getLevelInfos() {
        return mLevelInfos;
    }

    /**
     * Flips the checked state of the item at index and adds it to or removes it from the selection
     * by id. With nine items already selected, tapping an unchecked one flips it to true and then
     * back to false, shows a toast and returns before the view is updated.
     */
    @Override
    public void setVisibilityMode(int index) {
        for (int i = 0; i < mItems.size(); i++) {
            if (i == index) {
                PicBookHomeItem item = mItems.get(i);
                item.isChecked = !item.isChecked;
                if (item.isChecked) {
                    // The size is checked after the flip but before add, so it counts the
                    // selection without this item.
                    if(mCheckedItems.size() >= 9) {
                        item.isChecked = false;
                        FZToast.showShortToast(mView.getContext(), "超出最大数量限制");
                        return;
                    }
                    add(item);
                } else {
                    remove(item);
                }
            }
        }

        mView.hideLoading();
        mView.setVisibilityMode(mCheckedItems.size());
    }

    @Override
    public String getType() {
        return mType;
    }

    /**
     * Matches by id, so a book already selected as a different object, such as one passed to the
     * constructor, is not added twice.
     */
    private void add(PicBookHomeItem item) {
        boolean isContain = false;
        for (PicBookHomeItem homeItem : mCheckedItems) {
            if (homeItem.id.equals(item.id)) {
                isContain = true;
                break;
            }
        }

        if (!isContain) {
            mCheckedItems.add(item);
        }
    }

    /**
     * Uses the last position whose id matches the item.
     */
    private void remove(PicBookHomeItem item) {
        int index = -1;
        for (int i = 0; i < mCheckedItems.size(); i++) {
            if (mCheckedItems.get(i).id.equals(item.id)) {
                index = i;
            }
        }
        mCheckedItems.remove(index);
    }

    /**
     * Lets the anonymous subscribers below reach the private id check.
     */
    public static boolean isItemChecked(CheckPicbookListPresenter presenter, String id) {
        return presenter.isItemChecked(id);
    }

    private boolean isItemChecked(String id) {
        boolean isContain = false;
        if (!Utils.isListEmpty(mCheckedItems)) {
            for (PicBookHomeItem homeItem : mCheckedItems) {
                if (homeItem.id.equals(id)) {
                    isContain = true;
                    break;
                }
            }
        }
        return isContain;
    }

    public User getUser() {
        return ClassProviderManager.getInstance().getUser();
    }

    @Override
    public void setFilter(String level) {
        // Requests the page of collected books at mPageOffset, sending level as the query.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getMyIllustrationCollect(level, mPageOffset, mPageSize),
                new FZNetBaseSubscriber<FZResponse<List<PicBookHomeItem>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<PicBookHomeItem>> response) {
                        // The empty state is shown only when both the response and the current
                        // list are empty, so an empty later page keeps the items already shown.
                        if (Utils.isListEmpty(response.data) && Utils.isListEmpty(mItems)) {
                            mView.showEmpty();
                        } else {
                            if (response.data == null) {
                                response.data = new ArrayList<>();
                            }
                            for (PicBookHomeItem item : response.data) {
                                item.isChecked = isItemChecked(CheckPicbookListPresenter.this, item.id);
                            }
                            if (mPageOffset == 0) {
                                mItems.clear();
                            }
                            // A full page means more may follow. With a page size of 18, a reply
                            // of 18 moves the offset to 18 and calls showList(true), while a reply
                            // of 10 leaves the offset unchanged and calls showList(false).
                            if (response.data.size() == mPageSize) {
                                mPageOffset += mPageSize;
                                mItems.addAll(response.data);
                                mView.showList(true);
                            } else {
                                mItems.addAll(response.data);
                                mView.showList(false);
                            }
                        }
                        mLoading = false;
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        mLoading = false;
                    }
                }));
    }

    @Override
    public List<PicBookHomeItem> getItems() {
        return mItems;
    }

    @Override
    public void setQuery(String query) {
        // Resetting the offset makes the next reply clear mItems before adding.
        mPageOffset = 0;
        setFilter(query);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Collection mode loads the first page with an empty query, and every other type loads the
        // levels first.
        if (!"COLLECT_PICBOOK".equals(mType)) {
            getAllLevelInfo();
        } else {
            setQuery("");
        }
        // Reports the initial selection count to the view before any data arrives.
        mView.setVisibilityMode(mCheckedItems.size());
    }

    private void getAllLevelInfo() {
        // Zips the level lists fetched for the user's uc_id and for the institution id.
        FZNetBaseSubscription.subscribe(Observable.zip(ClassNetManager.getInstance().api.getDifficulties(String.valueOf(getUser().uc_id)),
                ClassNetManager.getInstance().api.getDifficulties(mInsId), new CheckPicbookLevelZipFunction(this)),
                new CheckPicbookLevelSubscriber(this));
    }

    @Override
    public void setSearchText(final String search) {
        // A call made while a load is running is dropped.
        if (mLoading) {
            return;
        }
        mLoading = true;
        // A null level is logged and replaced with "1".
        if (mCurLevel == null) {
            FZLogger.warn(TAG, "mCurLevel 不可以为 null，自动订正为 1");
            mCurLevel = "1";
        }
        // Captures the level the request was made for, so the callbacks can detect a level change.
        final String level = mCurLevel;
        if (!"COLLECT_PICBOOK".equals(mType)) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api
                    .getIllustrations(String.valueOf(getUser().uc_id), mCurLevel, "0", search),
                    new FZNetBaseSubscriber<FZResponse<ArrayList<PicBookHomeItem>>>() {
                        @Override
                        public void onSuccess(FZResponse<ArrayList<PicBookHomeItem>> response) {
                            super.onSuccess(response);
                            // If the level changed while the request was in flight, the reply is
                            // discarded and a new load starts. For example, if a request for "2"
                            // is running and the user picks "3", the "2" reply triggers a load for
                            // "3". mLoading is cleared first because otherwise the recursive call
                            // would return at once.
                            if (!level.equals(mCurLevel)) {
                                mLoading = false;
                                setSearchText(search);
                                return;
                            }
                            for (PicBookHomeItem item : response.data) {
                                item.isChecked = isItemChecked(CheckPicbookListPresenter.this, item.id);
                            }
                            mItems.clear();
                            mItems.addAll(response.data);
                            mView.hideLoading();
                            mLoading = false;
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            mLoading = false;
                            // Retries only when the level changed during the request.
                            if (!level.equals(mCurLevel)) {
                                setSearchText(search);
                            }
                        }
                    }));
        }
    }

    @Override
    public void setLevelSelected(String levelId, boolean isListMode) {
        // Saves the level under the same per-user key the zip function reads, marks only matching
        // levels as selected and reloads. If a load is already running, the reload is dropped, but
        // that load's callback sees the new level and reloads.
        mCurLevel = levelId;
        PreferenceHelper.getInstance(mView.getContext()).putWithUid(getUser().uid, "PREFER_KEY_PICBOOK_LAST_LEVEL", levelId);
        for (PicBookLevelInfo levelInfo : mLevelInfos) {
            if (levelInfo.id.equals(levelId)) {
                mView.showMessage(levelInfo.title);
            }
            levelInfo.isSelected = levelInfo.id.equals(levelId);
        }
        setSearchText("");
    }
}
