/*
 * Supplies the login module's logout hook, registered with ARouter at its @Route path, by ending
 * the RongCloud IM client session.
 */
package com.fz.childdubbing.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.login.LoginDependService;
import com.fz.childmodule.mine.im.common.ImManager;
import com.fz.childmodule.mine.im.rongyun.RongIm;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.rong.imlib.RongIMClient;

@Route(path = "/LoginDependService/login")
public class DependServiceForLogin implements LoginDependService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {
    }

    @Override
    public void logout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug("DependServiceForLogin", "logout");
        // ImManager.im must hold a RongIm; any other implementation makes this cast throw
        // ClassCastException.
        RongIm rongIm = (RongIm) ImManager.im;
        // A second PatchProxy check is made against RongIm's own redirect field and number.
        // RongIMClient.logout runs only when that check is not supported.
        if (!PatchProxy.proxy(new Object[0], rongIm, RongIm.changeQuickRedirect, false, 18264, new Class[0], Void.TYPE).isSupported) {
            RongIMClient.getInstance().logout();
        }
    }
}
