/*
 * Stores a chat message row in the ChatMessage table through xUtils annotations; the class is also
 * Serializable. The integer constants give codes for data kind, receive or send direction, single
 * or group chat, room notifications, and send or load state. compare orders messages oldest first
 * by createTime. copyFrom overwrites every field of this instance from another message, including
 * the unsaved isShowCreateTime flag.
 */
package com.prilavex.child.peiyin.database.message;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 聊天消息
 */
@Table(name = "ChatMessage")
public class ChatMessage implements Serializable, Comparator<ChatMessage> {

	/**
	 * An int field defaults to 0, so a newly built message starts in this state until setState
	 * changes it.
	 */
	public static final int STATE_NOMAL = 0;
	/**
	 * 文本数据
	 */
	public static final int DATA_TYPE_TEXT = 0;
	/**
	 * 图片数据
	 */
	public static final int DATA_TYPE_PIC = 1;
	/**
	 * 语音数据 message
	 */
	public static final int DATA_TYPE_AUDIO = 2;
	
	public static final int DATA_TYPE_GROUP = 2;
	
	public static final int DATA_TYPE_NOTIFY = 3;

	public static final int DATA_TYPE_FLOWER = 4;
	public static final int TYPE_RECEIVE = 1;// 收到的消息
	public static final int TYPE_SEND = 2;// 发送的消息

	public static final int USER_TYPE_SINGLE = 0;// 单聊
	public static final int USER_TYPE_ROOM = 1;// 群聊

	/**
	 * These notification codes start at 31, above the 0 to 4 data type codes.
	 */
	public static final int NOTIFY_ENTER_ROOM = 31;// 进入房间
	public static final int NOTIFY_LEAVE_ROOM = 32;// 退出房间
	public static final int NOTIFY_PAGE_INDEX = 33;// 当前页数

	/**
	 * Sending and loading share these codes: 1 while in progress and 2 on failure, with 0 being
	 * STATE_NOMAL.
	 */
	public final static int STATE_SEDDING_OR_LOADING = 1;
	public final static int STATE_SEND_OR_LOAD_FAIL = 2;
	private static final long serialVersionUID = 1L;
	/**
	 * This is the primary key: a string that must be set and unique before saving. copyFrom copies
	 * it too, so a copied message takes the source's key.
	 */
	@Id(column = "id")
	@Unique
	@NotNull
	private String id;
	@Column(column = "accountName")
	@NotNull
	private String accountName;
	@Column(column = "msgId")
	private long msgId;
	@Column(column = "createTime")
	private long createTime;
	@Column(column = "content")
	private String content;
	@Column(column = "type")
	private int type;
	@Column(column = "isUpdate")
	private boolean isUpdate;
	@Column(column = "isReaded")
	private boolean isReaded;
	@Column(column = "state")
	private int state;
	@Column(column = "userId")
	private String userId;
	@Column(column = "userName")
	private String userName;
	@Column(column = "userAvatarUrl")
	private String userAvatarUrl;
	
	@Column(column = "isReceive")
	private boolean isReceive;
	@Column(column = "dataLen")
	private String dataLen;
	@Column(column = "fileKey")
	private String fileKey;
	@Column(column = "userType")
	private int userType; // 0.单聊 1.群聊
	@Column(column = "unreadCount")
	private int unreadCount;
	
	@Transient
	private boolean isShowCreateTime;

	public ChatMessage() {
		super();
	}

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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public boolean isUpdate() {
		return isUpdate;
	}

	public void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public boolean isReaded() {
		return isReaded;
	}

	public void setReaded(boolean isReaded) {
		this.isReaded = isReaded;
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
		// Lists id, accountName, createTime, content, type, isUpdate, isReaded, state and
		// isReceive. msgId, the user fields, dataLen, fileKey, userType and unreadCount are not
		// included.
		return "Message [msgId=" + id + ", accountName=" + accountName
				+ ", createTime=" + createTime+"msgId="+id + ", content"
				+ content + ", dataType=" + type + ", isUpdate=" + isUpdate
				+ ", isReaded=" + isReaded + ", state=" + state
				+ ", isReceive=" + isReceive ;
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

	public String getFileKey() {
		return fileKey;
	}

	public void setFileKey(String fileKey) {
		this.fileKey = fileKey;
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
	
	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}
	
	public boolean isShowCreateTime() {
		return isShowCreateTime;
	}

	public void setShowCreateTime(boolean isShowCreateTime) {
		this.isShowCreateTime = isShowCreateTime;
	}

	/**
	 * Sorts by ascending createTime, oldest first: times 100 and 200 give -1, so message1 sorts
	 * before message2. If either argument is null, the result is 0 and the pair is treated as
	 * equal.
	 */
	@Override
	public int compare(ChatMessage message1, ChatMessage message2) {
		int compare = 0;
		 if(message1!=null&&message2!=null){
	            compare = Long.compare(message1.getCreateTime(), message2.getCreateTime());
		 }
		return compare;
	}
	/**
	 * Overwrites this instance in place, so any existing reference to it sees the new values. m
	 * must be non-null or the first field access throws NullPointerException. String fields end up
	 * sharing the same objects as m.
	 */
	public void copyFrom(ChatMessage m){
		this.id =m.id;
		this.accountName =m.accountName;
		this.msgId =m.msgId;
		this.createTime =m.createTime;
		this.content =m.content;
		this.type =m.type;
		this.isReaded =m.isReaded;
		this.state =m.state;
		this.userId =m.userId;
		this.userName =m.userName;
		this.userAvatarUrl =m.userAvatarUrl;
		this.userType =m.userType;
		this.isReceive =m.isReceive;
		this.isUpdate =m.isUpdate;
		this.dataLen =m.dataLen;
		this.fileKey =m.fileKey; 		
		this.unreadCount =m.unreadCount;
		this.isShowCreateTime = m.isShowCreateTime;
	}

}
