/*
 * Holds ChatMessageRet items under data, which starts as an empty list rather than null.
 */
package com.prilavex.child.peiyin.space.message.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatMessageRetWrapper implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<ChatMessageRet> data = new ArrayList<ChatMessageRet>();
}
