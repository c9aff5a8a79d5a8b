/*
 * Holds one chat message, received or sent, for a one-to-one or room conversation, together with
 * its content type, send or load state and read flags. Its field name strings match the column
 * names that ChatMessageHandler uses in its raw SQL, and those cursor mappers build instances
 * field by field through the setters. compare orders messages oldest first by createTime. copyFrom
 * overwrites every field from another instance, so an existing object can take on a newer copy in
 * place.
 */
package com.prilavex.child.peiyin.model.database.message;

import com.lidroid.xutils.db.a.b_2;
import com.lidroid.xutils.db.a.e;
import com.lidroid.xutils.db.a.g;
import com.lidroid.xutils.db.a.h;
import com.lidroid.xutils.db.a.i;
import com.lidroid.xutils.db.a.j;

import java.io.Serializable;
import java.util.Comparator;

@h(a = "ChatMessage")
public class ChatMessage implements Serializable, Comparator<ChatMessage> {
	private static final long serialVersionUID = 1L;
	
	// 消息类型
	/** 接收消息 */
	public static final int TYPE_RECEIVE = 1;
	/** 发送消息 */
	public static final int TYPE_SEND = 2;
	
	// 消息状态
	/** 默认状态 */
	public static final int STATE_NOMAL = 0;
	/** 发送中或加载中 */
	public static final int STATE_SEDDING_OR_LOADING = 1;
	/** 发送或加载失败 */
	public static final int STATE_SEND_OR_LOAD_FAIL = 2;
	
	public static final int USER_TYPE_SINGLE = 0;
	public static final int USER_TYPE_ROOM = 1;
	
	// 消息内容类型
	/** 文本消息 */
	public static final int DATA_TYPE_TEXT = 0;
	/** 图片消息 */
	public static final int DATA_TYPE_PIC = 1;
	/** 语音消息 */
	public static final int DATA_TYPE_AUDIO = 2;
	/** 通知(进入房间) */
	public static final int DATA_TYPE_NOTIFY = 3;
	/**鲜花消息**/
	public static final int DATA_TYPE_FLOWER = 4;
	
	public static final int NOTIFY_ENTER_ROOM = 31;
	public static final int NOTIFY_LEAVE_ROOM = 32;
	public static final int NOTIFY_PAGE_INDEX = 33;
	
	/**
	 * 群组消息类型
	 */
	public static final int DATA_TYPE_GROUP = 2;
	
	/**
	 * String key. The handler matches it in statements of the form where id=..., and
	 * getChatMessageList uses it to skip rows whose id has already been seen.
	 */
	@e(a = "id")
	@g
	@j
	private String id;
	
	/**
	 * Owning account. Every handler query and bulk update filters on it, except the operations
	 * that go by message id and clearAllMessage.
	 */
	@b_2(a = "accountName")
	@g
	private String accountName;
	
	/**
	 * Numeric id kept apart from the string id. The handler copies it in and out, but none of its
	 * filters use it.
	 */
	@b_2(a = "msgId")
	private long msgId;
	
	/**
	 * Ordering key. compare sorts on it ascending, while the handler's queries return the newest
	 * first and page backwards with createTime below a bound.
	 */
	@b_2(a = "createTime")
	private long createTime;
	
	@b_2(a = "content")
	private String content;
	
	@b_2(a = "type")
	private int type;
	
	/**
	 * The cursor mappers read this back as true only when the stored integer is exactly 1. The
	 * same rule holds for isReceive and isUpdate.
	 */
	@b_2(a = "isReaded")
	private boolean isReaded;
	
	/**
	 * Holds one of the STATE_ constants. updateMessageListSendState rewrites every row of an
	 * account from one value to another, for example from 1 to 2.
	 */
	@b_2(a = "state")
	private int state;
	
	@b_2(a = "userId")
	private String userId;
	
	@b_2(a = "userName")
	private String userName;
	
	@b_2(a = "userAvatarUrl")
	private String userAvatarUrl;
	
	/** 用户类型(0:个人,1:房间) */
	@b_2(a = "userType")
	private int userType;
	
	/** 是否接收(true:收到 false:发送) */
	@b_2(a = "isReceive")
	private boolean isReceive;
	
	/**
	 * Set in bulk, for a whole account or one conversation, by the handler's
	 * updateAllListUpdateState methods.
	 */
	@b_2(a = "isUpdate")
	private boolean isUpdate;
	
	@b_2(a = "dataLen")
	private String dataLen;
	
	@b_2(a = "fileKey")
	private String fileKey;
	
	/**
	 * updateUnreadMsgCount writes this per conversation. The handler's cursor mappers never read
	 * it, so messages in the lists they return keep 0.
	 */
	@b_2(a = "unreadCount")
	private int unreadCount;
	
	/**
	 * Carries an annotation unlike the stored fields, and the handler never reads or writes it, so
	 * it lives only on the object and is carried over by copyFrom.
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

	public void setState(int state) {
		this.state = state;
	}
	
	public boolean isReceive() {
		return isReceive;
	}

	public void setReceive(boolean isReceive) {
		this.isReceive = isReceive;
	}

	@Override
	public String toString() {
		return "Message [msgId=" + id + ", accountName=" + accountName + ", createTime=" + createTime + "msgId=" + id + ", content" + content + ", dataType=" + type + ", isUpdate=" + isUpdate + ", isReaded=" + isReaded + ", state=" + state + ", isReceive=" + isReceive;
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

	/**
	 * 判断消息显示时是否显示时间
	 * @return
	 */
	public boolean isShowCreateTime() {
		return isShowCreateTime;
	}

	/**
	 * 设置消息显示时是否显示时间
	 */
	public void setShowCreateTime(boolean isShowCreateTime) {
		this.isShowCreateTime = isShowCreateTime;
	}

	@Override
	public int compare(ChatMessage lhs, ChatMessage rhs) {
		if(lhs != null && rhs != null){
			// Ascending order. With lhs 100 and rhs 200 the result is -1, so earlier messages come
			// first, the reverse of UnprogressedMatter's order.
			return Long.compare(lhs.getCreateTime(), rhs.getCreateTime());
		}
		// A null on either side counts as equal.
		return 0;
	}
	
	/**
	 * Overwrites all eighteen fields with the source's values, including unreadCount and
	 * isShowCreateTime. A null source throws NullPointerException at the first field read. String
	 * and other reference values are shared with the source, not copied.
	 */
	public void copyFrom(ChatMessage chatMessage){
		id = chatMessage.id;
		accountName = chatMessage.accountName;
		msgId = chatMessage.msgId;
		createTime = chatMessage.createTime;
		content = chatMessage.content;
		type = chatMessage.type;
		isReaded = chatMessage.isReaded;
		state = chatMessage.state;
		userId = chatMessage.userId;
		userName = chatMessage.userName;
		userAvatarUrl = chatMessage.userAvatarUrl;
		userType = chatMessage.userType;
		isReceive = chatMessage.isReceive;
		isUpdate = chatMessage.isUpdate;
		dataLen = chatMessage.dataLen;
		fileKey = chatMessage.fileKey;
		unreadCount = chatMessage.unreadCount;
		isShowCreateTime = chatMessage.isShowCreateTime;
	}
}
