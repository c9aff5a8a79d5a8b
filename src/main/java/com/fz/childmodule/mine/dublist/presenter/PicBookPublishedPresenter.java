/*
 * Pages through the current user's published picture books for a list view, keeping every loaded
 * page in books and a separate selection list for edit mode. subscribe, refresh, loadMore and
 * searchPicture set offset and the refreshing flag before calling loadPictureBooks. On success,
 * loadPictureBooks clears or appends, marks the pinned and normal sections, decides which items
 * show a date, sorts pinned items first and hands the list to the view. Sort-order, keyword and
 * delete requests go through the model, and on success they reload the list or update the view.
 * Selection toggles and edit mode change flags on the same book objects the view displays.
 */
package com.fz.childmodule.mine.dublist.presenter;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.dublist.contract.PictureContract;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PicBookPublishedPresenter extends FZBasePresenter implements PictureContract.Presenter {

    public PictureContract.View view;
    public List<FZPictureBook> books = new ArrayList<>();
    public List<FZPictureBook> selectedBooks = new ArrayList<>();

    public MineModel model;

    /**
     * Start index of the next request: refresh and subscribe reset it to 0 and loadMore adds
     * pageSize, so with a pageSize of 10 the third page is requested at offset 20.
     */
    public int offset = 0;
    public int pageSize = 10;

    /**
     * Last search term passed to loadPictureBooks; refresh and loadMore reuse it, so paging stays
     * inside the current search.
     */
    public String keyword = "";
    public boolean canSelect;

    public final String uid;

    /**
     * When true, the next successful response replaces the contents of books instead of being
     * appended to them.
     */
    public boolean refreshing;

    public boolean hasMore;

    /**
     * Number of books with sort >= 1, counted only when the first page arrives; it is kept across
     * loadMore so later pages still treat that many leading positions as pinned.
     */
    public int pinnedCount;

    public PicBookPublishedPresenter(PictureContract.View v, MineModel mineModel) {
        view = v;
        model = mineModel;
        // The login user's uc_id is concatenated with an empty string to make the request uid,
        // fixed for the presenter's lifetime.
        uid = MineProviderManager.getInstance().mLoginProvider.getUser().uc_id + "";
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        offset = 0;
        // The first load always starts at offset 0 with an empty keyword.
        refreshing = true;
        loadPictureBooks("");
    }

    @Override
    public void refresh() {
        refreshing = true;
        offset = 0;
        loadPictureBooks(keyword);
    }

    @Override
    public void loadMore() {
        refreshing = false;
        offset += pageSize;
        loadPictureBooks(keyword);
    }

    public void loadPictureBooks(String keyword) {
        // Stored so that a later refresh or loadMore repeats the same search.
        this.keyword = keyword;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getPictureBooks(uid,
                MineProviderManager.getInstance().mLoginProvider.getUser().getStringUid(), pageSize, offset, keyword), new FZNetBaseSubscriber<FZResponse<List<FZPictureBook>>>() {

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse<List<FZPictureBook>> result) {
                super.onSuccess(result);

                // books is cleared before the empty check, so a refresh that returns nothing
                // leaves the list empty when showEmpty runs.
                if (refreshing) {
                    books.clear();
                }

                if (Utils.isListEmpty(result.data) && refreshing) {
                    view.showEmpty();
                    return;
                }

                books.addAll(result.data);
                // A page shorter than 10 items ends paging; an exactly full page keeps hasMore
                // true.
                if (result.data.size() < 10) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }

                if (!FZUtils.isEmptyList(books)) {
                    // Pinned counting and section flags are only set when the first page arrives.
                    boolean isFirst = offset == 0;
                    if (isFirst) {
                        // 统计置顶作品数量，并标记置顶区与普通区的起始项
                        int count = 0;
                        for (FZPictureBook childStoryDetailBean : books) {
                            if (childStoryDetailBean.sort >= 1) {
                                count++;
                            }
                        }
                        // Example: sort values [2,1,0,0] give count 2, so books[0] gets flag 1
                        // with flagCount 2 and books[2] gets flag 2. With no pinned items only
                        // books[0] gets flag 2, and with all pinned no item gets flag 2.
                        if (count > 0) {
                            books.get(0).flag = 1;
                            books.get(0).flagCount = count;
                        }
                        if (count < books.size()) {
                            books.get(count).flag = 2;
                        }
                        pinnedCount = count;
                    }

                    for (int i = 1; i < books.size(); i++) {
                        // An item hides its date when it falls on the same day of year as the
                        // previous item, or when it lies inside the pinned block. The first item
                        // is never changed here.
                        if ((books.get(i).getDayOfYear() == books.get(i - 1).getDayOfYear()) || i < pinnedCount) {
                            books.get(i).isNeedShowData = false;
                        } else {
                            books.get(i).isNeedShowData = true;
                        }
                    }
                    for (FZPictureBook childStoryDetailBean : books) {
                        // Items loaded later take the current canSelect, so they match the edit
                        // mode already on screen.
                        childStoryDetailBean.isCanSelect = canSelect;
                        if (childStoryDetailBean.flag == 2) {
                            // The first non-pinned item always shows its date, even if the
                            // day-of-year check hid it.
                            childStoryDetailBean.isNeedShowData = true;
                        }
                    }

                    // 置顶作品排在前面，按 sort 从大到小排列
                    Collections.sort(books, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {

                            int s1 = ((FZPictureBook) o1).sort;
                            int s2 = ((FZPictureBook) o2).sort;
                            // Unpinned pairs are ordered newest create_time first, and any pinned
                            // item goes before an unpinned one.
                            if (s1 == 0 && s2 == 0) {
                                return Long.compare(((FZPictureBook) o2).getCreate_time(), ((FZPictureBook) o1).getCreate_time());
                            } else if (s1 == 0 && s2 != 0) {
                                return 1;
                            } else if (s1 != 0 && s2 == 0) {
                                return -1;
                            }
                            // Both items are pinned, so the result is o2.sort minus o1.sort; for
                            // sorts 3 and 1 this gives -2, which puts the sort-3 item first.
                            return ((FZPictureBook) o2).sort - s1;
                        }
                    });
                    // The view receives the same list instance the presenter keeps changing.
                    view.showPictures(books, hasMore);
                }
            }
        }));
    }

    @Override
    public void searchPicture(String keyword) {
        // A search replaces the list but leaves offset as it stands.
        refreshing = true;
        loadPictureBooks(keyword);
    }

    @Override
    public void setSortOrder(final String showId) {
        // On success the list is reloaded from offset 0 and the view shows loading; on failure the
        // view is told load-more is complete.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.setSortOrder(uid, showId),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                        view.showLoadMoreComplete();
                    }

                    @Override
                    public void onSuccess(FZResponse result) {
                        super.onSuccess(result);
                        refresh();
                        view.showLoading();
                    }
                }));
    }

    @Override
    public void setKeyword(String showId) {
        // On success the empty view is hidden; on failure the refresh indicator is ended.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.setKeyword(uid, showId),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                        view.showRefreshComplete();
                    }

                    @Override
                    public void onSuccess(FZResponse result) {
                        super.onSuccess(result);
                        view.hideEmpty();
                    }
                }));
    }

    @Override
    public void deletePictureById(String showId) {
        // On success loading is hidden and the list is reloaded from the first page.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.deletePictures(uid, showId),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                        view.showLoadMoreError();
                    }

                    @Override
                    public void onSuccess(FZResponse result) {
                        super.onSuccess(result);
                        view.hideLoading();
                        refresh();
                    }
                }));
    }

    @Override
    public void deletePicture(FZPictureBook book) {
        // The passed book is toggled once for each loaded book with the same id and added to or
        // removed from selectedBooks. It is never touched when no loaded book matches, and two
        // matches would cancel each other out.
        for (FZPictureBook b : books) {
            if (b.getId() == book.getId()) {
                book.isSelected = !book.isSelected;
                if (book.isSelected) {
                    selectedBooks.add(book);
                } else {
                    selectedBooks.remove(book);
                }
            }
        }
    }

    @Override
    public List<FZPictureBook> getPictures() {
        // Returns the live selectedBooks list, not a copy.
        return selectedBooks;
    }

    @Override
    public List<FZPictureBook> getSelectedPictures() {
        // Returns the full loaded list.
        return books;
    }

    @Override
    public boolean hasMore() {
        // Stops at the first selected book and returns true; an empty list gives false.
        boolean hasSelect = false;
        for (FZPictureBook book : books) {
            if (book.isSelected) {
                hasSelect = true;
                break;
            }
        }
        return hasSelect;
    }

    @Override
    public void setEditMode(boolean canSelect) {
        // canSelect is also applied to pages loaded later, while every currently loaded book has
        // its selection reset before the view redraws.
        this.canSelect = canSelect;
        for (FZPictureBook book : books) {
            book.isCanSelect = canSelect;
            book.isSelected = false;
        }
        view.refresh();
    }

    /** Toggles the book's selection (the same work as deletePicture). */
    @Override
    public void selectPicture(FZPictureBook book) {
        deletePicture(book);
    }

    /** Whether any loaded book is selected (the same check as hasMore). */
    @Override
    public boolean hasSelection() {
        return hasMore();
    }
}
