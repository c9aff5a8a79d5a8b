/*
 * Serializable system message envelope with title, message and type strings, whose data field
 * starts as a fresh SystemMessage.
 */
package com.fz.childmodule.mine.msg_center.message.data;

import com.fz.childmodule.mine.data.javabean.SystemMessage;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SystemMessageWrapper implements Serializable {

	private static final long serialVersionUID = 1L;
	public String title;
	public String message;
	public String type;
	public SystemMessage data = new SystemMessage();
}
