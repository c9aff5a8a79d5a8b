/*
 * Fetches the category list on each loadData call and tells the view which entry matches the
 * category id given at construction. The constructor registers itself through setPresenter, so the
 * view holds this presenter from the start.
 */
package refactor.business.tv.presenter;

import java.util.List;

import refactor.business.tv.contract.FZTVsHomeContract;
import refactor.business.tv.model.FZTVModel;
import refactor.business.tv.model.bean.FZTVCate;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZTVsHomePresenter extends FZBasePresenter implements FZTVsHomeContract.IPresenter{
    FZTVsHomeContract.HomeView mView;
    FZTVModel mModel;
    int mCateId;


    public FZTVsHomePresenter(FZTVsHomeContract.HomeView view,int cate) {
        mView = view;
        mView.setPresenter(this);
        mModel = new FZTVModel();
        mCateId = cate;
    }
    @Override
    public void loadData() {
        mSubscriptions.a(RequestHelper.request(mModel.getTVCates(), new ResponseCallback<FZResponse<List<FZTVCate>>>() {

            @Override
            public void onSuccess(FZResponse<List<FZTVCate>> response) {
                // selectPosition stays -1 when the data is null, empty or has no matching id; e.g.
                // mCateId 5 against ids 2,5,9 gives 1.
                int selectPosition = -1;
                if(response.data!=null && response.data.size() > 0){
                    int index = 0;
                    for(FZTVCate tvCate:response.data){
                        if(mCateId == tvCate.id){
                            selectPosition = index;
                            break;
                        }
                        index++;
                    }
                }
                // The list is passed as received, so the view may get null together with -1.
                mView.showCategories(response.data,selectPosition);
            }
            @Override
            public void onFail(String errorMsg) {
                mView.showError();
            }
        }));
    }
}
