/*
 * Wraps one SystemMessage under data, created non-null, with message, type and title strings
 * beside it.
 */
package com.prilavex.child.peiyin.space.message.data;

import java.io.Serializable;

public class SystemMessageWrapper implements Serializable {
	private static final long serialVersionUID = 1L;
	public SystemMessage data = new SystemMessage();
	public String message;
	public String type;
	public String title;
}
