/*
 * A group-chat message. The constructor tags it IM_TYPE_GROUP, and the task cover, task id and
 * album flag are all read from msgContent.
 */
package com.prilavex.child.peiyin.im;

public class GroupMsg extends ImMessage implements IGroupMessage {

    public GroupMsg() {
        imType = IM_TYPE_GROUP;
    }

    @Override
    public String getTaskCovers() {
        return msgContent.dataUrl;
    }

    @Override
    public int getTaskId() {
        // Throws NumberFormatException when dataId is empty or non-numeric.
        return Integer.parseInt(msgContent.dataId);
    }

    @Override
    public String getAlbumFlag() {
        return msgContent.extraType;
    }
}
