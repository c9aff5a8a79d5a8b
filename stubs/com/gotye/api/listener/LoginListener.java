// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// Login state callbacks.
package com.gotye.api.listener;

import com.gotye.api.GotyeUser;

public interface LoginListener extends GotyeListener {
    default void onLogin(int code, GotyeUser user) {
    }

    default void onLogout(int code) {
    }

    default void onReconnecting(int code, GotyeUser user) {
    }
}
