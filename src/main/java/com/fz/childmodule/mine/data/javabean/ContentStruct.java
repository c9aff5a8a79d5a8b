/*
 * Serializable record of a message body: an int type, a file key and its length as a string, the
 * text content, and a nickname and avatar URL for both sender and receiver.
 */
package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ContentStruct implements Serializable {
    public static final long serialVersionUID = 1;

    public int type;
    public String file_key;
    public String data_len;
    public String content;
    public String send_nick_name;
    public String send_avatar_url;
    public String recv_nick_name;
    public String recv_avatar_url;
}
