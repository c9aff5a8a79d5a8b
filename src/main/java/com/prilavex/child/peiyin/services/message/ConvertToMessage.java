/*
 * Converts chat data between the app's stored records and GotyeMessage text payloads. Outgoing
 * private or group records are packed into a ContentStruct or GroupContentStruct, serialized to
 * JSON with the shared Gson and wrapped as a text message. Received or sent GotyeMessages have
 * their JSON text parsed back into those structs and copied onto new ChatMessage or
 * GroupChatMessage records, and server history, pending-matter notices and system notices are
 * decoded the same way. Each converter that uses the logged-in user reloads it from the
 * application when the field is null, keeps it for later calls, and returns null if there is still
 * no user. Unparseable payloads usually yield null; the group receive path can instead throw
 * JSONException.
 */
package com.prilavex.child.peiyin.services.message;

import android.content.Context;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.StringUtil;
import com.welvonor.publicutils.security.Base64;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gotye.api.GotyeGroup;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeMessageStatus;
import com.gotye.api.GotyeUser;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.database.contactor.Contactor;
import com.prilavex.child.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.child.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.child.peiyin.database.message.ChatMessage;
import com.prilavex.child.peiyin.group.message.data.GroupContentStruct;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.space.message.data.ChatMessageRet;
import com.prilavex.child.peiyin.space.message.data.ContentStruct;
import com.prilavex.child.peiyin.space.message.data.SystemMessage;
import com.prilavex.child.peiyin.view.CLog;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertToMessage {
	private static final String TAG = "ConvertToMessage";
	/**
	 * Shared serializer for every payload. The Context constructor configures underscore field
	 * naming and the yyyy-MM-dd HH:mm:ss date format; the other constructor uses whatever Gson the
	 * caller passes.
	 */
	private Gson gson;
	/**
	 * Logged-in account: its uid prefixes local record ids, and its avatar and nickname fill the
	 * sender side of outgoing private payloads. It may be null until a converter loads it.
	 */
	private User user;

	public ConvertToMessage(Context context) {
		super();
		gson = new GsonBuilder()
				.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
				.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		// 初始化user，
		if (context != null) {
			// The context is only checked for null. With a null context the user stays unset and
			// is fetched on the first conversion instead.
			user = IShowDubbingApplication.getInstance().getUser_2();
		}
	}

	/**
	 * A null user is tolerated here because every converter that reads the user reloads it when it
	 * is missing.
	 */
	public ConvertToMessage(Gson gson, User user) {
		super();
		this.gson = gson;
		this.user = user;
	}

	/**
	 *
	 * 将ChatMessage转化为gtmessage
	 */
	public GotyeMessage getGotyeMessageFromMsg(GotyeUser user,
			ChatMessage message) {
		GotyeMessage gotyemessage = null;
		// The GotyeUser parameter, the sender, shadows the user field; this.user below refers to
		// the logged-in account.
		if (user == null) {
			CLog.d(TAG, "getGotyeMessageFromMsg user == null");
			return gotyemessage;
		}
		if (message == null) {
			CLog.d(TAG, "getGotyeMessageFromMsg message == null");
			return null;
		}
		if (this.user == null) {
			CLog.d(TAG, "getGotyeMessageFromMsg user == null");
			this.user = IShowDubbingApplication.getInstance().getUser_2();
			if (this.user == null) {
				return gotyemessage;
			}
		}
		// The stored conversation partner's id becomes the Gotye receiver.
		GotyeUser receive_user = new GotyeUser(message.getUserId());
		ContentStruct content = new ContentStruct();
		content.type = message.getType();
		content.content = message.getContent();
		// Both sides' avatars and nicknames travel in the payload. The receiver shows the send_
		// fields, and the sender's own copy restores the partner from the recv_ fields in
		// getUserMessageFromSendGotye.
		content.recv_avatar_url = FilePathUtils.deleteHttpHead(
				message.getUserAvatarUrl(), this.user.img_url);
		content.recv_nick_name = message.getUserName();
		content.send_avatar_url = FilePathUtils.deleteHttpHead(
				this.user.avatar, this.user.img_url);
		content.send_nick_name = this.user.nickname;
		content.data_len = message.getDataLen();
		content.file_key = message.getFileKey();
		// The whole struct becomes the message text. getUserMessageFromRecvGotye,
		// getUserMessageFromSendGotye and getChatMessage parse this same shape back.
		String text = gson.toJson(content);
		gotyemessage = GotyeMessage.createTextMessage(user, receive_user, text);
		return gotyemessage;
	}

	/**
	 *
	 * 根据收到的gytme消息再gytemessage转化为message
	 */
	public ChatMessage getUserMessageFromRecvGotye(GotyeMessage gotyeMessage) {
		ChatMessage message = null;
		if (gotyeMessage == null) {
			CLog.d(TAG, "getUserMessageFromRecvGotye gotyeMessage == null");
			return message;
		}
		if (user == null) {
			CLog.d(TAG, "getUserMessageFromRecvGotye user == null");
			user = IShowDubbingApplication.getInstance().getUser_2();
			if (user == null) {
				return message;
			}
		}
		message = new ChatMessage();
		// The local id is the uid followed directly by the Gotye db id. For example, uid 42 and db
		// id 7 give "427".
		message.setId(user.uid + "" + gotyeMessage.getDbId());
		message.setMsgId(gotyeMessage.getId());
		message.setAccountName(user.uid + "");
		long date = DateFormatUtil.toMillSec(gotyeMessage.getDate());
		message.setCreateTime(date);
		// Received messages start unread and flagged for update, with state 0.
		message.setUpdate(true);
		message.setReaded(false);
		message.setReceive(true);
		message.setState(0);
		ContentStruct content = null;
		// Malformed text is only logged and leaves content null, so the method returns null
		// instead of a half-filled record.
		try {
			content = gson.fromJson(gotyeMessage.getText(),
					new TypeToken<ContentStruct>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (content == null)
			return null;
		message.setType(content.type);
		message.setContent(content.content);
		message.setDataLen(content.data_len);
		message.setFileKey(content.file_key);
		// For a received message the partner is the sender, so the payload's send_ fields describe
		// them.
		message.setUserId(gotyeMessage.getSender().getName());
		message.setUserType(0);
		message.setUserName(content.send_nick_name);
		message.setUserAvatarUrl(content.send_avatar_url);
		return message;
	}

	/**
	 * 更新发送的私信状态(只更新发送的私信状态)
	 */
	public ChatMessage getUserMessageFromSendGotye(GotyeMessage gotyeMessage) {
		ChatMessage message = null;
		if (gotyeMessage == null) {
			return message;
		}
		if (user == null) {
			CLog.d(TAG, "getUserMessageFromSendGotye user == null");
			user = IShowDubbingApplication.getInstance().getUser_2();
			if (user == null) {
				return message;
			}
		}
		message = new ChatMessage();
		message.setId(user.uid + "" + gotyeMessage.getDbId());
		message.setMsgId(gotyeMessage.getId());
		message.setAccountName(user.uid + "");
		long date = DateFormatUtil.toMillSec(gotyeMessage.getDate());
		message.setCreateTime(date);
		message.setUpdate(true);
		// The user's own messages are marked read and not received, and the delivery state comes
		// from the Gotye status through getMsgState.
		message.setReaded(true);
		message.setReceive(false);
		message.setState(getMsgState(gotyeMessage));
		if (gotyeMessage.getText() == null) {
			return null;
		}
		ContentStruct content = null;
		try {
			content = gson.fromJson(gotyeMessage.getText(),
					new TypeToken<ContentStruct>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (content == null)
			return null;
		message.setType(content.type);
		message.setContent(content.content);
		message.setDataLen(content.data_len);
		message.setFileKey(content.file_key);
		// Mirror of the receive path: the partner is the receiver, so the recv_ nickname and
		// avatar are used.
		message.setUserId(gotyeMessage.getReceiver().getName());
		message.setUserType(0);
		message.setUserName(content.recv_nick_name);
		message.setUserAvatarUrl(content.recv_avatar_url);
		return message;
	}

	/**
	 * 根据接收到的gtmessage发送的聊天消息转化为GrupMessage
	 * 
	 * @param recvGroupMessage
	 *            群发发送的聊天消息
	 * @throws JSONException 
	 */
	public GroupChatMessage getGroupMessageFromRecvGotye(GotyeMessage recvGroupMessage) throws JSONException {
		GroupChatMessage message = null;
		if (recvGroupMessage== null) {
			return message;
		}
		if (user == null) {
			CLog.d(TAG, "getGroupMessageFromRecvGotye user == null");
			user = IShowDubbingApplication.getInstance().getUser_2();
			if (user == null) {
				return message;
			}
		}
		message = new GroupChatMessage();
		// Same uid-plus-db-id scheme as the private converters, e.g. uid 42 and db id 7 give
		// "427".
		message.setId(user.uid + "" + recvGroupMessage.getDbId());
		message.setMsgId(recvGroupMessage.getId());
		message.setAccountName(user.uid + "");
		long date = DateFormatUtil.toMillSec(recvGroupMessage.getDate());
		message.setCreateTime(date);
		message.setReceive(true);
		if (recvGroupMessage.getText() == null) {
			return null;
		}
		CLog.d(TAG, "getGroupMessageFromRecvGotye text:" + recvGroupMessage.getText());
		GroupContentStruct content = null;
		try {
			content = gson.fromJson(recvGroupMessage.getText(),
					new TypeToken<GroupContentStruct>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			CLog.d(TAG, "getGroupMessageFromRecvGotye 正确" );

		}
       //1)返回的json格式正确
		if (content != null){
			// The payload matched GroupContentStruct. User type 2 marks a group message, and the
			// group id is the Gotye receiver's numeric id written as a decimal string.
			message.setMsgType(content.type);
			message.setContent(content.content);
			message.setDataLen(content.data_len);
			message.setUserId(recvGroupMessage.getSender().getName());
			message.setUserAvatarUrl(content.avatar_url);
			message.setUserName(content.nick_name);
			message.setLevelName(content.level_name);
			message.setPicFileKey(content.pic_file_key);
			message.setAvFileKey(content.av_file_key);
			message.setTyid(content.tyid);
			message.setUserType(2);
			message.setState(0);
			message.setGytoGroupId(""+recvGroupMessage.getReceiver().getId());
		}else{
			//2)返回的json格式不匹配
            JSONObject jobject = new JSONObject(recvGroupMessage.getText());
			// Fallback parse with org.json. Invalid JSON or a missing "type" key throws
			// JSONException to the caller instead of returning null.
			String stype = jobject.getString("type");
			//2-1)取到type=="operate_process";抽他的data和title和message存储，data存group_id和gotye_id
			if(stype.equals("operate_process")){
			String title= jobject.getString("title");
			// The notice reuses chat fields: the title is stored in the avatar URL field and the
			// message text in content.
			message.setUserAvatarUrl(title);
			String mess= jobject.getString("message");
			message.setContent(mess);
			// "data" holds a JSON string, so it is parsed a second time. Its group_id goes into
			// levelName and its gotye_id into the group-id field.
			String data = new JSONObject(recvGroupMessage.getText()).getString("data");
			JSONObject datajob = new JSONObject(data);
			// Message type 3 marks these notices. The id is replaced by the current time in
			// milliseconds, overwriting the uid-plus-db-id id set earlier.
			message.setMsgType(3);
			message.setUserId(recvGroupMessage.getSender().getName());
			message.setId(System.currentTimeMillis()+"");
			String group_id = datajob.getString("group_id");
			message.setLevelName(group_id);
            long gotye_id = datajob.getLong("gotye_id");
			message.setGytoGroupId(String.valueOf(gotye_id));
			message.setAccountName(String.valueOf(user.uid));
				CLog.d(TAG, "operate_process tyid:" + message.getId() );
				CLog.d(TAG, "operate_process group_id:" + message.getLevelName());
				CLog.d(TAG, "operate_process gotye_id:" + message.getGytoGroupId());
				CLog.d(TAG, "operate_process message:" + message.getContent());
			}else{
				return null;
			}
		}
		return message;
	}

	/**
	 * 根据发送的群发聊天消息的gtmessage转化为GrupMessage
	 * 
	 * @param sendGroupMessage
	 *            群发发送的聊天消息
	 */
	public GroupChatMessage getMessageFromSendGroupGotye(GotyeMessage sendGroupMessage) {
		GroupChatMessage message = null;

		if (sendGroupMessage == null) {
			CLog.d(TAG, "getMessageFromSendGroupGotye sendGroupMessage == null");
			return message;
		}
		if (user == null) {
			CLog.d(TAG, "getMessageFromSendGroupGotye user == null");
			user = IShowDubbingApplication.getInstance().getUser_2();
			if (user == null) {
				return message;
			}
		}
		message = new GroupChatMessage();
		// The id is the Gotye group id joined to the Gotye db id, as GruopChatControl.sendMessage
		// built it for the stored message, so the send result updates that message.
		message.setId(sendGroupMessage.getReceiver().getId() + "" + sendGroupMessage.getDbId());
		message.setMsgId(sendGroupMessage.getId());
		message.setAccountName(user.uid + "");
		long date = DateFormatUtil.toMillSec(sendGroupMessage.getDate());
		message.setCreateTime(date);
		// Marks the record as outgoing; the group id below again comes from the receiver group's
		// numeric id.
		message.setReceive(false);
		if (sendGroupMessage.getText() == null) {
			return null;
		}
		GroupContentStruct content = null;
		try {
			content = gson.fromJson(sendGroupMessage.getText(),
					new TypeToken<GroupContentStruct>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (content == null)
			return null;
		message.setMsgType(content.type);
		message.setContent(content.content);
		message.setDataLen(content.data_len);
		// On the send path the sender is the user themself, so the sender's name becomes the user
		// id.
		message.setUserId(sendGroupMessage.getSender().getName());
		message.setUserAvatarUrl(content.avatar_url);
		message.setUserName(content.nick_name);
		message.setLevelName(content.level_name);
		message.setPicFileKey(content.pic_file_key);
		message.setAvFileKey(content.av_file_key);
		message.setTyid(content.tyid);
		message.setUserType(2);
		message.setState(0);
		message.setGytoGroupId(""+sendGroupMessage.getReceiver().getId());
		return message;
	}

	/**
	 * 群发发送的群消息
	 */
	public GotyeMessage getGotyeMessageFromGroupMsg(GotyeUser user,
			GroupChatMessage message) {
		GotyeMessage gotyemessage = null;
		if (user == null) {
			CLog.d(TAG, "getGotyeMessageFromGroupMsg sender == null");
			return gotyemessage;
		}
		if (message == null) {
			CLog.d(TAG, "getGotyeMessageFromGroupMsg message == null");
			return null;
		}
		if (this.user == null) {
			CLog.d(TAG, "getGroupMessageFromRecvGotye user == null");
			this.user = IShowDubbingApplication.getInstance().getUser_2();
			if (this.user == null) {
				return gotyemessage;
			}
		}
		GotyeGroup receiver = new GotyeGroup();
		// The stored group id is a string and is passed through StringUtil.putLong to obtain the
		// numeric id that GotyeGroup takes.
		receiver.setGroupID(StringUtil.putLong(message.getGytoGroupId()));
		GroupContentStruct content = new GroupContentStruct();
		content.type = message.getMsgType();
		content.content = message.getContent();
		content.data_len = message.getDataLen();
		// The avatar comes from the logged-in account, while the nickname, level and file keys are
		// copied from the record being sent.
		content.avatar_url = FilePathUtils.deleteHttpHead(this.user.avatar,
				this.user.img_url);// 本人的头像地址
		content.nick_name = message.getUserName();
		content.level_name = message.getLevelName();
		content.pic_file_key = message.getPicFileKey();
		content.av_file_key = message.getAvFileKey();
		content.tyid = message.getTyid();
		String text = gson.toJson(content);
		gotyemessage = GotyeMessage.createTextMessage(user, receiver, text);
		return gotyemessage;
	}

	/**
	 * 将私信消息转化为联系人条目
	 */
	public Contactor getContactorFromChatMessage(ChatMessage message) {
		Contactor contactor = null;
		if (message == null) {
			CLog.e(TAG, "getContactorFromChatMessage message == null");
			return contactor;
		}
		if (user == null) {
			CLog.d(TAG, "getContactorFromChatMessage user == null");
			user = IShowDubbingApplication.getInstance().getUser_2();
			if (user == null) {
				return contactor;
			}
		}
		contactor = new Contactor();
		// The contactor id is the partner id followed by the user's uid. For example, partner
		// "100" and uid 42 give "10042", so each logged-in account keeps its own entry per
		// partner.
		contactor.setContactorId(message.getUserId() + this.user.uid);
		contactor.setUserId(message.getUserId());
		contactor.setNickName(message.getUserName());
		contactor.setUserAvatarUrl(message.getUserAvatarUrl());
		contactor.setMsgtype(message.getType());
		contactor.setCreateTime(message.getCreateTime());
		contactor.setContent(message.getContent());
		contactor.setState(message.getState());
		contactor.setAccountName(String.valueOf(user.uid));
		// The contactor carries the message's latest content, time, state and unread count, so one
		// call refreshes the conversation list entry.
		contactor.setUnreadCount(message.getUnreadCount());
		return contactor;
	}

	/**
	 * 自己请求下来的，包括自己发送及收到的。
	 */
	public ChatMessage getChatMessage(ChatMessageRet msgRet) {
		ChatMessage message = null;
		if (msgRet == null) {
			CLog.d(TAG, "getChatMessage user == null");
			return message;
		}
		if (user == null) {
			CLog.d(TAG, "getChatMessage user == null");
			user = IShowDubbingApplication.getInstance().getUser_2();
			if (user == null) {
				return message;
			}
		}
		message = new ChatMessage();
		message.setId(user.uid + "" + msgRet.msg_id);// 即“用户和消息的组成取两者的id来做”
		message.setMsgId(msgRet.msg_id);
		message.setAccountName(user.uid + "");
		message.setState(0);
		long date = DateFormatUtil.toMillSec(msgRet.sender_date);
		message.setCreateTime(date);
		message.setReaded(true);
		message.setUserType(0);
		// History from the server carries content as Base64-encoded UTF-8 JSON; a null content
		// returns null.
		if (msgRet.msg_content != null) {
			
			byte[] bContent = Base64.decode(msgRet.msg_content);
			String sContent = null;
			try {
				// UTF-8 is always supported, so the catch is not expected to run; a null string
				// still returns null.
				sContent = new String(bContent, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			if (sContent == null)
				return null;
			
			ContentStruct content = null;
			try {
				content = gson.fromJson(sContent,
						new TypeToken<ContentStruct>() {
						}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (content == null)
				return null;
			message.setUserType(0);
			message.setType(content.type);
			message.setContent(content.content);
			message.setDataLen(content.data_len);
			message.setFileKey(content.file_key);
			// Direction is decided by comparing the uid with sender_account. If uid 42 matches
			// sender_account "42", the message is outgoing, the partner is receiver_id and the
			// recv_ fields apply; otherwise the sender is the partner.
			if (String.valueOf(user.uid).equals(msgRet.sender_account)) {
				message.setUserId(msgRet.receiver_id);
				message.setReceive(false);
				message.setUserName(content.recv_nick_name);
				message.setUserAvatarUrl(content.recv_avatar_url);
			} else {
				message.setUserId(msgRet.sender_account);
				message.setReceive(true);
				message.setUserName(content.send_nick_name);
				message.setUserAvatarUrl(content.send_avatar_url);
			}
		} else {
			return null;
		}

		return message;
	}

	/** 将待处理事件通知条目转换为UnprogressedMatter */
	public UnprogressedMatter getUnprogressedMatterFromGotye(
			GotyeMessage gotyeMessage) {
		UnprogressedMatter unprogress = null;
		// Null or empty text returns null before any parsing.
		if (gotyeMessage == null || gotyeMessage.getText() == null
				|| gotyeMessage.getText().isEmpty()) {
			return unprogress;
		}
		String value = "";
		// Only the nested "data" member is deserialized. A JSONException on the outer text is
		// ignored and value keeps its initial value.
		try {
			JSONObject object = new JSONObject(gotyeMessage.getText());
			value = object.getString("data");
		} catch (JSONException e1) {
		}
		try {
			unprogress = gson.fromJson(value,
					new TypeToken<UnprogressedMatter>() {
					}.getType());
		} catch (Exception e) {
			// A failed deserialization returns null because unprogress is still unset.
			e.printStackTrace();
			return unprogress;
		}
		// 时间转为毫秒存储
		if (unprogress != null) {
			long createTime = DateFormatUtil.toMillSec(unprogress
					.getCreate_time());
			unprogress.setCreate_time(createTime);
		}

		return unprogress;
	}

	/** 将系统信息转换为SystemMessage对象 */
	public SystemMessage getXujMessageFromRecvGotye(GotyeMessage gotyeMessage) {
		SystemMessage systemMessage = null;
		if (gotyeMessage == null || gotyeMessage.getText() == null
				|| gotyeMessage.getText().isEmpty()) {
			return systemMessage;

		}
		String value = "";
		try {
			JSONObject object = new JSONObject(gotyeMessage.getText());
			value = object.getString("data");
		} catch (JSONException e1) {
		}
		// Same "data" extraction as getUnprogressedMatterFromGotye, but deserialized into
		// SystemMessage with no date conversion.
		try {
			systemMessage = gson.fromJson(value,
					new TypeToken<SystemMessage>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			return systemMessage;
		}
		return systemMessage;
	}
	
	/**
	 * Called only from getUserMessageFromSendGotye to set the stored state of an outgoing private
	 * message.
	 */
	private int getMsgState(GotyeMessage gtmessage) {
		int msgState;
		// 判断发送状态：0成功，1发送中，2失败
		if (gtmessage.getStatus() == GotyeMessageStatus.GotyeMessageStatusSent) {
			CLog.d(TAG, "sendMessage success");
			msgState = 0;
		} else if (gtmessage.getStatus() == GotyeMessageStatus.GotyeMessageStatusSending) {
			CLog.d(TAG, "sendMessage doing");
			msgState = 1;
		} else if (gtmessage.getStatus() == GotyeMessageStatus.GotyeMessageStatusSendingFailed) {
			CLog.d(TAG, "sendMessage fail");
			msgState = 2;
		} else {
			// Any status other than the three checked above is treated like sending (1).
			CLog.d(TAG, "sendMessage doing");
			msgState = 1;
		}
		return msgState;
	}

}
