/*
 * Base chat message: public fields plus a MsgContent payload, exposed through the IMessage
 * getters, most of which read straight from msgContent. createMsg picks the concrete subclass by
 * IM type. compareTo orders by msgTime alone, so sorting a list puts older messages first. The
 * String fields of a freshly constructed message start empty and msgContent starts as a new
 * instance, so its getters need no null checks.
 */
package com.fz.childmodule.mine.im.data.javabean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.mine.data.javabean.MsgContent;
import com.fz.childmodule.mine.im.data.javaimpl.IMessage;

/**
 * IM消息实体基类
 * 提供{@link #compareTo(ImMessage)}方法
 */
@Keep
public class ImMessage implements IMessage, Comparable {

    public int userId; // 我的用户Id
    public long msgId; // 消息Id
    public long msgTime; // 消息创建时间
    public boolean isShowTime; // 界面显示的时间戳
    public boolean isListened;
    public int audioLen; // 音频时长
    public String imgSource = "";
    public String imgThumb = "";
    public String audio = "";
    public boolean isSend;// 是否是我发送的
    public String targetId = ""; // 目标Id 单聊:和我聊天的人的userId 群聊: groupId
    /**
     * Holds one of the IMessage STATUS_ values; 0 is STATUS_SENDING, so a new message counts as
     * sending.
     */
    public int status = 0; // 消息当前状态

    /**
     * 0 is IM_TYPE_NONE; PrivateMsg and GroupMsg set 1 or 2 in their constructors.
     */
    public int imType = 0;
    public MsgContent msgContent = new MsgContent();

    @Override
    public String getPushContent() {
        // Neither PrivateMsg nor GroupMsg overrides this, so both return null.
        return null;
    }

    public ImMessage() {

    }

    @Nullable
    public static ImMessage createMsg(int imType) {
        // Any other type, including IM_TYPE_NONE, yields null, so callers must check the result.
        switch (imType) {
            case IM_TYPE_PRIVATE:
                return new PrivateMsg();
            case IM_TYPE_GROUP:
                return new GroupMsg();
        }
        return null;
    }

    @Override
    public long getMsgId() {
        return msgId;
    }

    @Override
    public String getWorkCover() {
        return msgContent.dataUrl;
    }

    @Override
    public int getMsgType() {
        return msgContent.type;
    }

    @Override
    public long getMsgTime() {
        return msgTime;
    }

    @Override
    public String getContent() {
        return msgContent.content;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    @Override
    public String getNickName() {
        return msgContent.senderUserName;
    }

    @Override
    public int getWorkId() {
        // Integer.valueOf throws NumberFormatException when dataId is null or not a decimal int,
        // e.g. "12a".
        return Integer.valueOf(msgContent.dataId);
    }

    @Override
    public String getHead() {
        return msgContent.senderAvatar;
    }

    @Override
    public String getHeadFrame() {
        return msgContent.senderAvatarFrame;
    }

    @Override
    public String getTitle() {
        return msgContent.dataName;
    }

    @Override
    public String getImgSource() {
        return imgSource;
    }

    @Override
    public String getImgThumb() {
        return imgThumb;
    }

    @Override
    public String getAudio() {
        return audio;
    }

    @Override
    public int getAudioLen() {
        return audioLen;
    }

    @Override
    public boolean isListened() {
        return isListened;
    }

    @Override
    public void setIsListened(boolean isListened) {
        this.isListened = isListened;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getMedal() {
        return msgContent.senderPeiyinRank;
    }

    @Override
    public MsgContent getMsgContent() {
        return msgContent;
    }

    @Override
    public int getImType() {
        return imType;
    }

    @Override
    public int getLevel() {
        return msgContent.level;
    }

    @Override
    public String getLevelName() {
        return msgContent.levelName;
    }

    @Override
    public boolean isSend() {
        return isSend;
    }

    @Override
    public boolean isShowTime() {
        return isShowTime;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // Bridge for the raw Comparable; an argument that is not an ImMessage throws
        // ClassCastException.
        return compareTo((ImMessage) o);
    }

    public int compareTo(@NonNull ImMessage o) {
        // Long.compare avoids the overflow of subtracting and casting to int; e.g. 1000 against
        // 2000 gives a negative result, and equal times give 0.
        return Long.compare(msgTime, o.msgTime);
    }
}
