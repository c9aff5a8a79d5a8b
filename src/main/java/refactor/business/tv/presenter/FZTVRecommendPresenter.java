/*
 * Pages recommended FZTV items for one video id into the base list presenter. Before handing each
 * page to success, it adjusts the bottom-line flags so that only the last item of the whole list
 * has its bottom line hidden.
 */
package refactor.business.tv.presenter;

import java.util.List;

import refactor.business.tv.contract.FZTVRecommendContract;
import refactor.business.tv.model.FZTVModel;
import refactor.business.tv.model.bean.FZTV;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZTVRecommendPresenter extends FZListDataPresenter<FZTVRecommendContract.RecommendView, FZTVModel, FZTV> implements FZTVRecommendContract.IPresenter{
    /**
     * Video id sent with every page request.
     */
    public int mTVVideoId;
    public FZTVRecommendPresenter(FZTVRecommendContract.RecommendView view,int videoId) {
        super(view, new FZTVModel());
        mTVVideoId = videoId;
    }

    @Override protected void loadData() {
        mSubscriptions.a(RequestHelper.request(mModel.getRecommendTVs(mTVVideoId,mStart, mRows), new ResponseCallback<FZResponse<List<FZTV>>>() {
            @Override public void onSuccess(FZResponse<List<FZTV>> response) {
                // e.g. with 10 items shown and 10 arriving, item 9 regains its bottom line and new
                // item 19 loses it; an empty or null page changes nothing.
                if (mDataList.size() > 0 && response.data != null && response.data.size() > 0) {
                    mDataList.get(mDataList.size() - 1).setShowBottomLine(true);
                }
                if (response.data != null && response.data.size() > 0) {
                    response.data.get(response.data.size() - 1).setShowBottomLine(false);
                }
                success(response);
            }
            @Override public void onFail(String errorMsg) {
                fail(errorMsg);
            }
        }));
    }
}
