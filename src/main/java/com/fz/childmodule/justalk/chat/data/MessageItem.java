/*
 * Serializable bean for one notification-style message. It carries a title, content, image, id,
 * creation time, read flag and teacher id, plus a selection flag for the UI, each with a plain
 * getter and setter. toString prints every field except msgId, so two logged items with matching
 * text can't be told apart by id.
 */
package com.fz.childmodule.justalk.chat.data;

import java.io.Serializable;

public class MessageItem implements Serializable {
    /**
     * Changing this number makes MessageItem streams serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 13L;

    private String title;
    private String content;
    private long createTime;
    private String imgUrl;
    private String msgId;
    /**
     * Defaults to false, so a newly built item counts as unread until setReaded(true) is called.
     */
    private boolean isReaded;
    private int tchId;

    public int getTchId() {
        return tchId;
    }

    public void setTchId(final int tchId) {
        this.tchId = tchId;
    }

    /**
     * Declared without transient, so the selection is serialized with the item and comes back when
     * it is restored.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(final boolean selected) {
        isSelected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(final long createTime) {
        this.createTime = createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(final String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(final String msgId) {
        this.msgId = msgId;
    }

    public boolean isReaded() {
        return isReaded;
    }

    public void setReaded(final boolean isReaded) {
        this.isReaded = isReaded;
    }

    @Override
    public String toString() {
        return "MessageItem [title=" + title + ", content=" + content + ", createTime="
                + createTime + ", imgUrl=" + imgUrl + ", isReaded=" + isReaded + ", tchId=" + tchId
                + ", isSelected=" + isSelected + "]";
    }
}
