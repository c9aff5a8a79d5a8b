/*
 * Serializable envelope of type, message and title strings around one SystemMessage; data starts
 * as a fresh instance rather than null.
 */
package com.prilavex.child.peiyin.activity.space.message.data;

import java.io.Serializable;

public class SystemMessageWrapper  implements Serializable{

	private static final long serialVersionUID = 1L;
	public String type;
	public String message;
	public String title;
	public SystemMessage data = new SystemMessage();
}
