/*
 * Loads the book list for one grade and book type into the paged dataList from
 * FZListDataPresenter. It then tells the view whether to show the list, an empty state or an
 * error. A first-page load replaces the old contents, while later pages append to them.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZbookList;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZReadTextBookListContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZReadTextBookListPresenter extends FZListDataPresenter<FZReadTextBookListContract.View, ClassModel, FZbookList> implements FZReadTextBookListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int gradeId;
    public String bookType;

    /**
     * gradeName is accepted but not stored.
     */
    public FZReadTextBookListPresenter(FZReadTextBookListContract.View _view, ClassModel model, int gradeId, String bookType, String gradeName) {
        super(_view, model);
        this.gradeId = gradeId;
        this.bookType = bookType;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13855, new Class[0], void.class).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.queryBooks(gradeId, bookType),new FZNetBaseSubscriber<FZResponse<List<FZbookList>>>() {
            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13857, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.onFail(message);
                view.showError();
            }
            @Override
            public void onSuccess(FZResponse<List<FZbookList>> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 13856, new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.onSuccess(result);
                // Marks that at least one load has succeeded.
                isFirstLoad = false;
                if (isFirstPage()) {
                    // A first-page result replaces the list instead of appending, so refreshes
                    // don't duplicate books.
                    dataList.clear();
                }
                if (result.data != null && !result.data.isEmpty()) {
                    dataList.addAll(result.data);
                    // Resets the flag on every item, including ones kept from earlier pages.
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).mIsDownloaded = false;
                    }
                    // true when this response added books; false below when it added none but
                    // earlier ones remain.
                    view.showList(true);
                } else if (dataList.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showList(false);
                }
            }
        }));
    }
}
