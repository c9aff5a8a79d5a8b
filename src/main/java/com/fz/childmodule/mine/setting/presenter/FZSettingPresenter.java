/*
 * Drives the settings screen: logging out, checking and changing third-party or phone bindings,
 * and deciding whether developer options apply. Each network action is subscribed through
 * FZNetBaseSubscription. The binding actions finish by calling refreshUserStatus, which reloads
 * the user, saves it with the login provider and then reports to the view through onBindResult.
 * The fields bound and bindMessage are state shared across these calls: success handlers set them
 * before starting the reload, so the final onBindResult reads the fresh values. The field platform
 * holds the label chosen in bindThirdParty for the tracking events sent from its callbacks.
 */
package com.fz.childmodule.mine.setting.presenter;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.setting.contract.FZSettingContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class FZSettingPresenter extends FZBasePresenter implements FZSettingContract.Presenter {
    public FZSettingContract.View view;
    public MineModel model;
    public boolean bound;
    public String bindMessage;
    /**
     * Starts empty, so a bind with an unrecognised type tracks either the label from an earlier
     * bind or an empty string.
     */
    public String platform = "";

    public FZSettingPresenter(FZSettingContract.View view, MineModel model) {
        this.view = FZUtils.checkNotNull(view);
        this.model = FZUtils.checkNotNull(model);
        // The presenter registers itself with the view during construction, so the view has it as
        // soon as this object exists.
        this.view.setPresenter(this);
    }

    @Override
    public void logOut() {
        // The success and error consumers do the same work, so the guest user is saved and
        // onLogoutSuccess fires even when the server request fails.
        FZNetBaseSubscription.subscription(this.model.logOut(),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MineProviderManager.getInstance().mLoginProvider.saveUser(MineProviderManager.getInstance().mLoginProvider.getGuesterUser());
                        view.onLogoutSuccess();//退出登录
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MineProviderManager.getInstance().mLoginProvider.saveUser(MineProviderManager.getInstance().mLoginProvider.getGuesterUser());
                        view.onLogoutSuccess();//退出登录
                    }
                });
    }

    @Override
    public void checkBindState() {
        // Only success is handled: a failed check leaves bound and bindMessage unchanged and sends
        // no onBindResult.
        FZNetBaseSubscription.subscription(this.model.checkBindState(),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        bound = true;
                        bindMessage = response.msg;
                        refreshUserStatus(FZSettingPresenter.this, false);
                    }
                });
    }

    @Override
    public void bindThirdParty(String openId, String type, String auth_uri) {
        // Maps type "1", "2" and "3" to a platform label used only for tracking. The type must be
        // non-null, because equals is called on it.
        if (type.equals("1")) {
            platform = "QQ";
        } else if (type.equals("2")) {
            platform = "微博";
        } else if (type.equals("3")) {
            platform = "微信";
        }
        FZNetBaseSubscription.subscription(model.bindThirdParty(openId, type, auth_uri),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // Tracking sits inside try/catch, so an exception from the track provider
                        // cannot break the failure callback.
                        try {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("click_location", platform);
                            map.put("click_feedback", "失败");
                            MineProviderManager.getInstance().mTrackProvider.track("set_click", map);
                        } catch (Exception ignored) {}
                    }

                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        // Passing true makes the reload end with onBindResult(true, ...) instead
                        // of reporting the stored bind state.
                        refreshUserStatus(FZSettingPresenter.this, true);
                        // Tracking runs right after the reload has started, not after it finishes,
                        // and any exception it throws is swallowed.
                        try {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("click_location", platform);
                            map.put("click_feedback", "绑定成功");
                            MineProviderManager.getInstance().mTrackProvider.track("set_click", map);
                        } catch (Exception ignored) {}
                    }
                });

    }

    @Override
    public boolean isDeveloper() {
        // In non-release builds every user counts as a developer. In release builds the current
        // user's uid must equal an entry of the developer uid array. For example, an array of
        // "100" and "200" with uid "200" returns true.
        if (!ChildConstants.IS_RELEASE) {
            return true;
        }
        User user = MineProviderManager.getInstance().getUser();
        String[] devUids = view.getContext().getResources().getStringArray(R.array.module_mine_developer_uid_release);
        for (String uid : devUids) {
            if (uid.equals(user.getStringUid())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void unbind(int key) {
        // The key is sent as text, so key 3 becomes "3".
        FZNetBaseSubscription.subscription(model.unbind(String.valueOf(key)),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        try {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("click_location", "手机");
                            map.put("click_feedback", "失败");
                            MineProviderManager.getInstance().mTrackProvider.track("set_click", map);
                        } catch (Exception ignored) {}
                    }

                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        // Cleared before the reload so onBindResult reports the unbound state.
                        bound = false;
                        bindMessage = "";
                        refreshUserStatus(FZSettingPresenter.this, false);
                        try {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("click_location", "手机");
                            map.put("click_feedback", "解绑成功");
                            MineProviderManager.getInstance().mTrackProvider.track("set_click", map);
                        } catch (Exception ignored) {}
                    }
                });
    }

    @Override
    public void unbindPhone() {
        // Calls the API object on the model directly, sends no tracking event, and leaves failures
        // to the base subscriber.
        FZNetBaseSubscription.subscription(model.netApi.requestRemoveMobile(),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        bound = false;
                        bindMessage = "";
                        refreshUserStatus(FZSettingPresenter.this, false);
                    }
                });
    }

    // Reloads the user, saves it, then reports either the finished binding or the current bind state
    private static void refreshUserStatus(final FZSettingPresenter presenter, final boolean bindFlag) {
        FZNetBaseSubscription.subscription(presenter.model.refreshUser(),
                new FZNetBaseSubscriber<FZResponse<User>>() {
                    @Override
                    public void onSuccess(FZResponse<User> response) {
                        super.onSuccess(response);
                        // The user is saved before the view is notified, so the view can read the
                        // updated user. If the reload fails, nothing is saved and no onBindResult
                        // is sent.
                        MineProviderManager.getInstance().getmLoginProvider().saveUser(response.data);
                        if (bindFlag) {
                            presenter.view.onBindResult(true, "绑定成功");
                        } else {
                            // The fields are read when the reload completes, so the view gets
                            // whatever the caller set just before starting it.
                            presenter.view.onBindResult(presenter.bound, presenter.bindMessage);
                        }
                    }
                });
    }
}
