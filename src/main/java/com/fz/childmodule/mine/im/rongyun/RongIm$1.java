package com.fz.childmodule.mine.im.rongyun;

import android.content.Context;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.RongIMClient;

/**
 * Listens for Rong connection status; only a bad token and a kick by another client change any
 * state.
 */
public class RongIm$1 implements RongIMClient.ConnectionStatusListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;

    public RongIm$1(final RongIm im, final Context context) {
        this.context = context;
    }

    @Override
    public void onChanged(ConnectionStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 18283, new Class[]{ConnectionStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (status) {
            case CONNECTED://连接成功。
                FZLogger.debug("RongIm", "融云 - 连接成功");
                break;
            case CONNECTING://连接中。
                FZLogger.debug("RongIm", "融云 - 连接中");

                break;
            case NETWORK_UNAVAILABLE://网络不可用。
                FZLogger.debug("RongIm", "融云 - 网络不可用");
                break;
            // There is no break here on purpose: a bad token takes the same logout path as a login
            // on another device.
            case TOKEN_INCORRECT://Token 不正确。
                FZLogger.debug("RongIm", "融云 - Token 不正确");
                // 继续按在其他设备登录处理
            case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录
                FZLogger.debug("RongIm", "融云 - 用户账户在其他设备登录");
                ModuleMineSp.getInstance(context).setLogoutState(1);//在其他设备登录
                boolean isAppOnTop = Utils.isAppOnTop(ChildConstants.PACKAGENAME, context);
                boolean isCodeLoginTop = Utils.isTopActivity("CodeLoginActivity", context);
                boolean isLoginTop = Utils.isTopActivity("LoginActivity", context);
                // The dialog and the switch to the guest user happen only while the app is in
                // front and not already on a login screen. The logout flag above is set either
                // way.
                if (isAppOnTop && !isCodeLoginTop && !isLoginTop) {
                    MineProviderManager.getInstance().mLoginProvider.showLoginDialog("该账户已在其它地方登录.");
                    MineProviderManager.getInstance().mLoginProvider.saveUser(MineProviderManager.getInstance().mLoginProvider.getGuesterUser());
                }
                break;
        }
        // Every status is logged, including those without a case.
        FZLogger.debug("RongIm", "connectionStatus==" + status);

    }
}
