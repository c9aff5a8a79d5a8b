/*
 * Serializable data holder for one group message's content: sender display fields, the file keys
 * av_file_key and pic_file_key, two integer codes (tyid and type), a data length kept as a string,
 * and the text content.
 */
package com.prilavex.child.peiyin.group.message.data;

import java.io.Serializable;

public class GroupContentStruct implements Serializable {
	private static final long serialVersionUID = 1L;

	public String av_file_key;
	public String nick_name;
	public String level_name;
	public String avatar_url;
	public String pic_file_key;
	public int tyid;
	public int type;
	public String data_len;
	public String content;	//string类型数据内容
}
