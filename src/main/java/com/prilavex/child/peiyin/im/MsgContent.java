/*
 * The payload of a message, with fields for both sender and receiver. Every string defaults to
 * empty, so reads see null only if a field is reassigned. The album-visibility flag is stored as
 * an int and exposed as a boolean.
 */
package com.prilavex.child.peiyin.im;

import refactor.common.base.FZBean;

public class MsgContent implements FZBean {
    public String senderUserName = "";
    public String senderUserId = "";
    public String senderAvatar = "";
    public String receiveUserName = "";
    public String receiveUserId = "";
    public String receiveAvatar = "";

    public int level;
    public int type;

    public int senderPeiyinRank;
    public int receivePeiyinRank;

    public String content = "";

    public String dataName = "";
    public String dataUrl = "";
    public String dataId = "";
    public int dataSize;

    public String extraType = "";
    public String levelName = "";
    public String withUsers = "";
    private int isAlbumVisible;

    public boolean isAlbumVisible() {
        // Only 1 counts as visible; 0 or any other stored value reads as false.
        return isAlbumVisible == 1;
    }

    public void setIsAlbumVisible(boolean isVisible) {
        isAlbumVisible = isVisible ? 1 : 0;
    }
}
