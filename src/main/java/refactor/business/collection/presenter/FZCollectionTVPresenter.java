/*
 * Runs the TV programme collection list. It loads saved TVs page by page with the current search
 * text, deletes the ticked ones in one request, and, when nothing is saved, fetches recommended
 * TVs marked with a purchase tag. Selection keys are each item's collect_id turned into a string.
 */
package refactor.business.collection.presenter;

import com.prilavex.child.peiyin.R;

import java.util.List;

import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.tv.model.bean.FZTV;
import refactor.common.utils.ResUtil;
import refactor.service.net.FZResponse;
import refactor.service.net.ResponseCallback;
import refactor.service.net.RequestHelper;

/**
 * Description:TV节目
 */

public class FZCollectionTVPresenter extends FZCollectionPresenter<FZTV>{


    public FZCollectionTVPresenter(FZCollectionContract.CollectionView view) {
        super(view);
    }

    @Override
    protected void loadData() {
        // Both outcomes are routed into the shared success and fail paths, and the subscription is
        // kept in mSubscriptions.
        mSubscriptions.add(RequestHelper.request(
                mModel.getCollectionTVs(mSearchText, mStart,mRows),
                new ResponseCallback<FZResponse<List<FZTV>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZTV>> pFZResponse) {
                        success(pFZResponse);
                    }
                    @Override
                    public void onFail(String pE) {
                        fail(pE);
                    }
                }));
    }

    @Override
    public void changeDataEditState() {
        // Clears every tick and makes items selectable only while mIsEdit is true.
        for (FZTV d : getDataList()){
            d.setIsSelected(false);
            d.setIsCanSelect(mIsEdit);
        }
    }

    @Override
    public void delCollection() {
        // The progress indicator is hidden on both outcomes before the result is handled.
        mView.showProgress();
        mSubscriptions.add(RequestHelper.request(mModel.deleteCollectionTVs(getDelIds()), new ResponseCallback<FZResponse>() {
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
    public void loadRecommends() {
        mSubscriptions.add(RequestHelper.request(
                mModel.getRecommendTVs(0, 6),
                new ResponseCallback<FZResponse<List<FZTV>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZTV>> res) {
                        // The empty state is shown first; then the recommendations are tagged and
                        // passed to the view.
                        mView.showEmpty();
                        addAuditionTag(res.data);
                        mView.showRecommends(res.data);
                    }
                    @Override
                    public void onFail(String pE) {
                        fail(pE);
                    }
                }
        ));
    }

    @Override
    public void onCheckClick(boolean isChecked, int position) {
        FZTV item = getDataList().get(position);
        // collect_id 42 becomes key "42", so the same entry always maps to one selection slot.
        changeChecked(isChecked,item.collect_id+"",item);
    }

    @Override
    public void setCheckedDatas(List<FZTV> datas) {
        String key;
        for (FZTV item : datas) {
            key = item.collect_id + "";
            if (hasChecked(key)){
                // An item loaded again after being ticked is shown ticked, and changeChecked
                // replaces the stored object with this newly loaded one.
                item.setIsSelected(true);
                changeChecked(true,key,item);
            }
            item.setIsCanSelect(true);
        }
    }

    void addAuditionTag(List<FZTV> data){
        if (data != null && data.size() > 0){
            for (FZICourseVideo video : data){
                // Items that need buying get the free_use label; all others get an empty tag.
                if (video.isNeedBuy()){
                    video.setTag(ResUtil.getString(R.string.free_use));
                }else {
                    video.setTag("");
                }
            }
        }
    }

}
