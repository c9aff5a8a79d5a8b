/*
 * Callback reporting whether a send succeeded, along with a long message value.
 */
package com.prilavex.child.peiyin.group.message.control;

public interface IGruopChatMessageControl {

	public abstract void onSendCallBack(boolean isSuccess, long message);

}
