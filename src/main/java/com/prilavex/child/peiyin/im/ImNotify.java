/*
 * A lightweight IMessage that carries only a content string and an integer code. Apart from
 * getContent and getImType, every getter returns null, 0 or false, and both setters do nothing.
 * getImType reports the msgType field, while getMsgType always returns 0, which equals
 * MSG_TYPE_TEXT.
 */
package com.prilavex.child.peiyin.im;

public class ImNotify implements IMessage {

    public int msgType;
    public String content;

    @Override
    public int getMsgType() {
        return 0;
    }

    /**
     * 消息基本内容
     */
    @Override
    public MsgContent getMsgContent() {
        // No MsgContent exists, so callers that treat every IMessage alike must check for null
        // here.
        return null;
    }

    @Override
    public int getStatus() {
        // Always 0, the value of STATUS_SENDING.
        return 0;
    }

    @Override
    public void setStatus(int result) {

    }

    @Override
    public boolean isSend() {
        return false;
    }

    @Override
    public boolean isShowTime() {
        return false;
    }

    @Override
    public boolean isListened() {
        return false;
    }

    @Override
    public void setIsListened(boolean isListened) {

    }

    @Override
    public String getContent() {
        // The only text read back; it stays null until assigned.
        return content;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getPushContent() {
        return null;
    }

    @Override
    public int getImType() {
        // Returns the msgType field, so setting msgType to IM_TYPE_GROUP makes this notice report
        // the group chat kind.
        return msgType;
    }

    @Override
    public String getTargetId() {
        return null;
    }

    @Override
    public String getImgSource() {
        return null;
    }

    @Override
    public String getImgThumb() {
        return null;
    }

    @Override
    public String getAudio() {
        return null;
    }

    @Override
    public String getHead() {
        return null;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public String getLevelName() {
        return null;
    }

    @Override
    public String getWorkCover() {
        return null;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getUserId() {
        return 0;
    }

    @Override
    public int getWorkId() {
        return 0;
    }

    @Override
    public int getAudioLen() {
        return 0;
    }

    @Override
    public long getMsgTime() {
        return 0;
    }

    @Override
    public long getMsgId() {
        return 0;
    }

    @Override
    public int getMedal() {
        return 0;
    }
}
