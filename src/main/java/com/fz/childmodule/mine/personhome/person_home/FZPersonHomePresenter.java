/*
 * Drives a member's personal home page. On subscribe it loads the member's profile and treasure
 * box, then pushes the profile to the view and to the info, picture and works child presenters. It
 * also sends follow, unfollow, blacklist and remark requests for the same memberId. Each request
 * is added to the inherited mSubscriptions, and FZNetBaseSubscriber callbacks update the view when
 * results arrive. personSpace is the shared state: it stays null until the first profile response
 * with data arrives, and the follow actions change its is_following in place. mLoginProvider is
 * filled by ARouter injection in the constructor and supplies the current user for remarks.
 */
package com.fz.childmodule.mine.personhome.person_home;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.data.javabean.FZTreasureBoxData;
import com.fz.childmodule.mine.im.data.javabean.FZRemark;
import com.fz.childmodule.mine.im.db.FZRemarkDao;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.net.NetManager;
import com.fz.childmodule.mine.personhome.person_info.FZPersonInfoContract;
import com.fz.childmodule.mine.personhome.person_picture.FZPersonPictureContract;
import com.fz.childmodule.mine.personhome.person_works.FZPersonWorksContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

/**
 * Function: 个人主页presenter
 */

public class FZPersonHomePresenter extends FZBasePresenter implements FZPersonHomeContract.Presenter {
    /**
     * Robust redirect checked by the PatchProxy.proxy guard at the top of each method of this
     * class. When it claims a call, the method returns without running its body; the anonymous
     * subscribers carry their own redirect field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MineModel model;
    public FZPersonHomeContract.View view;
    public FZPersonPictureContract.IPresenter picturePresenter;
    public FZPersonInfoContract.IPresenter infoPresenter;
    public FZPersonWorksContract.IPresenter worksPresenter;
    /**
     * Profile from the latest successful refreshPersonInfo whose response had data. It is null
     * before that, and the follow and unfollow callbacks dereference it.
     */
    public FZPersonSpace personSpace;
    /**
     * Set by ARouter.getInstance().inject(this) in the constructor through
     * FZPersonHomePresenter$$ARouter$$Autowired. setRemark reads the logged-in user from it.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;

    /**
     * Whether the page shows the viewer's own profile, as passed by the caller. It is read only
     * through isSelf().
     */
    public boolean isSelf = false;
    /**
     * Id of the member whose page this is; every request in this class sends it.
     */
    public String memberId;

    public FZPersonHomePresenter(FZPersonHomeContract.View view, MineModel model,
                                 String memberId,
                                 FZPersonInfoContract.IPresenter infoPresenter,
                                 FZPersonPictureContract.IPresenter picturePresenter,
                                 FZPersonWorksContract.IPresenter worksPresenter,
                                 boolean isOwn,
                                 boolean isSelf) {
        // Injection runs before anything else so that mLoginProvider is in place before any
        // request callback can read it.
        ARouter.getInstance().inject(this);
        this.view = FZUtils.checkNotNull(view);
        this.model = FZUtils.checkNotNull(model);
        this.infoPresenter = FZUtils.checkNotNull(infoPresenter);
        this.picturePresenter = FZUtils.checkNotNull(picturePresenter);
        this.worksPresenter = FZUtils.checkNotNull(worksPresenter);
        // The presenter registers with the view before memberId and isSelf are assigned, so a view
        // that calls back during setPresenter still sees memberId null and isSelf false.
        this.view.setPresenter(this);
        this.memberId = memberId;
        this.isSelf = isSelf;
    }

    @Override
    public boolean isSelf() {
        return isSelf;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The parent subscribe runs first, then both requests start; neither waits for the other,
        // and they may finish in either order.
        super.subscribe();
        refreshPersonInfo();
        requestTreasureBox();
    }

    @Override
    public void refreshPersonInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19447, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The extra Consumer<Throwable> is the error handler, and its accept does nothing past its
        // guard. A failed load therefore leaves personSpace, the view and the child presenters as
        // they were.
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(model.getPersonSpace(memberId),
                new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<FZPersonSpace> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19455, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        FZPersonSpace vm = response.data;
                        // A response without data keeps the earlier personSpace and skips all view
                        // and child-presenter updates.
                        if (vm == null) {
                            return;
                        }
                        // The same object goes to the view and to all three child presenters, so
                        // the later in-place is_following toggle changes the instance each of them
                        // was handed.
                        personSpace = vm;
                        view.showPersonSpace(personSpace);
                        worksPresenter.setPersonSpace(personSpace);
                        picturePresenter.setPersonSpace(personSpace);
                        infoPresenter.setPersonSpace(vm);
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 19456, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // errors are ignored here
                    }
                }

        ));
    }

    /**
     * Calls clearFans (fans/delete) and, on success, flips is_following between 0 and 1. It dereferences
     * personSpace, so it needs a successful loadPersonSpace first or it throws.
     */
    @Override
    public void unfollow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.clearFans(memberId), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19457, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // The toggle relies on is_following being 0 or 1; a value such as 2 would become
                // -1 here.
                personSpace.is_following = 1 - personSpace.is_following;
                view.refreshFollowState(personSpace);
            }
        }));
    }

    /**
     * Calls removeFan (fans/add) and flips is_following the same way as unfollow; the two differ only in the
     * request and the extra onFollowSuccess call.
     */
    @Override
    public void follow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19449, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request differs from unfollow, but the success handling is the same toggle followed
        // by a view refresh.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.removeFan(memberId), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19458, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // It toggles rather than setting a fixed value, so the result depends on the
                // loaded state: 0 becomes 1 and 1 becomes 0.
                personSpace.is_following = 1 - personSpace.is_following;
                view.refreshFollowState(personSpace);
                // onFollowSuccess comes after refreshFollowState, so the view already shows the
                // new state when it is told the follow succeeded.
                view.onFollowSuccess();
            }
        }));
    }

    @Override
    public void removeBlackList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19450, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Progress is shown before the request starts. onFail hides it, while onSuccess only
        // reports success to the view and does not call hideProgress itself.
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.removeBlacklist(memberId), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 19460, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(error);
                view.hideProgress();
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19459, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.onRemoveBlacklistSuccess();
            }
        }));
    }

    @Override
    public void addBlackList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19451, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This follows the same pattern as removeBlackList, with sendToBlacklist as the request
        // and onAddBlacklistSuccess as the success report.
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.sendToBlacklist(memberId), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 19462, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(error);
                view.hideProgress();
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19461, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.onAddBlacklistSuccess();
            }
        }));
    }

    @Override
    public void setRemark(final String newRemark) {
        if (PatchProxy.proxy(new Object[]{newRemark}, this, changeQuickRedirect, false, 19452, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The server is updated first; the local remark store changes only in onSuccess, after the
        // server accepts the request.
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.updateRemark(memberId, newRemark), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 19464, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(error);
                view.hideProgress();
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19463, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // Unlike the blacklist calls, success here hides the progress itself before
                // touching the local store.
                view.hideProgress();
                // The logged-in user comes from the injected login provider. Local remarks are
                // keyed by that user's uid together with memberId.
                User user = mLoginProvider.getUser();
                // A null or empty remark clears the local entry. For example, "" deletes the
                // stored remark for (user.uid, memberId), while "abc" saves FZRemark("abc",
                // memberId, user.uid).
                if (newRemark != null && !newRemark.isEmpty()) {
                    FZRemark remark = new FZRemark(newRemark, memberId, user.uid + "");
                    FZRemarkDao.getInstance().saveRemark(remark);
                } else {
                    FZRemarkDao.getInstance().deleteRemarkById(user.uid + "", memberId);
                }
            }
        }));
    }

    private void requestTreasureBox() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19453, new Class[]{}, Void.TYPE).isSupported)
            return;
        // The request goes through NetManager's shared model rather than this presenter's model
        // field, and TreasureBoxSubscriber handles the result.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().model.netApi.getTreasureBox(memberId),
                new TreasureBoxSubscriber(this)
        ));
    }

    /**
     * A static nested subscriber that reaches the view only through the presenter reference it is
     * given in its constructor.
     */
    public static class TreasureBoxSubscriber extends FZNetBaseSubscriber<FZResponse<FZTreasureBoxData>> {
        public final FZPersonHomePresenter presenter;

        public TreasureBoxSubscriber(FZPersonHomePresenter presenter) {
            this.presenter = presenter;
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSuccess(FZResponse<FZTreasureBoxData> response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19465, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onSuccess(response);
            presenter.view.showMedals(-1, response.data.getLightMedalList());
            // Progress is hidden on both success and failure, although requestTreasureBox does not
            // show it itself.
            presenter.view.hideProgress();
        }

        @Override
        public void onFail(String error) {
            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 19466, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onFail(error);
            presenter.view.hideProgress();
        }
    }
}
