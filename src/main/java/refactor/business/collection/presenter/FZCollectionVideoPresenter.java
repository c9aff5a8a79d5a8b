/*
 * Runs the collected video course list, whose entries are FZCollectionCourse objects keyed by
 * collect_id for selection. Loading, ticking and deletion follow the same shape as the TV list,
 * but an empty collection only shows the empty state and fetches no recommendations.
 */
package refactor.business.collection.presenter;

import java.util.List;

import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.model.bean.FZCollectionCourse;
import refactor.service.net.FZResponse;
import refactor.service.net.ResponseCallback;
import refactor.service.net.RequestHelper;

/**
 * Description:视频课程
 */

public class FZCollectionVideoPresenter extends FZCollectionPresenter<FZCollectionCourse>{

    boolean mIsAddTask;

    public FZCollectionVideoPresenter(FZCollectionContract.CollectionView view, boolean addTask) {
        super(view);
    }

    @Override
    public void loadRecommends() {
        // No recommendation request is made, so showRecommends is never called from here.
        mView.showEmpty();
    }

    @Override
    protected void loadData() {
        // The current search text, mStart and mRows select the page, and results go through the
        // shared success path.
        mSubscriptions.add(RequestHelper.request(
                mModel.getCollectionCourses(mSearchText,mStart,mRows),
                new ResponseCallback<FZResponse<List<FZCollectionCourse>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZCollectionCourse>> res) {
                        success(res);
                    }
                    @Override
                    public void onFail(String pE) {
                        fail(pE);
                    }
                }
        ));
    }

    @Override
    public void changeDataEditState() {
        // Leaving edit mode also drops every tick, since isSelected is reset on all items.
        for (FZCollectionCourse d : getDataList()){
            d.setIsSelected(false);
            d.setIsCanSelect(mIsEdit);
        }
    }

    @Override
    public void delCollection() {
        // Progress is hidden on both outcomes; only success removes items and leaves edit mode
        // through delSuccess.
        mView.showProgress();
        mSubscriptions.add(RequestHelper.request(mModel.deleteCollectionCourses(getDelIds()), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                mView.hideProgress();
                delSuccess();
            }

            @Override
            public void onFail(String pE) {
                mView.hideProgress();
                super.onFail(pE);
            }
        }));
    }

    @Override
    public void onCheckClick(boolean isChecked, int position) {
        FZCollectionCourse item = getDataList().get(position);
        changeChecked(isChecked,item.collect_id+"",item);
    }

    @Override
    public void setCheckedDatas(List<FZCollectionCourse> datas) {
        String key;
        for (FZCollectionCourse item : datas) {
            key = item.collect_id + "";
            if (hasChecked(key)){
                // A reloaded item that is already in the selection is shown ticked again, and the
                // map entry is pointed at this new object.
                item.setIsSelected(true);
                changeChecked(true,key,item);
            }
            item.setIsCanSelect(true);
        }
    }

}
