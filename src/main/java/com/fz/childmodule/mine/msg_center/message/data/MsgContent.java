/*
 * Message content record whose string fields start as empty strings rather than null, with album
 * visibility stored as an int flag behind boolean accessors.
 */
package com.fz.childmodule.mine.msg_center.message.data;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class MsgContent implements IKeep {
	public String senderUserName = "";
	public String senderUserId = "";
	public String senderAvatar = "";
	public String receiveUserName = "";
	public String receiveUserId = "";
	public String receiveAvatar = "";
	public int type;	// 0 私聊 1 群聊 2专辑
	public String content = "";
	public String dataName = "";
	public String dataUrl = "";
	public String dataId = "";
	public int dataSize;
	public String extraType = ""; // 内容类型 *问、&答、^知识类、~任务直播
	public String levelName = "";
	public int level;
	public int senderPeiyinRank;
	public int receivePeiyinRank;
	/**
	 * setIsAlbumVisible stores this as 1 or 0, and only exactly 1 reads as visible.
	 */
	private int isAlbumVisible;
	public boolean isAlbumVisible() {
		return isAlbumVisible == 1;
	}

	public void setIsAlbumVisible(boolean isAlbumVisible) {
		this.isAlbumVisible = isAlbumVisible ? 1 : 0;
	}

	/**
	 * withUsers also starts empty, like the other strings.
	 */
	public String withUsers = "";
}
