/*
 * Loads a page-by-page list of textbook albums for one grade and publisher, using the paging
 * fields and data list of FZListDataPresenter. Each response is added to or replaces mDataList,
 * and every item is tagged with the view's list tag. The view then shows the list, the empty state
 * or an error. The publisher name and grade are kept only so the view can read them back.
 */
package refactor.business.main.presenter;

import java.util.List;

import refactor.business.main.contract.FZTextBookListContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZTextBookListPresenter extends FZListDataPresenter<FZTextBookListContract.TextBookListView, MainModel, FZICourseVideo> implements FZTextBookListContract.Presenter {

    private int mGrade;
    private String mPublisherId;
    private String mPublishName;

    public FZTextBookListPresenter(FZTextBookListContract.TextBookListView view, MainModel model, int grade, String publisherId, String publishedName) {
        super(view, model);
        mGrade = grade;
        mPublisherId = publisherId;
        mPublishName = publishedName;
    }

    @Override
    protected void loadData() {
        // mModel is declared by the generic base class, so it is cast to reach getTextBookList.
        // mStart and mRows set which page is requested.
        mSubscriptions.a(RequestHelper.request(((MainModel) mModel).getTextBookList(mGrade, mPublisherId, mStart, mRows), new ResponseCallback<FZResponse<List<FZHomeWrapper.Album>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZHomeWrapper.Album>> response) {
                super.onSuccess(response);
                mIsFirstLoad = false;
                // On a refresh the old items are cleared before the new page is added, so the list
                // is replaced rather than added to.
                if (isRefresh()) {
                    mDataList.clear();
                }
                if (response.data != null && !response.data.isEmpty()) {
                    mDataList.addAll(response.data);
                    // The tag is set again on every item in the list, including items from earlier
                    // pages.
                    for (FZICourseVideo video : mDataList) {
                        video.setTag(mView.getListTag());
                    }
                    mView.showList(true);
                } else if (mDataList.isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.showList(false);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mView.showError();
            }
        }));
    }

    @Override
    public String getPublishName() {
        return mPublishName;
    }

    @Override
    public int getGrade() {
        return mGrade;
    }
}
