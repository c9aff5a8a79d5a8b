/*
 * A persisted chat message: xUtils DbUtils annotations map each non-transient field to a column of
 * the GroupChatMessage table, and GroupChatMessageHandler reads and writes rows of this shape. The
 * int constants name the values used for the state, user type and data type fields. Implementing
 * Comparator lets any instance sort messages by createTime, oldest first. copyFrom overwrites
 * every field, including the unsaved isShowCreateTime flag, from another message. Serializable
 * lets a whole message be passed as one object.
 */
package com.prilavex.child.peiyin.database.group.message;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;
import java.util.Comparator;

/**
 * The table name must match the literal "GroupChatMessage" in the handler's raw SQL, so renaming
 * one means renaming the other.
 */
@Table(name = "GroupChatMessage")
public class GroupChatMessage implements Serializable, Comparator<GroupChatMessage>  {
	/**
	 * A fixed serial version keeps serialized messages readable after compatible edits to the
	 * fields.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Values for the state field; the handler's update methods write any int given to them into
	 * the state column.
	 */
	public static final int STATE_NOMAL = 0;
	public static final int STATE_SEDDING_OR_LOADING = 1;
	public static final int STATE_SEND_OR_LOAD_FAIL = 2;
	
	/**
	 * Values for userType.
	 */
	public static final int USER_TYPE_SINGLE = 0; // 单聊
	public static final int USER_TYPE_ROOM = 1; // 群聊房间
	public static final int USER_TYPE_GROUP = 2; // 群
	
	/**
	 * Notification codes 31 to 33 do not overlap the DATA_TYPE values 0 to 5.
	 */
	public static final int NOTIFY_ENTER_ROOM = 31; // 进房间通知
	public static final int NOTIFY_LEAVE_ROOM = 32; // 离开房间通知
	public static final int NOTIFY_DELETE_MEMBER = 33; // 删除群成员
	
	/**
	 * Content kinds, numbered from 0 to 5.
	 */
	public static final int DATA_TYPE_TEXT = 0;
	public static final int DATA_TYPE_PIC = 1;
	public static final int DATA_TYPE_AUDIO = 2;
	public static final int DATA_TYPE_NOTIFY = 3;
	public static final int DATA_TYPE_ART = 4;
	public static final int DATA_TYPE_HOME_WORK = 5;
	/**
	 * String primary key: saveOrUpdate uses it to choose between insert and update, and the
	 * handler's update and delete by id match on it.
	 */
	@Id(column = "id")
	@NotNull
	@Unique
	private String id;
	
	/**
	 * Every handler query and group delete filters on this column, so rows are scoped to one
	 * account.
	 */
	@Column(column = "account_name")
    @NotNull
	private String accountName;

	/**
	 * Messages of one group share this value; the latest-per-group query groups on it.
	 */
	@Column(column = "gyto_group_id")
    @NotNull
	private String gytoGroupId;
	
	@Column(column = "msg_id")
	private long msgId;
	
	/**
	 * Drives all ordering: compare, the newest-first queries, and the strict "before this time"
	 * paging bound.
	 */
	@Column(column = "create_time")
	private long createTime;
	
	@Column(column = "msg_type")
	private int msgType;
	
	@Column(column = "content")
	private String content;
	
	/**
	 * Stored as an integer; the cursor mapping reads 1 as true and any other value as false.
	 */
	@Column(column = "is_receive")
	private boolean isReceive;
	
	@Column(column = "state")
	private int  state;
	
	@Column(column = "user_id")
	private String userId;
	
	@Column(column = "user_name")
	private String userName;
	
	@Column(column = "level_name")
	private String levelName;
	
	@Column(column = "user_avatar_url")
	private String userAvatarUrl;
	
	@Column(column = "user_type")
	private int userType;
	
	@Column(column = "data_len")
	private String dataLen;
	
	/**
	 * Kept as an int; updataGroupMessageReaded sets it to 1.
	 */
	@Column(column = "is_readed")
	private int isReaded;
	
	@Column(column = "tyid")
	private int tyid;
	
	@Column(column = "pic_file_key")
	private String picFileKey;
	
	@Column(column = "av_file_key")
	private String avFileKey;
	
	/**
	 * Not stored; rows rebuilt from a cursor leave it false until the caller sets it.
	 */
	@Transient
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

	public void setState(int sendState) {
		this.state = sendState;
	}

	public boolean isReceive() {
		return isReceive;
	}

	public void setReceive(boolean isReceive) {
		this.isReceive = isReceive;
	}
	
    @Override
    public String toString() {
        return "Message [msgId=" + id + ", accountName=" + accountName
                + ", createTime=" + createTime + "msgId="+id+", content"+content
                +", msType="+msgType+", state="+state+", isReceive="+isReceive;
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
	 * Uses only the two arguments, never this instance. Long.compare gives a negative result when
	 * lhs is earlier, for example 100 against 200, so sorting puts the oldest first. If either
	 * side is null the pair counts as equal.
	 */
	@Override
	public int compare(GroupChatMessage lhs, GroupChatMessage rhs) {
		if(lhs == null || rhs == null) {
			return 0;
		} else {
			return Long.compare(lhs.getCreateTime(), rhs.getCreateTime());
		}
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
	 * A null argument leaves this message unchanged. Otherwise every field is assigned, so the
	 * copy takes the source's id and will save over the same row.
	 */
	public void copyFrom(GroupChatMessage lastGroupChatMessage) {
		if(lastGroupChatMessage != null) {
			this.id = lastGroupChatMessage.id;
			this.accountName = lastGroupChatMessage.accountName;
			this.msgId = lastGroupChatMessage.msgId;
			this.createTime = lastGroupChatMessage.createTime;
			this.content = lastGroupChatMessage.content;
			this.msgType = lastGroupChatMessage.msgType;
			this.state = lastGroupChatMessage.state;
			this.userId = lastGroupChatMessage.userId;
			this.userName = lastGroupChatMessage.userName;
			this.levelName = lastGroupChatMessage.levelName;
			this.userAvatarUrl = lastGroupChatMessage.userAvatarUrl;
			this.userType = lastGroupChatMessage.userType;
			this.isReceive = lastGroupChatMessage.isReceive;
			this.dataLen = lastGroupChatMessage.dataLen;
			this.picFileKey = lastGroupChatMessage.picFileKey;
			this.avFileKey = lastGroupChatMessage.avFileKey;
			this.tyid = lastGroupChatMessage.tyid;
			this.isReaded = lastGroupChatMessage.isReaded;
			this.gytoGroupId = lastGroupChatMessage.gytoGroupId;
			this.isShowCreateTime = lastGroupChatMessage.isShowCreateTime;
		}
	}
}
