/*
 * Mutable holder for one chat message as the list adapter shows it: text, id, send state, time,
 * image paths and URLs, upload progress, avatar, row type and read flag.
 */
package com.fz.childmodule.justalk.chat;

/**
 * 消息model
 */
public class MessageModel {

    /**
     * Until setContent is called, the content is a fixed placeholder text.
     */
    private String content = "文本消息内容";
    private String msgId;
    /**
     * The adapter reads this as 2 sending, 3 sent and 4 failed; any other value, including the
     * default 0, changes no indicator.
     */
    private int sendState;
    /**
     * Milliseconds. The adapter compares neighbouring rows' times for headers and sets this to
     * System.currentTimeMillis on resend.
     */
    private long time;
    /**
     * Preferred over thumbUrl for the picture viewer, but used as the row image only when imageUrl
     * is null.
     */
    private String localPath;
    /**
     * 进度
     */
    private int progress;
    /**
     * 图片地址
     */
    private String imageUrl;
    /**
     * 缩略图地址
     */
    private String thumbUrl;
    private String originalUrl;
    private String avatarUrl;
    /**
     * A value from 1 to 5 picks the adapter's row layout, and it must stay below the adapter's
     * type count of 6.
     */
    private int viewType;
    private boolean hasRead;

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getSendState() {
        return sendState;
    }

    public String getContent() {
        return content;
    }

    public int getViewType() {
        return viewType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getProgress() {
        return progress;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getTime() {
        return time;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }
}
