/*
 * Serializable chat message record, marked @Keep so code shrinking does not strip or rename its
 * public fields.
 */
package com.fz.childmodule.mine.msg_center.message.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ChatMessageRet implements Serializable {

  private static final long serialVersionUID = 1L;
  public String sender_account;
  public String receiver_id;
  public int msg_type;
  public long sender_date;
  public long msg_id;
  public String msg_content;
}
