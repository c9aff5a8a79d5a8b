/*
 * Background service that reloads the signed-in user's profile from the server, saves it, then
 * stops itself. startUpdate is the entry point: it skips guests and a backgrounded app, then
 * starts the service with an is_refresh_right_now flag built by getStartIntent. onStartCommand
 * either refreshes at once or, unless the VIP membership counts as expired, refreshes only when
 * 8*60*60*1000 has passed since the last_update_time stored in SharedPreferences. refreshUserInfo
 * saves the user and that time on status 1 and hands status 403 to refreshAccessToken; each branch
 * then ends in stopSelf.
 */
package com.fz.childmodule.login.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.data.bean.RefreshToken;
import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * description：刷新用户信息服务
 */
public class FZUpdateUserInfoService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = FZUpdateUserInfoService.class.getSimpleName();

    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Created lazily in onStartCommand from the update_user_info file. refreshUserInfo checks it
     * for null before writing the timestamp.
     */
    public SharedPreferences sharedPreferences;

    /**
     * 启动更新
     */
    public static void startUpdate(Context context, boolean isRefreshRightNow) {
        // The boolean goes to PatchProxy boxed as a Byte of 1 or 0, while the Class[] still
        // declares Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{context, new Byte(isRefreshRightNow ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8029, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every exception is swallowed, so a failing check, such as getUser() returning null, or a
        // refused startService simply means no update happens.
        try {
            // 游客模式或处于后台时不刷新用户信息
            if (context == null || ModuleLoginManager.getInstance().getUser().isGuider() || LoginProviderManager.getInstance().mPlatformProvider.isBackground()) {
                return;
            }

            context.startService(getStartIntent(context, isRefreshRightNow));
        } catch (Exception e) {
            // 异常不管
        }
    }

    /**
     * @param context           上下文
     * @param isRefreshRightNow 是否立即刷新
     */
    public static Intent getStartIntent(Context context, boolean isRefreshRightNow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isRefreshRightNow ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8030, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZUpdateUserInfoService.class);
        // This key must match the one onStartCommand reads, where a missing extra defaults to
        // false.
        intent.putExtra("is_refresh_right_now", isRefreshRightNow);
        return intent;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service that can't be bound.
        return null;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 8032, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Preferences are opened on the first start command and reused for later ones.
        if (sharedPreferences == null)
            sharedPreferences = getSharedPreferences("update_user_info", MODE_PRIVATE);
        try {
            // A null intent makes getBooleanExtra throw inside the try, and that path ends in
            // stopSelf.
            boolean isRefreshRightNow = intent.getBooleanExtra("is_refresh_right_now", false);
            // 立即刷新
            if (isRefreshRightNow) {
                long currentTime = FZTimeUtils.toMillis(FZUtils.getTimestampSeconds(0L));
                refreshUserInfo(currentTime);
            } else {
                // VIP expiry bypasses the time throttle: when vip_endtime is below the current
                // timestamp, the profile is refreshed whatever last_update_time holds. A
                // non-numeric vip_endtime leaves the value at 0.
                boolean isVipExpired = false;
                User user = ModuleLoginManager.getInstance().getUser();
                if (user != null && user.isVip()) {
                    long vipEndTimeMillis = 0;
                    try {
                        vipEndTimeMillis = Long.parseLong(user.vip_endtime);
                    } catch (Exception e) {
                    }
                    FZLogger.error("" + (vipEndTimeMillis - FZUtils.getTimestampSeconds(0L)));
                    // 会员过期则直接刷新个人信息接口
                    if (vipEndTimeMillis < FZUtils.getTimestampSeconds(0L)) {
                        isVipExpired = true;
                    }
                }
                // 获取时间
                long currentTime = FZTimeUtils.toMillis(System.currentTimeMillis());
                boolean canUpdateUserInfo = true;
                if (!isVipExpired) {
                    // The three branches reduce to one rule: skip only when a time was saved
                    // (lastTime > 0) and less than 28,800,000 has passed. Example: a saved
                    // 1,000,000 and a current 20,000,000 differ by 19,000,000, which is under the
                    // limit, so the service stops. A current 30,000,000 differs by 29,000,000 and
                    // refreshes. No saved value (0) always refreshes.
                    long lastTime = sharedPreferences.getLong("last_update_time", 0);
                    // 成功获取到上一次更新时间，当前时间和上一次更新时间差大于8小时也是可以更新的
                    if (lastTime > 0 && currentTime - lastTime >= 8 * 60 * 60 * 1000) {
                        canUpdateUserInfo = true;
                    } else if (lastTime > 0 && currentTime - lastTime < 8 * 60 * 60 * 1000) {
                        canUpdateUserInfo = false;
                    } else {
                        canUpdateUserInfo = true;
                    }
                }
                if (canUpdateUserInfo) {
                    refreshUserInfo(currentTime);
                } else {
                    // There is nothing to do inside the window, so the service ends without
                    // sending a request.
                    stopSelf();
                }
            }
        } catch (Exception e) {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        FZLogger.debug(TAG, "onDestroy");
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo(final long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 8033, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // time is the value computed in onStartCommand. It is stored only after a successful load
        // that has data, so failed or empty responses leave the throttle window unchanged.
        Observable<FZResponse<User>> observable = new ModuleLoginApi().loadUser();
        FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<User>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // accept is overridden so the raw status can be branched on: 1 loads the user, 403
            // refreshes the token, and any other value stops the service.
            @Override
            public void accept(FZResponse<User> response) throws Exception {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8036, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    switch (response.status) {
                        // 成功
                        case 1:
                            // 响应可能为空
                            if (response.data != null) {
                                // The User is posted on EventBus before it is saved and before the
                                // timestamp is recorded.
                                EventBus.getDefault().post(response.data);
                                //更新保存的用户信息
                                ModuleLoginManager.getInstance().saveUser(response.data);
                                //记录本次更新时间
                                if (sharedPreferences != null)
                                    sharedPreferences.edit().putLong("last_update_time", time).commit();
                            }
                            // Status 1 stops the service even when data was null, in which case
                            // nothing is saved.
                            stopSelf();
                            FZLogger.error(FZUpdateUserInfoService.class.getSimpleName(), "刷新用户信息成功");
                            break;
                        case 403:
                            // The service stays alive here; refreshAccessToken decides when it
                            // stops.
                            refreshAccessToken();
                            break;
                        default:
                            stopSelf();
                            break;
                    }
                } catch (Exception e) {
                    // Any exception while handling the response ends the service so it doesn't
                    // stay running.
                    stopSelf();
                }
            }
        });
    }

    /**
     * 刷新accessToken
     */
    public void refreshAccessToken() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a user or a refresh_token there is nothing to renew with, so the service stops
        // at once.
        User user = ModuleLoginManager.getInstance().getUser();
        if (user == null || TextUtils.isEmpty(user.refresh_token)) {
            stopSelf();
        } else {
            ModuleLoginApi loginApi = new ModuleLoginApi();
            Observable<FZResponse<RefreshToken>> observable = loginApi.netApi.refreshAuthToken(user.refresh_token);
            FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<RefreshToken>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<RefreshToken> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8038, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.debug(TAG, "");
                    try {
                        // A new token is stored only when data is present. The user profile is not
                        // reloaded afterwards, and the service stops either way.
                        if (response.data != null) {
                            // 得到新的accessToken
                            ModuleLoginManager.getInstance().refreshToken(response.data);
                        }
                    } catch (Exception e) {
                    }
                    // 停止后台服务
                    stopSelf();
                }

                @Override
                public void onFail(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8039, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On failure the message is logged and the service stops. This code leaves the
                    // stored token untouched.
                    FZLogger.debug(TAG, "" + msg);
                    // 停止后台服务
                    stopSelf();
                }
            });
        }
    }
}
