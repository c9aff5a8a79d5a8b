/*
 * Holds one chat message as a serializable bean with public fields and matching getters and
 * setters. It also defines int constants, grouped by prefix, for data type, notification kind,
 * state, direction and user type. copyFrom overwrites every instance field from another message,
 * and toString gives a short debug text. compare orders two messages by createTime, so an instance
 * can be passed wherever a Comparator is needed. Each method with a PatchProxy check lets a Robust
 * patch supply its result first.
 */
package com.fz.childmodule.mine.msg_center.message.xuj;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Comparator;

@Keep
public class ChatMessage implements Serializable, Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int DATA_TYPE_AUDIO = 2;
    public static final int DATA_TYPE_FLOWER = 4;
    public static final int DATA_TYPE_GROUP = 2;
    public static final int DATA_TYPE_NOTIFY = 3;
    public static final int DATA_TYPE_PIC = 1;
    public static final int DATA_TYPE_TEXT = 0;
    public static final int NOTIFY_ENTER_ROOM = 31;
    public static final int NOTIFY_LEAVE_ROOM = 32;
    public static final int NOTIFY_PAGE_INDEX = 33;
    public static final int STATE_NOMAL = 0;
    public static final int STATE_SEDDING_OR_LOADING = 1;
    public static final int STATE_SEND_OR_LOAD_FAIL = 2;
    public static final int TYPE_RECEIVE = 1;
    public static final int TYPE_SEND = 2;
    public static final int USER_TYPE_ROOM = 1;
    public static final int USER_TYPE_SINGLE = 0;
    /**
     * Fixed at 1, so Java serialization treats builds with compatible fields as the same class
     * version. Changing it makes messages serialized earlier fail to deserialize.
     */
    public static final long serialVersionUID = 1;
    public String accountName;
    public String content;
    /**
     * The only key that compare uses for ordering.
     */
    public long createTime;
    public String dataLen;
    public String fileKey;
    public String id;
    public boolean isReaded;
    public boolean isReceive;
    public boolean isShowCreateTime;
    public boolean isUpdate;
    public long msgId;
    public int state;
    public int type;
    public int unreadCount;
    public String userAvatarUrl;
    public String userId;
    public String userName;
    public int userType;

    /**
     * Leaves every field at its Java default: Strings are null, numeric fields 0 and flags false.
     */
    public ChatMessage() {
    }

    /**
     * Copies all eighteen instance fields, and the Strings are shared by reference. A null
     * argument throws NullPointerException on the first read. The static changeQuickRedirect is
     * not touched.
     */
    public void copyFrom(ChatMessage chatMessage) {
        this.id = chatMessage.id;
        this.accountName = chatMessage.accountName;
        this.msgId = chatMessage.msgId;
        this.createTime = chatMessage.createTime;
        this.content = chatMessage.content;
        this.type = chatMessage.type;
        this.isReaded = chatMessage.isReaded;
        this.state = chatMessage.state;
        this.userId = chatMessage.userId;
        this.userName = chatMessage.userName;
        this.userAvatarUrl = chatMessage.userAvatarUrl;
        this.userType = chatMessage.userType;
        this.isReceive = chatMessage.isReceive;
        this.isUpdate = chatMessage.isUpdate;
        this.dataLen = chatMessage.dataLen;
        this.fileKey = chatMessage.fileKey;
        this.unreadCount = chatMessage.unreadCount;
        this.isShowCreateTime = chatMessage.isShowCreateTime;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getContent() {
        return this.content;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getDataLen() {
        return this.dataLen;
    }

    public String getFileKey() {
        return this.fileKey;
    }

    public String getId() {
        return this.id;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public int getState() {
        return this.state;
    }

    public int getType() {
        return this.type;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public String getUserAvatarUrl() {
        return this.userAvatarUrl;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public int getUserType() {
        return this.userType;
    }

    public boolean isReaded() {
        return this.isReaded;
    }

    public boolean isReceive() {
        return this.isReceive;
    }

    public boolean isShowCreateTime() {
        return this.isShowCreateTime;
    }

    public boolean isUpdate() {
        return this.isUpdate;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDataLen(String dataLen) {
        this.dataLen = dataLen;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }

    public void setReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }

    public void setShowCreateTime(boolean isShowCreateTime) {
        this.isShowCreateTime = isShowCreateTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // If a patch supplies the text, it is returned as is and nothing below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18715, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only id, accountName, createTime, content, type (labelled dataType), isUpdate, isReaded,
        // state and isReceive appear. msgId, the user fields, dataLen, fileKey and unreadCount are
        // left out, so two messages that differ only in those fields print the same.
        StringBuilder builder = new StringBuilder("Message [msgId=");
        builder.append(this.id);
        builder.append(", accountName=");
        builder.append(this.accountName);
        builder.append(", createTime=");
        builder.append(this.createTime);
        builder.append("msgId=");
        builder.append(this.id);
        builder.append(", content");
        builder.append(this.content);
        builder.append(", dataType=");
        builder.append(this.type);
        builder.append(", isUpdate=");
        builder.append(this.isUpdate);
        builder.append(", isReaded=");
        builder.append(this.isReaded);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", isReceive=");
        builder.append(this.isReceive);
        return builder.toString();
    }

    /**
     * Orders by createTime, earliest first. For example, createTime 100 against 250 makes
     * Long.compare return a negative value, so the first message sorts earlier. Long.compare also
     * avoids the overflow that subtracting two longs and casting to int could cause.
     */
    public int compare(ChatMessage chatMessage, ChatMessage chatMessage2) {
        Object[] objArr = {chatMessage, chatMessage2};
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 18716, new Class[]{ChatMessage.class, ChatMessage.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // When either message is null the pair counts as equal, and no NullPointerException is
        // raised.
        if (chatMessage == null || chatMessage2 == null) {
            return 0;
        }
        return Long.compare(chatMessage.getCreateTime(), chatMessage2.getCreateTime());
    }

    /**
     * Entry point for raw Comparator use, such as sorting with this instance. Both arguments are
     * cast to ChatMessage, so any other type throws ClassCastException. Nulls pass the cast and
     * reach the null check in the typed overload.
     */
    @Override
    public int compare(Object o1, Object o2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 18717, new Class[]{Object.class, Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return compare((ChatMessage) o1, (ChatMessage) o2);
    }
}
