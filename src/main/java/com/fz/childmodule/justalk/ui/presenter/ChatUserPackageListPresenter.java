/*
 * Supplies the network request for a paged list of the user's chat packages, leaving paging state,
 * list handling and errors to FZListDataPresenter through pageOffset, pageSize, handleData and
 * onError.
 */
package com.fz.childmodule.justalk.ui.presenter;

import androidx.annotation.Nullable;

import com.fz.childmodule.justalk.data.javabean.UserChatPackage;
import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.childmodule.justalk.ui.contract.IChatUserPackageListContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.List;

public class ChatUserPackageListPresenter extends
        FZListDataPresenter<IChatUserPackageListContract.IView,
                JustalkNetApi,
                UserChatPackage>
        implements IChatUserPackageListContract.IPresenter {

    public ChatUserPackageListPresenter(IChatUserPackageListContract.IView view) {
        // Creates its own JustalkNetApi as the model that loadData calls.
        super(view, new JustalkNetApi());
    }

    @Override
    public void loadMore() {
        super.loadMore();
    }

    @Override
    protected void loadData() {
        // pageOffset and pageSize are passed to fetchUserChatPackages as its two paging arguments.
        Observable<FZResponse<List<UserChatPackage>>> observable =
                model.fetchUserChatPackages(pageOffset, pageSize);
        // Kept in mSubscriptions alongside the base class's other subscriptions.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable,
                new FZNetBaseSubscriber<FZResponse<List<UserChatPackage>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<UserChatPackage>> response) {
                        super.onSuccess(response);
                        // handleData gets the page before the offset is rolled back, including
                        // empty data.
                        handleData(response.data);
                        // After an empty page pageOffset is moved back by pageSize and never below 0, so the next
                        // request asks for the same page again.
                        if (Utils.isEmpty(response.data)) {
                            // Example: pageOffset 20 with pageSize 10 becomes 10; pageOffset 5
                            // would become -5 and is clamped to 0.
                            pageOffset = pageOffset - pageSize;
                            pageOffset = Math.max(0, pageOffset);
                        }
                    }

                    @Override
                    public void onFail(@Nullable String msg) {
                        super.onFail(msg);
                        // Failures go to the base class's onError with the message, which may be
                        // null.
                        onError(msg);
                    }
                }));
    }
}
