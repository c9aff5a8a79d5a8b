/*
 * Sends visitor-list requests to MineModel and hands the results to the view. Each request is
 * wrapped with FZNetBaseSubscription.subscribe and added to mSubscriptions. The follow, delete and
 * follow-all requests call loadData again on success, so the list is fetched anew. submitAction
 * only shows the server's message.
 */
package com.fz.childmodule.mine.visitor;

import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class VisitorListPresenter extends FZListDataPresenter<VisitorListContract.View, MineModel, MessageV2> implements VisitorListContract.Presenter {

    public VisitorListPresenter(VisitorListContract.View view, MineModel mineModel) {
        super(view, mineModel);
    }

    @Override
    public void loadData() {
        // Requests the "fans" message type for the page given by pageOffset and pageSize, then
        // passes response.data to handleData.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getMessageList("fans",pageOffset,pageSize),new FZNetBaseSubscriber<FZResponse<List<MessageV2>>>(){
            @Override
            public void onSuccess(FZResponse<List<MessageV2>> response) {
                super.onSuccess(response);
                handleData(response.data);
            }

        }));
    }

    @Override
    public void submitAction(String type, int to, int action) {
        // Passes type, to and action unchanged to clearMessages and shows the response's msg text
        // through the view's toast.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.clearMessages(type,to,action),new FZNetBaseSubscriber<FZResponse>(){
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                view.showToast(response.msg);
            }
        }));
    }


    @Override
    public void followUser(String target_id, int target_type) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.removeFan(target_id),new FZNetBaseSubscriber<FZResponse>(){
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                loadData();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // On failure nothing is reloaded; the adapter is just redrawn from the current
                // data list.
                view.notifyAdapterChanged();
            }
        }));
    }

    @Override
    public void deleteVisitor(String target_id) {
        // Reached from a row's unfollow callback. On success, loadData fetches the list again.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.clearFans(target_id),new FZNetBaseSubscriber<FZResponse>(){
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                loadData();
            }
        }));
    }

    @Override
    public void followAll() {
        // comma-separated uids of the users not yet followed
        String users = "";
        // Only rows with is_following equal to 0 are added. For example, unfollowed uids 5 and 9
        // give "5,9," with a trailing comma. If every row is already followed, the string stays
        // empty and is still sent.
        for (MessageV2 bean : dataList) {
            if (bean.is_following==0){
                users = users + bean.from_uid + ",";
            }
        }
        // getFanState receives all collected uids in one request, and a success fetches the list
        // again through loadData.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getFanState(users),new FZNetBaseSubscriber<FZResponse>(){
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                loadData();
            }
        }));
    }

}
