/*
 * Sends profile edits for the avatar, the cover and the user details through MineModel, then keeps
 * the locally stored user and the screen in step with the server's reply. Each request is
 * subscribed with a subscriber whose onSuccess writes the result through the login provider held
 * by MineProviderManager. The avatar and cover paths then refresh the view; the details path only
 * saves. The view and the presenter point at each other, a link the constructor sets up.
 */
package com.fz.childmodule.mine.personInfo;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonInfoPresenter extends FZBasePresenter implements PersonInfoContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PersonInfoContract.View view;
    public MineModel model;

    public PersonInfoPresenter(PersonInfoContract.View view, MineModel model, String token) {
        this.view = view;
        this.model = model;
        // Registers this presenter on the view only after both fields are set, so a view that
        // calls the presenter right away finds view and model ready.
        this.view.setPresenter(this);
    }

    @Override
    public void updateAvatar(String imgKey) {
        if (PatchProxy.proxy(new Object[]{imgKey}, this, changeQuickRedirect, false, 19216, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The subscription is added to mSubscriptions from the base presenter. No onFail is
        // overridden, so a failure gets only the base subscriber's handling and the view is not
        // told.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.updateAvatar(imgKey), new FZNetBaseSubscriber<FZResponse<User>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<User> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19222, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // Only the avatar is copied into the stored user, so the other local fields
                // survive. The view is then refreshed with the server's user object, not the
                // merged local one.
                User user = MineProviderManager.getInstance().mLoginProvider.getUser();
                user.avatar = response.data.avatar;
                MineProviderManager.getInstance().mLoginProvider.saveUser(user);
                PersonInfoPresenter.this.view.refreshUserInfo(response.data);
            }
        }));
    }

    @Override
    public void updateUser(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 19214, new Class[]{User.class}, Void.TYPE).isSupported) {
            return;
        }
        // Progress is shown before the request and hidden in both onSuccess and onFail, so either
        // outcome clears it.
        view.showProgress();
        FZNetBaseSubscription.subscribe(model.updateUserInfo(user), new FZNetBaseSubscriber<FZResponse<User>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<User> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19218, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                PersonInfoPresenter.this.view.hideProgress();
                // Replaces the stored user with the whole server reply, unlike the avatar and
                // cover paths, which merge one field. The view is not refreshed here.
                MineProviderManager.getInstance().getmLoginProvider().saveUser(response.data);
            }

            @Override
            public void onFail(String err) {
                if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 19219, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(err);
                PersonInfoPresenter.this.view.hideProgress();
            }
        });
    }

    @Override
    public void updateCover(String imgKey) {
        if (PatchProxy.proxy(new Object[]{imgKey}, this, changeQuickRedirect, false, 19217, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.updateCover(imgKey), new FZNetBaseSubscriber<FZResponse<User>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<User> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19223, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // Merges only the cover into the stored user and refreshes the view with that
                // merged user. For example, a stored avatar A plus a returned cover C gives the
                // view a user with avatar A and cover C.
                User user = MineProviderManager.getInstance().mLoginProvider.getUser();
                user.cover = response.data.cover;
                MineProviderManager.getInstance().mLoginProvider.saveUser(user);
                PersonInfoPresenter.this.view.refreshUserInfo(user);
            }
        }));
    }
}
