// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// Notification callbacks.
package com.gotye.api.listener;

import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeNotify;
import com.gotye.api.GotyeUser;

public interface NotifyListener extends GotyeListener {
    default void onFriendChanged(boolean bAddOrRemove, GotyeUser user) {
    }

    default void onNotifyStateChanged() {
    }

    default void onReceiveNotify(GotyeNotify notify) {
    }

    default void onReceivePushMessage(GotyeMessage message) {
    }
}
