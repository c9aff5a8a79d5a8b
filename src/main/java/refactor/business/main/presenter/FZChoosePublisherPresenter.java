/*
 * Loads the publisher list once, either the collation list or the list for one grade. The full
 * result is kept in mAllDatas, and the shown subset in mDataList. searchPublish filters that copy
 * locally, addPublisher sends a new name to the server, and the chosen publisher is stored for
 * getPublishId and getPublishName. Enabling the next button is passed to a separate view.
 */
package refactor.business.main.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.contract.FZChoosePublisherContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.model.bean.FZChoosePublisher;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import rx.c_2;

public class FZChoosePublisherPresenter extends FZListDataPresenter<FZChoosePublisherContract.ChoosePublisherView, MainModel, FZChoosePublisher>
        implements FZChoosePublisherContract.Presenter {

    private FZChoosePublisher mChoosePublisher;
    private int mGrade;
    /**
     * Chooses which request loadData sends, so it must be set before loading starts.
     */
    private boolean mIsCollation;
    private List<FZChoosePublisher> mAllDatas = new ArrayList<>();
    private FZChoosePublisherContract.NextEnableView mNextEnableView;
    private String mPublishId;

    public FZChoosePublisherPresenter(FZChoosePublisherContract.ChoosePublisherView view,
                                      FZChoosePublisherContract.NextEnableView nextEnableView, MainModel model, int grade) {
        super(view, model);
        mGrade = grade;
        mNextEnableView = nextEnableView;
    }

    public void setIsCollation(boolean isCollation) {
        mIsCollation = isCollation;
    }

    @Override
    protected void loadData() {
        // The collation request ignores the grade.
        c_2<FZResponse<List<FZChoosePublisher>>> observable = mIsCollation
                ? mModel.getCollationPublishers() : mModel.getPublishers(mGrade);

        mSubscriptions.add(RequestHelper.request(observable,
                new ResponseCallback<FZResponse<List<FZChoosePublisher>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZChoosePublisher>> response) {
                        super.onSuccess(response);
                        // Both lists receive the whole response, and there is no paging, so
                        // hasMore is always false.
                        mAllDatas.addAll(response.data);
                        mDataList.addAll(response.data);
                        mView.setHasMore(false);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);

                        mView.showError();
                    }
                }));
    }

    @Override
    public void setNextEnable(boolean enable) {
        mNextEnableView.setNextEnable(enable);
    }

    /**
     * 搜索匹配出版社
     *
     * @param keyWord 搜索关键字
     */
    @Override
    public void searchPublish(String keyWord) {
        // Matching is a case-sensitive substring test on the name. For example, the keyword "edu"
        // keeps only names containing "edu", and a null or empty keyword restores the full list.
        if (keyWord != null && !keyWord.isEmpty()) {
            List<FZChoosePublisher> searchResult = new ArrayList<>();
            for (FZChoosePublisher p : mAllDatas) {
                if (p.name != null && p.name.contains(keyWord)) {
                    searchResult.add(p);
                }
            }
            mDataList.clear();
            mDataList.addAll(searchResult);
        } else {
            mDataList.clear();
            mDataList.addAll(mAllDatas);
        }

        // An empty filter result switches the view to its empty state.
        if (mDataList.isEmpty()) {
            mView.showEmpty();
        } else {
            mView.setHasMore(false);
        }
    }

    @Override
    public void addPublisher(String name) {
        mView.showProgress();
        mSubscriptions.add(RequestHelper.request(mModel.addPublisher(name),
                new ResponseCallback<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        mView.hideProgress();
                        // The list is not reloaded here; the view decides what follows finishAdd.
                        mView.finishAdd();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public void setPublisher(FZChoosePublisher publisher) {
        mChoosePublisher = publisher;
    }

    @Override
    public boolean isCollation() {
        return mIsCollation;
    }

    /**
     * setPublisher must have been given a non-null publisher before this is called.
     */
    public String getPublishId() {
        return mChoosePublisher.id;
    }

    public String getPublishName() {
        return mChoosePublisher.name;
    }
}
