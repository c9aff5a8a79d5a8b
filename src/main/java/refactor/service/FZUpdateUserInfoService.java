/*
 * Refreshes the logged-in user's profile from the server when it may be stale, then stops itself.
 * onStartCommand triggers fetchUserInfo for a VIP whose end time has passed or cannot be parsed,
 * or for any user never refreshed or last refreshed 8 or more hours ago; otherwise it stops at
 * once. A fetched user is saved through LoginManager and the fetch time goes into the
 * update_user_info preferences, while status 403 switches to refreshToken. Both requests call
 * stopSelf when they finish or fail, and onDestroy cancels whatever is pending.
 */
package refactor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.prilavex.child.peiyin.model.entity.RefreshToken;
import com.prilavex.child.peiyin.model.entity.User;

import refactor.business.login.LoginManager;
import refactor.common.utils.DateUtil2;
import refactor.service.net.FZResponse;
import refactor.service.net.ApiManager;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.ThirdPartyLogger;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Function: 更新用户信息,超过一段时间更新一次,如果用户是VIP,保证VIP没有过期,如果过期立即更新
 */
public class FZUpdateUserInfoService extends Service {

    private CompositeSubscription subscriptions = new CompositeSubscription();
    private SharedPreferences preferences;

    /**
     * Does nothing for a null context or a guest login; any exception thrown while starting the
     * service is swallowed.
     */
    public static void startUpdate(Context context) {
        try {
            if (context != null && !LoginManager.getInstance().isGuest()) {
                context.startService(new Intent(context, FZUpdateUserInfoService.class));
            }
        } catch (Exception ignored) {

        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Opened lazily on the first start, then reused by later starts and by handleUserInfo.
        if (preferences == null) {
            preferences = getSharedPreferences("update_user_info", MODE_PRIVATE);
        }
        try {
            User user = LoginManager.getInstance().getUser();
            boolean needUpdate = false;
            if (user != null && user.isVip()) {
                long vipEndTime;
                try {
                    // A null or unparsable vip_endtime falls back to 0, which counts as expired
                    // against any positive current time and so forces an update.
                    vipEndTime = Long.parseLong(user.vip_endtime);
                } catch (Exception e) {
                    vipEndTime = 0;
                }
                ThirdPartyLogger.logDefault("VIP剩余时间-：" + (vipEndTime - DateUtil2.currentTime()));
//                vip已过期,更新
                if (vipEndTime < DateUtil2.currentTime()) {
                    needUpdate = true;
                }
            }
            // now is compared with the stored last update time here and, after a successful fetch,
            // written back as the new last update time.
            long now = DateUtil2.correctTime(System.currentTimeMillis());
//            如果未过期,检测是否到达最后更新时间,超过8小时更新
            if (!needUpdate) {
                long lastTime = preferences.getLong("last_update_time", 0);
                // Example: a last update 9 hours before now gives 32,400,000 ms, not below
                // 28,800,000, so it updates; after 7 hours (25,200,000) the service just stops.
                if (lastTime <= 0 || (now - lastTime) >= (8 * 60 * 60 * 1000)) {
                    needUpdate = true;
                }
            }
            if (needUpdate) {
                fetchUserInfo(now);
            } else {
                stopSelf();
            }
        } catch (Exception ignored) {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * now is captured from onStartCommand so the success path stores the time at which the check
     * was made.
     */
    void fetchUserInfo(final long now) {
        subscriptions.add(RequestHelper.subscribeWithTimeout(ApiManager.getInstance().getService().getUserInfo(), new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                stopSelf();
            }

            @Override
            public void onNext(Object o) {
                handleUserInfo((FZResponse<User>) o);

            }

            public void handleUserInfo(FZResponse<User> response) {
                try {
                    if (response != null) {
                        switch (response.status) {
                            case 1:
                                // With status 1 but no data, the service stops without writing
                                // last_update_time, so the next start fetches again.
                                if (response.data != null) {
                                    LoginManager.getInstance().saveUser(response.data);
                                    if (preferences != null) {
                                        // commit writes synchronously; the stored value gates the
                                        // 8-hour check on later starts.
                                        preferences.edit().putLong("last_update_time", now).commit();
                                    }
                                }
                                stopSelf();
                                ThirdPartyLogger.log(FZUpdateUserInfoService.class.getSimpleName(), "刷新用户信息成功");
                                break;
                            case 403:
                                // The refresh neither refetches user info nor writes
                                // last_update_time, so the next start repeats the fetch.
                                refreshToken();
                                break;
                            default:
                                stopSelf();
                                break;
                        }
                    } else {
                        stopSelf();
                    }
                } catch (Exception ignored) {
                    stopSelf();
                }
            }
        }, 3000));
    }

    /**
     * Exchanges the stored refresh_token for new credentials saved by
     * LoginManager.saveRefreshToken; without a user or with an empty refresh_token no request is
     * sent.
     */
    void refreshToken() {
        User user = LoginManager.getInstance().getUser();
        if (user != null && !TextUtils.isEmpty(user.refresh_token)) {
            subscriptions.add(RequestHelper.subscribeWithTimeout(ApiManager.getInstance().getService().refreshToken(user.refresh_token), new ResponseCallback<FZResponse<RefreshToken>>() {
                @Override
                public void onSuccess(FZResponse<RefreshToken> refreshTokenFZResponse) {
                    ThirdPartyLogger.log(FZUpdateUserInfoService.class.getSimpleName(), "刷新token成功");
                    try {
                        // A response without data is ignored, and errors while saving are
                        // swallowed before the service stops.
                        if (refreshTokenFZResponse.data != null) {
                            LoginManager.getInstance().saveRefreshToken(refreshTokenFZResponse.data);
                        }
                    } catch (Exception ignored) {
                    }
                    stopSelf();
                }

                @Override
                public void onFail(String msg) {
                    ThirdPartyLogger.log(FZUpdateUserInfoService.class.getSimpleName(), "刷新token失败:" + msg);
                    stopSelf();
                }
            }, 3000));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThirdPartyLogger.log(FZUpdateUserInfoService.class.getSimpleName(),"onDestroy");
        // Unsubscribing cancels whichever fetch or refresh request is still pending.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
