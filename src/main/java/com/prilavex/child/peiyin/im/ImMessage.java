/*
 * A concrete base for chat messages. It holds delivery state, media links and timing in public
 * fields and hands sender, text and attachment details to a MsgContent that starts non-null.
 * createMsg builds the PrivateMsg or GroupMsg subclass for a chat kind, each of which sets imType
 * in its constructor, and compareTo lets message lists be sorted by time.
 */
package com.prilavex.child.peiyin.im;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ImMessage implements IMessage, Comparable<ImMessage> {
    public String imgSource = "";
    public String imgThumb = "";

    public boolean isSend;
    public String audio = "";
    public int audioLen;
    public boolean isListened;

    /**
     * Starts at 0, which equals STATUS_SENDING.
     */
    public int status = 0;
    /**
     * Stays IM_TYPE_NONE unless a subclass constructor overwrites it.
     */
    public int imType = IM_TYPE_NONE;
    public MsgContent msgContent = new MsgContent();
    public String targetId = "";

    public long msgTime;
    public boolean isShowTime;
    public int userId;
    public long msgId;

    @Nullable
    public static ImMessage createMsg(int type) {
        ImMessage msg = null;
        // Any other value, IM_TYPE_NONE included, leaves msg null, so callers must check the
        // result.
        switch (type) {
            case IM_TYPE_PRIVATE:
                msg = new PrivateMsg();
                break;
            case IM_TYPE_GROUP:
                msg = new GroupMsg();
                break;
        }
        return msg;
    }

    @Override
    public int compareTo(@NonNull ImMessage another) {
        // Orders by msgTime.
        return Long.compare(msgTime, another.msgTime);
    }

    /**
     * 消息ID
     */
    @Override
    public long getMsgId() {
        return msgId;
    }

    /**
     * 等级
     */
    @Override
    public int getMedal() {
        // Reads the sender's rank, not the receiver's.
        return msgContent.senderPeiyinRank;
    }

    /**
     * 消息文本内容
     */
    @Override
    public String getContent() {
        return msgContent.content;
    }

    @Override
    public String getTitle() {
        return msgContent.dataName;
    }

    @Override
    public String getPushContent() {
        // Always null for this class.
        return null;
    }

    @Override
    public int getMsgType() {
        return msgContent.type;
    }

    /**
     * 消息类型-私信/群组
     */
    @Override
    public int getImType() {
        return imType;
    }

    /**
     * 目标ID
     */
    @Override
    public String getTargetId() {
        return targetId;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    /**
     * 消息中的图片的源地址
     */
    @Override
    public String getImgSource() {
        return imgSource;
    }

    /**
     * 消息中的图片的缩略地址
     */
    @Override
    public String getImgThumb() {
        return imgThumb;
    }

    /**
     * 语音消息中的语音源地址
     */
    @Override
    public String getAudio() {
        return audio;
    }

    /**
     * 语音时长
     */
    @Override
    public int getAudioLen() {
        return audioLen;
    }

    @Override
    public MsgContent getMsgContent() {
        return msgContent;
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
    public boolean isSend() {
        return isSend;
    }

    @Override
    public String getHead() {
        return msgContent.senderAvatar;
    }

    @Override
    public String getNickName() {
        return msgContent.senderUserName;
    }

    @Override
    public String getLevelName() {
        return msgContent.levelName;
    }

    @Override
    public String getWorkCover() {
        // Reads the same dataUrl that GroupMsg.getTaskCovers returns.
        return msgContent.dataUrl;
    }

    @Override
    public int getLevel() {
        return msgContent.level;
    }

    @Override
    public long getMsgTime() {
        return msgTime;
    }

    @Override
    public boolean isShowTime() {
        return isShowTime;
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
    public int getWorkId() {
        // Parses dataId on each call, so an empty or non-numeric dataId throws
        // NumberFormatException.
        return Integer.valueOf(msgContent.dataId);
    }
}
