// Stand-in for the Zego live-video SDK (com.zego.zegoavkit2, AVKit2), a vendor SDK not served by Maven.
// A user: id and name.
package com.zego.zegoavkit2.entity;

public class ZegoUser {
    public final String userID;
    public final String userName;

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
