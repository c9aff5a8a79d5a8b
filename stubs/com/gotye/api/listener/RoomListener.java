// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// Room callbacks.
package com.gotye.api.listener;

import com.gotye.api.GotyeRoom;
import com.gotye.api.GotyeUser;

import java.util.List;

public interface RoomListener extends GotyeListener {
    default void onLeaveRoom(int code, GotyeRoom room) {
    }

    default void onGetRoomList(int code, List<GotyeRoom> rooms) {
    }

    default void onGetRoomMemberList(int code, GotyeRoom room, int num, List<GotyeUser> members,
                                     List<GotyeUser> otherMembers) {
    }

    default void onEnterRoom(int code, long msgid, GotyeRoom room) {
    }
}
