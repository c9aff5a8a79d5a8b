/*
 * Serializable holder for a list of ChatMessageRet records; data starts as an empty ArrayList, so
 * it is non-null unless replaced.
 */
package com.prilavex.child.peiyin.activity.space.message.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatMessageRetWrapper implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<ChatMessageRet> data = new ArrayList<ChatMessageRet>();

}
