/*
 * Drives paged list loading for a view. subscribe shows loading and refreshes, refresh resets the
 * offset to zero, and loadMore advances it by one page; each then calls the subclass's loadData.
 * Results come back through success or fail, which update the shared data list and tell the view
 * whether more pages exist or show an empty or error state. A call counts as a refresh only when
 * the offset is zero.
 */
package refactor.common.base;

import java.util.ArrayList;
import java.util.List;

import refactor.AppContext;
import refactor.common.utils.Preconditions;
import refactor.common.baseUi.ToastUtil;
import refactor.service.net.FZResponse;

/**
 * description: 列表页加载数据
 */

public abstract class FZListDataPresenter<V extends FZListDataContract.FZListDataView, M, D> extends FZBasePresenter implements FZListDataContract.Presenter<D> {
    protected List<D> mDataList;
    protected V mView;
    protected M mModel;
    protected int mStart;
    protected int mRows;
    protected boolean mIsFirstLoad;

    public FZListDataPresenter(V view, M model) {
        mDataList = new ArrayList<>();
        // Page size: loadMore steps the offset by this value, and the has-more check compares a
        // page's size against it.
        mRows = 10;
        mIsFirstLoad = true;
        this.mView = Preconditions.checkNotNull(view);
        this.mModel = Preconditions.checkNotNull(model);
        // Registers this presenter on the view during construction, before any subclass fields are
        // set.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mView.showLoading();
        refresh();
    }

    public void refresh() {
        mStart = 0;
        loadData();
    }

    public void loadMore() {
        mStart += mRows;
        loadData();
    }

    protected abstract void loadData();

    @Override
    public List<D> getDataList() {
        return mDataList;
    }

    protected void success(FZResponse<List<D>> response) {
        success(response, false);
    }

    protected void success(FZResponse<List<D>> response, boolean hasMore) {
        mIsFirstLoad = false;
        List<D> data = response.data;
        this.success(data, hasMore);
    }

    protected void fail(String msg) {
        // Before any success, a failure shows the full error state; after one, the list stays in
        // place and only a toast appears.
        if (mIsFirstLoad) {
            mView.showError();
        } else {
            // The offset steps back, so load more asks for the failed page again.
            if (mStart >= mRows) {
                mStart -= mRows;
            }
            mView.setHasMoreData(true);
            if (msg == null) {
                msg = "网络异常,请重新尝试";
            }
            ToastUtil.show(AppContext.getContext(), msg);
        }
    }

    protected void success(List<D> data) {
        success(data, false);
    }

    protected void success(List<D> data, boolean hasMore) {
        mIsFirstLoad = false;
        // A refresh replaces the list, so the old rows are dropped before the new page is added.
        if (isRefresh()) {
            mDataList.clear();
        }
        if (data == null || data.isEmpty()) {
            if (mDataList.isEmpty()) {
                mView.showEmpty();
            } else {
                mView.setHasMoreData(false);
            }
        } else {
            mDataList.addAll(data);
            if (hasMore) {
                // With mRows 10, a page of 7 items sets has-more to false and a page of 10 sets it
                // to true; when the hasMore flag is false, has-more is set to true for any
                // non-empty page.
                mView.setHasMoreData(data.size() < mRows ? false : true);
            } else {
                mView.setHasMoreData(true);
            }
        }
    }

    public boolean isRefresh() {
        return mStart == 0;
    }
}
