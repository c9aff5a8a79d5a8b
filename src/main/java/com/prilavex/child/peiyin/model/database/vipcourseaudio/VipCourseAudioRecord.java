/*
 * Holds one audio record: the user id, an open id, an upload flag stored as an int, a file key and
 * a numeric id. The no-argument constructor leaves every field at its default, and the
 * four-argument one fills all of them except id.
 */
package com.prilavex.child.peiyin.model.database.vipcourseaudio;

import com.lidroid.xutils.db.a.b_2;
import com.lidroid.xutils.db.a.e;
import com.lidroid.xutils.db.a.h;
import com.lidroid.xutils.db.a.j;

import java.io.Serializable;

@h(a = "vip_course_audio_record")
public class VipCourseAudioRecord implements Serializable
{
	public VipCourseAudioRecord(){
	}

	/**
	 * VipCourseAudioRecordHandler calls this with canBeUpload set to 1 when only the file key is
	 * being saved for an open id.
	 */
	public VipCourseAudioRecord(int uid, long open_id, int canBeUpload, String qiniuFileKey){
		this.open_id = open_id;
		this.canBeUpload = canBeUpload;
		this.uid = uid;
		this.qiniuFileKey = qiniuFileKey;
	}

	public long getOpen_id() {
		return open_id;
	}

	public void setOpen_id(long open_id) {
		this.open_id = open_id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getCanBeUpload() {
		return canBeUpload;
	}

	public void setCanBeUpload(int canBeUpload) {
		this.canBeUpload = canBeUpload;
	}

	public String getQiniuFileKey() {
		return qiniuFileKey;
	}

	public void setQiniuFileKey(String qiniuFileKey) {
		this.qiniuFileKey = qiniuFileKey;
	}

	/**
	 * The handler's lookups and deletes refer to this field by the name "open_id".
	 */
	@j
	@b_2(a = "open_id")
	private long open_id;

	@b_2(a = "uid")
	private int uid;

	@b_2(a = "can_be_upload")
	private int canBeUpload;

	@b_2(a = "qiniu_file_key")
	private String qiniuFileKey;

	/**
	 * Neither constructor sets this, so it stays 0 until a setter or DbUtils assigns it.
	 */
	@e
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
