/*
 * Gates ARouter navigation on login state: routes whose postcard extra is 1 need a logged-in user.
 * init must inject mUserService before process runs, because process calls isLoggedIn on it. When
 * nobody is logged in, the login page opens on the main thread with isNeedBack set, and the
 * original navigation is interrupted. In every other case the postcard continues unchanged.
 * Priority 8 orders this among the other ARouter interceptors.
 */
package com.fz.module.service.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.fz.module.service.service.UserService;
import com.fz.module.service.utils.MainLooper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 手机端，根据Postcard.extra判断页面是否需要拦截
 */
@Interceptor(priority = 8)
public class LoginInterceptor implements IInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/serviceUser/user")
    public UserService mUserService;

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 34444, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        // Router forwards to ARouter, which runs the generated Autowired class. Without this step
        // mUserService stays null.
        Router.getInstance().inject(this);
    }

    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {
        if (PatchProxy.proxy(new Object[]{postcard, callback}, this, changeQuickRedirect, false, 34443,
                new Class[]{Postcard.class, InterceptorCallback.class}, void.class).isSupported) {
            return;
        }
        // Only exactly 1 means login is required; for example 0 or 2 pass straight through.
        if (postcard.getExtra() == 1) {//如果目的地需要登录
            if (!mUserService.isLoggedIn()) {//如果未登录
                // The login navigation runs on the UI thread, either at once or posted through
                // MainLooper.
                MainLooper.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34446, new Class[0],
                                void.class).isSupported) {
                            return;
                        }
                        Router router = Router.getInstance();
                        // 跳转登录页
                        if (!PatchProxy.proxy(new Object[]{new Byte((byte) 1)}, router, Router.changeQuickRedirect,
                                false, 34474, new Class[]{boolean.class}, void.class).isSupported) {
                            // Unless the patch proxy reports this step as handled, the login route
                            // is built directly on Router's ARouter instance.
                            router.arouter.build("/user/login").withBoolean("isNeedBack", true).navigation();
                        }
                    }
                });
                // The interrupt is sent right after the login page is scheduled, which may still
                // be pending, so the requested destination never opens.
                callback.onInterrupt(null);
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }
}
