/*
 * A serializable record for one group chat message: who sent it, which group and account it
 * belongs to, its type, time, content, file keys, read flag and send state. The int constants are
 * the codes kept in userType, msgType and state. compare orders messages by createTime, and
 * copyFrom overwrites every instance field from another message. GroupChatMessageHandler fills
 * these objects from database rows by column name and writes them back.
 */
package com.prilavex.child.peiyin.model.database.group.message;

import com.lidroid.xutils.db.a.b_2;
import com.lidroid.xutils.db.a.e;
import com.lidroid.xutils.db.a.g;
import com.lidroid.xutils.db.a.h;
import com.lidroid.xutils.db.a.i;
import com.lidroid.xutils.db.a.j;

import java.io.Serializable;
import java.util.Comparator;

/**
 * This string equals the table name GroupChatMessage that the handler's raw SQL selects from and
 * updates, so renaming one without the other breaks those queries.
 */
@h(a = "GroupChatMessage")
public class GroupChatMessage implements Serializable, Comparator<GroupChatMessage> {

    private static final long serialVersionUID = 1L;

    /**
     * Codes for userType. The handler stores and reads them as a plain int in the user_type
     * column, so no check limits the value to these three.
     */
    public static final int USER_TYPE_SINGLE = 0;
    public static final int USER_TYPE_ROOM = 1;
    public static final int USER_TYPE_GROUP = 2;

    /**
     * Codes for msgType, kept as an int in the msg_type column. Nothing here rejects a value
     * outside 0 to 5.
     */
    public static final int DATA_TYPE_TEXT = 0;
    public static final int DATA_TYPE_PIC = 1;
    public static final int DATA_TYPE_AUDIO = 2;
    public static final int DATA_TYPE_NOTIFY = 3;
    public static final int DATA_TYPE_ART = 4;
    public static final int DATA_TYPE_HOME_WORK = 5;


    /**
     * Codes for state. updateMessageListSendState and the four-argument saveOrUpdateGroupMessage
     * in the handler write such a value into the state column of one row.
     */
    public static final int STATE_NOMAL = 0;
    public static final int STATE_SEDDING_OR_LOADING = 1;
    public static final int STATE_SEND_OR_LOAD_FAIL = 2;

    /**
     * The String key the handler matches in its update and delete statements (where id='...'). The
     * cursor reader reads it from the column named id.
     */
    @e(a = "id")
    @g
    @j
    private String id;

    /**
     * Every handler query filters on account_name, so messages of several accounts can share one
     * table and stay apart.
     */
    @b_2(a = "account_name")
    @g
    private String accountName;

    @b_2(a = "user_id")
    private String userId;

    @b_2(a = "user_name")
    private String userName;

    /*
     * 级别名称
     */
    @b_2(a = "level_name")
    private String levelName;

    @b_2(a = "user_avatar_url")
    private String userAvatarUrl;

    /**
     * The group key. The latest-per-group query groups on this column, and the de-duplication step
     * compares it with equals, so it must be non-null on stored rows.
     */
    @b_2(a = "gyto_group_id")
    @g
    private String gytoGroupId;

    @b_2(a = "user_type")
    private int userType;

    @b_2(a = "msg_type")
    private int msgType;

    /**
     * Drives ordering everywhere: ascending in compare, descending in the handler's queries, and
     * the paging cutoff create_time < last.
     */
    @b_2(a = "create_time")
    private long createTime;

    @b_2(a = "msg_id")
    private long msgId;

    @b_2(a = "content")
    private String content;

    /**
     * An int flag rather than a boolean; updataGroupMessageReaded sets it to 1.
     */
    @b_2(a = "is_readed")
    private int isReaded;

    /**
     * The handler reads this column back as an int, and only the value 1 becomes true.
     */
    @b_2(a = "is_receive")
    private boolean isReceive;

    @b_2(a = "state")
    private int state;

    /**
     * Kept as a String, so any length value is stored as text and not parsed here.
     */
    @b_2(a = "data_len")
    private String dataLen;

    @b_2(a = "pic_file_key")
    private String picFileKey; // 存图片的普通对应有文件服务器的地址

    @b_2(a = "av_file_key")
    private String avFileKey; // 音频文件

    @b_2(a = "tyid")
    private int tyid;

    /**
     * The only field whose annotation carries no column string. The handler's cursor reader never
     * sets it, so messages read from the database start with false until a caller sets it.
     */
    @i
    private boolean isShowCreateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    @Override
    public String toString() {
        return "Message [msgId=" + id + ", accountName=" + accountName + ", createTime=" + createTime + "msgId="
                + id
                + ", content" + content + ", msType=" + msgType + ", state=" + state
                + ", isReceive=" + isReceive;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getDataLen() {
        return dataLen;
    }

    public void setDataLen(String dataLen) {
        this.dataLen = dataLen;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public boolean isShowCreateTime() {
        return isShowCreateTime;
    }

    public void setShowCreateTime(boolean isShowCreateTime) {
        this.isShowCreateTime = isShowCreateTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getGytoGroupId() {
        return gytoGroupId;
    }

    public void setGytoGroupId(String gytoGroupId) {
        this.gytoGroupId = gytoGroupId;
    }

    public String getPicFileKey() {
        return picFileKey;
    }

    public void setPicFileKey(String picFileKey) {
        this.picFileKey = picFileKey;
    }

    public String getAvFileKey() {
        return avFileKey;
    }

    public void setAvFileKey(String avFileKey) {
        this.avFileKey = avFileKey;
    }

    /**
     * Orders by createTime ascending and treats a null argument as equal to anything. The two
     * long times are compared directly, so any gap between them gives the right sign.
     */
    @Override
    public int compare(GroupChatMessage message, GroupChatMessage message2) {
        if (message == null || message2 == null) {
            return 0;
        }
        // Example: createTime 1000 against 2000 gives -1, so the message at 1000 sorts first.
        return Long.compare(message.getCreateTime(), message2.getCreateTime());
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getTyid() {
        return tyid;
    }

    public void setTyid(int tyid) {
        this.tyid = tyid;
    }

    public int getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(int isReaded) {
        this.isReaded = isReaded;
    }

    /**
     * Assigns all twenty instance fields, including isShowCreateTime, so the target becomes a
     * field-for-field twin of src. String fields end up sharing the same references. A null src
     * leaves this object unchanged.
     */
    public void copyFrom(GroupChatMessage src) {
        if (src != null) {
            this.id = src.id;
            this.accountName = src.accountName;
            this.msgId = src.msgId;
            this.createTime = src.createTime;
            this.content = src.content;
            this.msgType = src.msgType;
            this.state = src.state;
            this.userId = src.userId;
            this.userName = src.userName;
            this.levelName = src.levelName;
            this.userAvatarUrl = src.userAvatarUrl;
            this.userType = src.userType;
            this.isReceive = src.isReceive;
            this.dataLen = src.dataLen;
            this.picFileKey = src.picFileKey;
            this.avFileKey = src.avFileKey;
            this.tyid = src.tyid;
            this.isReaded = src.isReaded;
            this.gytoGroupId = src.gytoGroupId;
            this.isShowCreateTime = src.isShowCreateTime;
        }
    }

    public static final int NOTIFY_ENTER_ROOM = 31;
    public static final int NOTIFY_LEAVE_ROOM = 32;
    public static final int NOTIFY_DELETE_MEMBER = 33;
}
