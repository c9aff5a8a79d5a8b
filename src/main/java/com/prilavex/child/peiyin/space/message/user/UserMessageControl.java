/*
 * Passes chat messages to an IMsgSend built as MsgSend from the user, and relays its completion
 * reports to an IUserMessageControl. sendMessage returns whatever id string the sender produces.
 * The sender later calls onSendCallback, which forwards the ok flag and message id.
 */
package com.prilavex.child.peiyin.space.message.user;

import android.content.Context;

import com.prilavex.child.peiyin.database.message.ChatMessage;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.space.message.user.intf.IMsgSend;
import com.prilavex.child.peiyin.space.message.user.intf.ISendCallback;
import com.prilavex.child.peiyin.view.CLog;

public class UserMessageControl implements ISendCallback{

	public static final int CODE_PARAM_ERROR = 1;
	public static final String CODE_PARAM_ERROR_DEC = "param error";
	
	public static final int CODE_GET_ERROR = 2;
	public static final String CODE_GET_ERROR_DEC = "get error";

	private IMsgSend msgSend;
	private IUserMessageControl messageControl;
	private static final String TAG = "UserMessageControl";

	/**
	 * Registers itself as the sender's callback before storing messageControl.
	 */
	public UserMessageControl(Context context, User user, IUserMessageControl messageControl){
		msgSend = new MsgSend(user);
		msgSend.setCallBack(this);
		
		this.messageControl = messageControl;
		
	}
	
	/**
	 * A null message is only logged and yields null without reaching the sender.
	 */
	public String sendMessage(ChatMessage msg){
		String tempChatId = null;
		if(msg == null){
			CLog.d(TAG, "sendMessage msg == null");
		}else{
			tempChatId = msgSend.sendMessage(msg);
		}
		
		return tempChatId;
	}

	/**
	 * When no IUserMessageControl was supplied, the result is logged and then dropped.
	 */
	@Override
	public void onSendCallback(boolean ok, long chatMsgId) {
		CLog.i(TAG, "onSendCallback, index:" + chatMsgId);
		if(messageControl != null){
			messageControl.onSendCallBack(ok, chatMsgId);
		}
	}
}
