/*
 * Loads pages of blocked users from MeModel and removes single entries, sending results back to
 * the blacklist view. loadData requests mRows rows starting at mStart and passes the response to
 * the base success handler. removeBlackList calls the remove request with the user id; on success
 * it drops the entry locally, then shows the toast and refreshes the list. Every request's
 * subscription is added to mSubscriptions.
 */
package refactor.business.me.black_list;

import java.util.List;

import refactor.business.me.MeModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZBlackListPresenter extends FZListDataPresenter<FZBlackListContract.BlackListView, MeModel,FZBlackList>  implements
        FZBlackListContract.Presenter {

    /**
     * 构造必须传一个FZListDataView
     */
    FZBlackListPresenter(FZBlackListContract.BlackListView view, MeModel model) {
        super(view, model);
    }

    @Override
    protected void loadData() {
        mSubscriptions.add(RequestHelper.request(mModel.getBlackList(mStart, mRows),
                new ResponseCallback<FZResponse<List<FZBlackList>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZBlackList>> listFZResponse) {
                        super.onSuccess(listFZResponse);
                        success(listFZResponse);
                    }
                }));
    }

    @Override
    public void removeBlackList(final FZBlackList blackList) {
        // blackList is final so that the anonymous callback can use it after the request
        // completes.
        mSubscriptions.add(RequestHelper.request(mModel.removeBlackList(blackList.getUid()),
                new ResponseCallback<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);
                        // The entry is removed by object, so it must be the same entry held in
                        // mDataList. The list is not reloaded from the server.
                        mDataList.remove(blackList);
                        mView.showRemoveSuccess();
                        mView.refreshList();
                    }
                }));
    }
}
