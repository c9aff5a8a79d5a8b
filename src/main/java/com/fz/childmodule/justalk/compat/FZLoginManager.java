/*
 * Deprecated singleton that keeps no state of its own. getUser reads the current user from the
 * login provider registered with JustalkProviderManager on every call.
 */
package com.fz.childmodule.justalk.compat;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.login.service.User;

@Deprecated
public class FZLoginManager {

    private static FZLoginManager instance;
    public static FZLoginManager getInstance() {
        if (instance == null) {
            synchronized (FZLoginManager.class) {
                instance = new FZLoginManager();
            }
        }
        return instance;
    }

    private FZLoginManager() {

    }

    @Deprecated
    public User getUser() {
        return JustalkProviderManager.getInstance().getLoginProvider().getUser();
    }

}
