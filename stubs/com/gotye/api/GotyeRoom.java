// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// A chat room.
package com.gotye.api;

public class GotyeRoom extends GotyeChatTarget {
    public GotyeRoom(long roomID) {
        super(GotyeChatTargetType.GotyeChatTargetTypeRoom, null, roomID);
    }

    public long getRoomID() {
        return id;
    }
}
