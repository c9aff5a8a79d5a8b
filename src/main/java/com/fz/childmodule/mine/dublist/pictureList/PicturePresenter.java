/*
 * Loads a user's picture-book dubbing works page by page and prepares them for the list view.
 * subscribe, refresh, loadMore and search each set offset and isRefresh, then call
 * loadPictureBooks. Its success callback merges the page into books, marks the pinned header and
 * the first normal row, sets per-row date markers, sorts the list and hands it to the view.
 * offset, keyword, canSelect and topCount carry state between calls, so later pages reuse
 * first-page results. Pin, unpin and delete requests go to the model and report back through the
 * view; unpin and delete then reload from the first page.
 */
package com.fz.childmodule.mine.dublist.pictureList;

import com.fz.childmodule.mine.MineProviderManager;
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

public class PicturePresenter extends FZBasePresenter implements PictureContract.Presenter {

    private int offset = 0;//偏移量
    private int pageSize = 10;//每页的数量
    private String keyword = "";//关键词

    private MineModel model;
    private PictureContract.View view;

    /**
     * books is the one list given to the view and walked by the selection and edit-mode code; only
     * a refresh clears it, so each loadMore appends to it.
     */
    private List<FZPictureBook> books = new ArrayList<>();
    /**
     * Holds the same objects as books, added and removed by toggleSelect and emptied by
     * setEditMode.
     */
    private List<FZPictureBook> selectedBooks = new ArrayList<>();

    private final String userId;

    private boolean canSelect;
    private boolean hasMore;
    private boolean isRefresh;
    private boolean isSearch;

    /**
     * Set only while offset is 0 and then kept for the pages that follow.
     */
    private int topCount;//置顶的作品数量


    public PicturePresenter(PictureContract.View view,MineModel model) {
        this.view=view;
        this.model=model;
        // Read once here, while loadPictureBooks reads the uid string from the login provider on
        // every request.
        userId=""+ MineProviderManager.getInstance().mLoginProvider.getUser().uc_id;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        offset=0;
        isRefresh=true;
        isSearch=false;
        // Always starts with an empty keyword, so a keyword left by an earlier search is replaced.
        loadPictureBooks("");
    }

    @Override
    public void refresh() {
        isRefresh=true;
        isSearch=false;
        offset=0;
        // Reuses the keyword stored by the last load, so a refresh after a search stays inside
        // that search.
        loadPictureBooks(keyword);
    }

    @Override
    public void loadMore() {
        isRefresh=false;
        isSearch=false;
        // Offset advances by one page before the request; a load that fails steps it back.
        offset+=pageSize;
        loadPictureBooks(keyword);
    }

    @Override
    public void search(String keyword) {
        // Offset is reset here, so a search always starts from the first page.
        isRefresh=true;
        isSearch=true;
        offset=0;
        loadPictureBooks(keyword);
    }

    public void loadPictureBooks(String keyword) {
        // Stored so that a later refresh or loadMore repeats the same query.
        this.keyword=keyword;
        mSubscriptions.add(FZNetBaseSubscription.subscription(
                model.getPictureBooks(userId,MineProviderManager.getInstance().mLoginProvider.getUser().getStringUid(),pageSize,offset,keyword),
                new FZNetBaseSubscriber<FZResponse<List<FZPictureBook>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZPictureBook>> bookFZResponse) {
                        super.onSuccess(bookFZResponse);
                        // isRefresh is read when the reply arrives, so it holds the value from the
                        // last call made before then.
                        if (isRefresh){
                            books.clear();
                        }

                        // An empty refresh stops the spinner, redraws the cleared list and returns.
                        if (Utils.isEmpty(bookFZResponse.data)&&isRefresh) {
                            view.stopRefreshing();
                            view.showPictures(books, false);
                            return;
                        }else{
                            books.addAll(bookFZResponse.data);
                        }
                        // The threshold is the literal 10, equal to pageSize: a page of 7 rows
                        // gives hasMore false, and a full page of 10 gives true.
                        if (bookFZResponse.data.size() < 10) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        if (FZUtils.isEmptyList(books)) {
                            return;
                        }
                        // Pinned rows are counted only while offset is 0; on later pages the flags
                        // and topCount from the first page stay as they were.
                        if (isFirstPage()){
                            int count=0;
                            for (FZPictureBook book:books){
                                if (book.sort>=1){
                                    count++;
                                }
                            }
                            // Example: sort values [3, 1, 0, 0] give count 2, so row 0 gets flag 1
                            // with flagCount 2 and row 2 gets flag 2, the row right after the
                            // first count rows.
                            if (count>0) {
                                FZPictureBook pictureBook = books.get(0);
                                pictureBook.flag = 1;
                                pictureBook.flagCount = count;
                            }
                            // When every row is pinned, count equals the size and no row gets flag
                            // 2.
                            if (count < books.size()) {
                                FZPictureBook pictureBook = books.get(count);
                                pictureBook.flag = 2;
                            }
                            topCount=count;
                        }
                        // Row 0 is never set here and keeps its earlier isNeedShowData. A later
                        // row shows its date only when its day of year differs from the row before
                        // and its index is at least topCount, so no dates appear among the first
                        // topCount rows. Only getDayOfYear values are compared.
                        for (int i = 1; i < books.size(); i++) {
                          if(books.get(i).getDayOfYear() != books.get(i - 1).getDayOfYear()){
                             if (i>=topCount){
                                 books.get(i).isNeedShowData=true;
                             }else{
                                 books.get(i).isNeedShowData=false;
                             }
                          }else{
                              books.get(i).isNeedShowData=false;
                          }
                        }
                        //处理recyclerview的条目显示
                        for (FZPictureBook book : books) {
                            book.isCanSelect = canSelect;
                            // The first unpinned row always shows its date, even when it falls on
                            // the same day as the row above.
                            if (book.flag == 2) {
                                book.isNeedShowData = true;
                            }
                        }

                        // The markers above are computed on the order before this sort. Rows with
                        // sort 0 go after every pinned row, and pinned rows run from the highest
                        // sort down, e.g. 5 before 2. Unpinned rows are ordered by create time
                        // compared as strings, with the larger string first.
                        Collections.sort(books, new Comparator<FZPictureBook>() {
                            @Override
                            public int compare(FZPictureBook o1, FZPictureBook o2) {
                                if (o1.sort == 0 && o2.sort == 0) {
                                    return (o2.getCreate_time() + "").compareTo(o1.getCreate_time() + "");
                                } else if (o1.sort == 0 && o2.sort != 0) {
                                    return 1;
                                } else if (o1.sort != 0 && o2.sort == 0) {
                                    return -1;
                                }
                                return o2.sort - o1.sort;
                            }
                        });

                        view.showPictures(books, hasMore);
                    }

                    // A failed load redraws the rows held so far, which ends the refresh or
                    // load-more state; a failed loadMore steps the offset back.
                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        if (!isRefresh) {
                            offset-=pageSize;
                        }
                        view.showPictures(books, hasMore);
                    }
                }
        ));

    }

    @Override
    public void toggleSelect(FZPictureBook book) {
        // Flips the passed object, not the list element, once for each list element with the same
        // id: a book absent from books stays unchanged, and two list entries with one id flip it
        // twice.
        for (FZPictureBook pictureBook:books){
            if (pictureBook.getId()==book.getId()){
                book.isSelected=!book.isSelected;
                if (book.isSelected) {
                    selectedBooks.add(book);
                } else {
                    selectedBooks.remove(book);
                }
            }
        }
    }

    @Override
    public boolean hasSelection() {
        // Reads isSelected on books rather than selectedBooks, so the answer matches what the rows
        // show.
        for (FZPictureBook pictureBook:books){
            if (pictureBook.isSelected){
                return true;
            }
        }
        return false;
    }

    @Override
    public List<FZPictureBook> getPictures() {
        // Returns the field itself, so the caller sees later loads and the in-place sorting.
        return books;
    }

    @Override
    public void setTop(String pictureid) {
        // Unlike cancelTop, success does not reload, so rows keep their old sort and flags until a
        // refresh.
        mSubscriptions.add(FZNetBaseSubscription.subscription(model.setPictureTop(userId, pictureid), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                view.showTopSuccess();
            }

            @Override
            public void onFail(String fail) {
                super.onFail(fail);
                view.showTopFailed();
            }
        }));
    }

    @Override
    public void cancelTop(String pictureid) {
        mSubscriptions.add(FZNetBaseSubscription.subscription(model.cancelPictureTop(userId, pictureid), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                // refresh resets offset to 0 and repeats the stored keyword, so the pinned header
                // is rebuilt from the first page.
                refresh();
                view.showCancelTopSuccess();
            }

            @Override
            public void onFail(String fail) {
                super.onFail(fail);
                view.showCancelTopFailed();
            }
        }));
    }

    @Override
    public void deleteByIds(String pictureIds) {
        mSubscriptions.add(FZNetBaseSubscription.subscription(model.deletePictures(userId, pictureIds), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                view.showDeleteSuccess();
                // Reloads from the first page so the deleted rows drop out and paging starts over.
                refresh();
            }

            @Override
            public void onFail(String fail) {
                super.onFail(fail);
                view.showDeleteFailed();
            }
        }));
    }

    @Override
    public void setEditMode(boolean isEdit) {
        // Stored so rows loaded later get the same isCanSelect. Clears each book's isSelected and
        // empties selectedBooks.
        canSelect = isEdit;
        selectedBooks.clear();
        for (FZPictureBook book : books) {
            book.isCanSelect = isEdit;
            book.isSelected = false;
        }
        // The rows are redrawn because isCanSelect and isSelected changed on the existing objects.
        view.notifyDataChanged();
    }

    @Override
    public List<FZPictureBook> getSelectedPictures() {
        return selectedBooks;
    }

    public boolean isFirstPage(){
        // The calling method has already updated offset before the request, so a loadMore reply is
        // never treated as the first page.
        return offset==0;
    }


}
