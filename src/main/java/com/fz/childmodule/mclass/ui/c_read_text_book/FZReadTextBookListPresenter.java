/*
 * Loads the textbook list for one grade and publisher through ClassModel's api. Before handing the
 * list to the view, it marks each book with whether FZRenJiaoSDK reports it downloaded. Grade and
 * publisher come from the constructor, so one presenter serves one pair. The request's
 * subscription is added to the base presenter's mSubscriptions.
 */
package com.fz.childmodule.mclass.ui.c_read_text_book;

import com.fz.childmodule.mclass.data.bean.FZbookList;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.third.renjiao.FZRenJiaoSDK;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class FZReadTextBookListPresenter extends FZListDataPresenter<FZReadTextBookListContract.View, ClassModel, FZbookList>
        implements
        FZReadTextBookListContract.Presenter {
    private int grade;
    private String publishId;
    private String publishName;

    public FZReadTextBookListPresenter(FZReadTextBookListContract.View view, ClassModel classModel, int grade, String publishId, String publishName) {
        super(view, classModel);
        this.grade = grade;
        this.publishId = publishId;
        this.publishName = publishName;
    }

    @Override protected void loadData() {
        // grade is sent as its decimal string, e.g. 3 becomes "3". No page number is passed, so
        // each load asks for the full list.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.api.getTextbookList(String.valueOf(grade), publishId),
                new FZNetBaseSubscriber<FZResponse<List<FZbookList>>>() {

                    @Override public void onSuccess(FZResponse<List<FZbookList>> response) {
                        super.onSuccess(response);
                        isRefreshing = false;
                        // On a first-page load the old items are dropped before new ones are
                        // added; on any other load the results append.
                        if (isFirstPage()) mDataList.clear();
                        // A null or empty response shows the empty state only when no items are
                        // held. If earlier items remain, the list is shown with false instead of
                        // true.
                        if (response.data == null || response.data.isEmpty()) {
                            if (mDataList.isEmpty()) {
                                mView.showEmpty();
                            } else {
                                mView.showList(false);
                            }
                            return;
                        }
                        mDataList.addAll(response.data);
                        // Checks every held item, not only the ones just added, so earlier items
                        // also pick up the current download state.
                        for (int i = 0; i < mDataList.size(); i++) {
                            boolean isDownloaded = FZRenJiaoSDK.getInstance().isDownloaded(mDataList.get(i).id);
                            mDataList.get(i).mIsDownloaded = isDownloaded;
                        }

                        mView.showList(true);
                    }

                    @Override public void onFail(String msg) {
                        super.onFail(msg);
                        // Failure shows the error state and leaves isRefreshing and the held list
                        // unchanged.
                        mView.showError();
                    }
                }));
    }
}
