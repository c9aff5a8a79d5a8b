// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// User and friend callbacks.
package com.gotye.api.listener;

import com.gotye.api.GotyeUser;

import java.util.List;

public interface UserListener extends GotyeListener {
    default void onAddBlocked(int code, GotyeUser user) {
    }

    default void onAddFriend(int code, GotyeUser user) {
    }

    default void onGetBlockedList(int code, List<GotyeUser> users) {
    }

    default void onGetFriendList(int code, List<GotyeUser> users) {
    }

    default void onGetProfile(int code, GotyeUser user) {
    }

    default void onModifyUserInfo(int code, GotyeUser user) {
    }

    default void onRemoveBlocked(int code, GotyeUser user) {
    }

    default void onRemoveFriend(int code, GotyeUser user) {
    }

    default void onGetCustomerService(int code, GotyeUser user, int customerType, String extra) {
    }

    default void onGetUserDetail(int code, GotyeUser user) {
    }

    default void onSearchUserList(int code, List<GotyeUser> users, List<GotyeUser> otherUsers, int total) {
    }
}
