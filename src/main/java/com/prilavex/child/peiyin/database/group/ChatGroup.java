package com.prilavex.child.peiyin.database.group;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A chat group of the signed-in account as kept in the local database (table ChatGroup): the
 * server's group fields (ids, name, avatar, description, tag and category JSON, the member's level
 * and nickname, member counts) plus the local state of the chat list (push switch, unread count,
 * latest message, text left in the input box). As a Comparator it orders groups newest latest
 * message first.
 */
@Table(name = "ChatGroup")
public class ChatGroup implements Serializable, Comparator<ChatGroup> {
    private static final long serialVersionUID = 1L;

    /** Local row id. */
    @Id(column = "id")
    private String id;
    private String groupId;
    private String gotyeId;
    private String groupName;
    private String groupAvatar;
    private String groupDesc;
    private String groupLabel;
    private String groupCategory;
    private int level;
    private String levelName;
    private String nickName;
    private int curNum;
    private int maxNum;
    private int isTipPush;
    private int msgUnreadCount;
    private int lastestMsgType;
    private String lastestMsgContent;
    private String lastestMsgUserId;
    private String lastestMsgUserNickName;
    private long lastestMsgCreateTime;
    private String preInputText;
    private String accountName;
    private long createTime;
    private int degreeofPerfection;

    @Override
    public int compare(ChatGroup lhs, ChatGroup rhs) {
        if (lhs == null || rhs == null) {
            return 0;
        }
        return Long.compare(rhs.getLastestMsgCreateTime(), lhs.getLastestMsgCreateTime());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGotyeId() {
        return gotyeId;
    }

    public void setGotyeId(String gotyeId) {
        this.gotyeId = gotyeId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public String getGroupCategory() {
        return groupCategory;
    }

    public void setGroupCategory(String groupCategory) {
        this.groupCategory = groupCategory;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getCurNum() {
        return curNum;
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getIsTipPush() {
        return isTipPush;
    }

    public void setIsTipPush(int isTipPush) {
        this.isTipPush = isTipPush;
    }

    public int getMsgUnreadCount() {
        return msgUnreadCount;
    }

    public void setMsgUnreadCount(int msgUnreadCount) {
        this.msgUnreadCount = msgUnreadCount;
    }

    public int getLastestMsgType() {
        return lastestMsgType;
    }

    public void setLastestMsgType(int lastestMsgType) {
        this.lastestMsgType = lastestMsgType;
    }

    public String getLastestMsgContent() {
        return lastestMsgContent;
    }

    public void setLastestMsgContent(String lastestMsgContent) {
        this.lastestMsgContent = lastestMsgContent;
    }

    public String getLastestMsgUserId() {
        return lastestMsgUserId;
    }

    public void setLastestMsgUserId(String lastestMsgUserId) {
        this.lastestMsgUserId = lastestMsgUserId;
    }

    public String getLastestMsgUserNickName() {
        return lastestMsgUserNickName;
    }

    public void setLastestMsgUserNickName(String lastestMsgUserNickName) {
        this.lastestMsgUserNickName = lastestMsgUserNickName;
    }

    public long getLastestMsgCreateTime() {
        return lastestMsgCreateTime;
    }

    public void setLastestMsgCreateTime(long lastestMsgCreateTime) {
        this.lastestMsgCreateTime = lastestMsgCreateTime;
    }

    public String getPreInputText() {
        return preInputText;
    }

    public void setPreInputText(String preInputText) {
        this.preInputText = preInputText;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDegreeofPerfection() {
        return degreeofPerfection;
    }

    public void setDegreeofPerfection(int degreeofPerfection) {
        this.degreeofPerfection = degreeofPerfection;
    }
}
