/*
 * Group-chat message whose task and album accessors read the shared msgContent fields.
 */
package com.fz.childmodule.mine.im.data.javabean;

import androidx.annotation.Keep;

import com.fz.childmodule.mine.im.data.javaimpl.IGroupMessage;

@Keep
public class GroupMsg extends ImMessage implements IGroupMessage {

    public GroupMsg() {
        imType = IM_TYPE_GROUP;
    }

    @Override
    public String getAlbumFlag() {
        return msgContent.extraType;
    }

    @Override
    public String getHeadFrame() {
        // Overrides the base getter, so group messages never give an avatar frame.
        return null;
    }

    @Override
    public int getTaskId() {
        // Throws NumberFormatException when dataId is null or not a decimal int.
        return Integer.parseInt(msgContent.dataId);
    }

    @Override
    public String getTaskCovers() {
        return msgContent.dataUrl;
    }
}
