/*
 * Serializable message model holding sender, type, time and content, a local sendState for send or
 * load progress, and a title, description, picture and link for card-style messages. It is also
 * its own Comparator, ordering two messages by create_time ascending, so any instance can be
 * handed to a sort.
 */
package com.prilavex.child.peiyin.activity.space.message.data;

import java.io.Serializable;
import java.util.Comparator;

public class SystemMessage implements Serializable ,Comparator<SystemMessage>{
	/**
	 * Values for sendState: 0 normal, 1 sending or loading, 2 failed.
	 */
	public static final int STATE_NOMAL=0;
	public static final int STATE_SEDDING_OR_LOADING=1;
	public static final int STATE_SEND_OR_LOAD_FAIL=2;
	/**
	 * Content kinds numbered 0 to 3: text, picture, audio and more.
	 */
	public static final int DATA_TYPE_TEXT=0;
	public static final int DATA_TYPE_PIC=1;
	public static final int DATA_TYPE_AUDIO=2;
	public static final int DATA_TYPE_MORE=3;
	private static final long serialVersionUID = 1L;
	public long id;
	public long from_uid;
	public int msg_type;
	public String timelen;
	public String nickname;
	public long create_time;
	/**
	 * isShowCreateTime and isUpload are plain flags kept for callers; nothing in this class reads
	 * them.
	 */
	public boolean isShowCreateTime;
	public String avatar;
	public String content;
	public int status;
	/**
	 * 用作内部短错，表示当前消息状态
	 */
	public int sendState;
	public boolean isUpload;//是否已上传

	public String title;//标题
	public String desc;//描述
	public String pic;//图片地址
	/**
	 * Private, so the link is reached only through getWebUrl and setWebUrl.
	 */
	private String url;//链接地址

	/**
	 * 获取url地址
	 * @return
     */
	public String getWebUrl(){
		return url;
	}
	public void setWebUrl(String url){
		this.url=url;
	}
	/**
	 * 获取标题
	 * @return
     */
	public String getTitel() {
		return title;
	}
	public void setTitel(String title) {
		this.title = title;
	}
	/**
	 * 获取现图地址
	 * @return
     */
	public String getPicUrl() {
		return pic;
	}
	public void setPicUrl(String picUrl) {
		this.pic = picUrl;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Looks only at create_time, ignoring the instance it is called on: for times 100 and 200
	 * Long.compare returns a negative value, putting the earlier message first, and equal times
	 * give 0.
	 */
	@Override
	public int compare(SystemMessage systemMessage, SystemMessage t1) {
		return Long.compare(systemMessage.create_time, t1.create_time);
	}

	/**
	 * 用作内部短错，表示当前消息状态
	 */
	public int getSendState() {
		return sendState;
	}

	/**
	 * 用作内部短错，表示当前消息状态
	 */
	public void setSendState(int sendState) {
		this.sendState = sendState;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getMsg_type() {
		return msg_type;
	}

	public void setMsg_type(int msg_type) {
		this.msg_type = msg_type;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
