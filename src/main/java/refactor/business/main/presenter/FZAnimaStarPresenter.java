/*
 * Loads the cartoon star list for one block id through the shared list presenter base, which
 * supplies mStart, mRows, the data list and the success and fail handling. This class only builds
 * the request and hands the result back to the base.
 */
package refactor.business.main.presenter;

import java.util.List;

import refactor.business.main.contract.FZAnimaStarContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.model.bean.FZAnimaStar;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * 卡通明星 presenter
 */
public class FZAnimaStarPresenter extends FZListDataPresenter<FZAnimaStarContract.AnimaStarView, MainModel, FZAnimaStar>
    implements FZAnimaStarContract.IPresenter{

    String mBlockId;

    public FZAnimaStarPresenter(FZAnimaStarContract.AnimaStarView view, String blockId){
        super(view, new MainModel());
        mBlockId = blockId;
        // Replaces the base class page size, so each getAnimaStars request asks for 21 rows.
        mRows = 21;
    }

    @Override
    protected void loadData() {
        // The offset, row count and block id are read fresh on every call, so paging state kept in
        // the base decides which slice is fetched.
        mSubscriptions.add(RequestHelper.request(mModel.getAnimaStars(mStart, mRows, mBlockId),
                new ResponseCallback<FZResponse<List<FZAnimaStar>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZAnimaStar>> data) {
                        success(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        fail(msg);
                    }
                }));
    }

    @Override
    public String getBlockId() {
        return mBlockId;
    }
}
