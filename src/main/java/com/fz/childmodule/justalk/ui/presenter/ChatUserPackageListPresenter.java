package com.fz.childmodule.justalk.ui.presenter;

import android.support.annotation.Nullable;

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

/**
 * Paged list of the user's own chat packages, built on FZListDataPresenter.
 */
public class ChatUserPackageListPresenter extends
        FZListDataPresenter<IChatUserPackageListContract.IView,
                JustalkNetApi,
                UserChatPackage>
        implements IChatUserPackageListContract.IPresenter {

    public ChatUserPackageListPresenter(IChatUserPackageListContract.IView view) {
        super(view, new JustalkNetApi());
    }

    @Override
    public void loadMore() {
        super.loadMore();
    }

    @Override
    protected void a() {
        // d and e are passed to fetchUserChatPackages as its two paging arguments.
        Observable<FZResponse<List<UserChatPackage>>> observable =
                b.fetchUserChatPackages(d, e);
        mSubscriptions.add(FZNetBaseSubscription.a(observable,
                new FZNetBaseSubscriber<FZResponse<List<UserChatPackage>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<UserChatPackage>> response) {
                        super.onSuccess(response);
                        b(response.data);
                        // After an empty page d is moved back by e and never below 0, so the next
                        // request asks for the same page again.
                        if (Utils.a(response.data)) {
                            d = d - e;
                            d = Math.max(0, d);
                        }
                    }

                    @Override
                    public void onFail(@Nullable String msg) {
                        super.onFail(msg);
                        L(msg);
                    }
                }));
    }
}
