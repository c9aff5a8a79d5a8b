/*
 * Wraps chat messages in a data list, which starts empty when the object is constructed.
 */
package com.fz.childmodule.mine.msg_center.message.data;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class ChatMessageRetWrapper implements Serializable{

  private static final long serialVersionUID = 1L;

  public List<ChatMessageRet> data = new ArrayList<>();
}
