/*
 * Course record stored by xUtils in the download_course table. Fields with @Column map to the
 * named columns; fields with @Transient are left out of the table but, since the class is
 * Serializable and the annotation is not the Java transient keyword, they still travel through
 * Java serialization. The row key is _id in column id, while the public id field holds the course
 * id in column course_id, which CourseHandler filters on together with user_id. The getters and
 * setters only read and write these fields.
 */
package com.prilavex.child.peiyin.database.course;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;
import java.util.List;

@Table(name="download_course")
public class Course implements Serializable {
	@Transient
	private static final long serialVersionUID = 1L;
	
	/**
	 * From here to copy, fields are in-memory only and come back at their defaults when a row is
	 * loaded from the table.
	 */
	@Transient
	public String video300;
	
	@Transient
	public String video100;
	
	@Transient
	public long currentSize;
	
	@Transient
	public String share_talk;
	
	@Transient
	public int progress;
	
	@Transient
	public int secondProgress;
	
	@Transient
	public boolean isCacheSrt;
	
	/**
	 * Editor entries for the course as CourseEditor objects; not stored in the table.
	 */
	@Transient
	public List<CourseEditor> editors;
	
	@Transient
	public String copy;
	
	/**
	 * Accessors for video_srt, a stored column declared further down.
	 */
	public String getVideo_srt() {
		return video_srt;
	}

	public void setVideo_srt(String video_srt) {
		this.video_srt = video_srt;
	}

	/**
	 * Table primary key, held in the column named id; distinct from the course id below.
	 */
	@Id(column="id")
	@Unique
	private int _id;

	/**
	 * Owner of the row; CourseHandler scopes its finds, its delete and its count by this column.
	 */
	@Column(column="user_id")
	public long user_id;
	
	@Column(column="album_id")
	public long album_id;
	
	@Column(column="album_title")
	public String album_title;
	
	/**
	 * Course id stored in course_id; getId and setId use this field, not _id.
	 */
	@Column(column="course_id")
	public long id;
	
	@Column(column="audio")
	public String audio;
	
	@Column(column="category_id")
	public int category_id;
	
	@Column(column="title")
	public String title;
	
	@Column(column="description")
	public String description;
	
	@Column(column="pic")
	public String pic;
	
	@Column(column="video")
	public String video;
	
	@Column(column="subtitle_en")
	public String subtitle_en;
	
	@Column(column="subtitle_zh")
	public String subtitle_zh;
	
	@Column(column="views")
	public int views;
	
	@Column(column="download_msg")
	public String download_msg;
	
	@Column(column="download_state")
	public long download_state;
	
	@Column(column="dif_level")
	public long dif_level;
	
	@Column(column="ishow")
	public long ishow;
	
	@Column(column="download_size")
	public long download_size;
	
	/**
	 * A stored String column, separate from the in-memory editors list.
	 */
	@Column(column="editor")
	public String editor;

	@Column(column="is_collect")
	public int is_collect;

	@Column(column="editor_uid")
	public int editor_uid;

	@Column(column="is_unlock")
	public int is_unlock;

	@Column(column="level")
	public int level;

	@Column(column="video_srt")
	public String video_srt;

	/**
	 * Sort key in CourseHandler's list queries; being a String, it sorts as text.
	 */
	@Column(column="create_time")
	public String create_time;

	
	public int get_id() {
		return _id;
	}

	public long getAlbum_id() {
		return album_id;
	}
	
	public String getAlbum_title() {
		return album_title;
	}
	
	public String getAudio() {
		return audio;
	}
	
	public int getCategory_id() {
		return category_id;
	}
	
	
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the course id, not the table key from get_id.
	 */
	public long getId() {
		return id;
	}
	
	public String getPic() {
		return pic;
	}
	
	public String getSubtitle_en() {
		return subtitle_en;
	}
	
	public String getSubtitle_zh() {
		return subtitle_zh;
	}
	
	
	public String getTitle() {
		return title;
	}
	
	public long getUser_id() {
		return user_id;
	}
	
	public String getVideo() {
		return video;
	}
	
	public int getViews() {
		return views;
	}
	
	public void set_id(int _id) {
		this._id = _id;
	}
	public void setAlbum_id(long album_id) {
		this.album_id = album_id;
	}
	public void setAlbum_title(String album_title) {
		this.album_title = album_title;
	}
	public void setAudio(String audio) {
		this.audio = audio;
	}
	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setSubtitle_en(String subtitle_en) {
		this.subtitle_en = subtitle_en;
	}
	public void setSubtitle_zh(String subtitle_zh) {
		this.subtitle_zh = subtitle_zh;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
	public void setVideo(String video) {
		this.video = video;
	}
	public void setViews(int views) {
		this.views = views;
	}
	public String getDownload_msg() {
		return download_msg;
	}
	public long getDownload_state() {
		return download_state;
	}
	public void setDownload_msg(String download_msg) {
		this.download_msg = download_msg;
	}
	public void setDownload_state(long download_state) {
		this.download_state = download_state;
	}
	public long getDownload_size() {
		return download_size;
	}
	public void setDownload_size(long download_size) {
		this.download_size = download_size;
	}
	public long getDif_level() {
		return dif_level;
	}
	public void setDif_level(long dif_level) {
		this.dif_level = dif_level;
	}
	public void setIshow(long ishow) {
		this.ishow = ishow;
	}
	public long getIshow() {
		return ishow;
	}
	
	public void setEditor(String editor) {
		this.editor = editor;
	}
	public String getEditor() {
		return editor;
	}
	
	public void setIs_collect(int is_collect) {
		this.is_collect = is_collect;
	}
	public int getIs_collect() {
		return is_collect;
	}

	/**
	 * @return the editor uid
	 */
	public int getEditor_uid() {
		return editor_uid;
	}

	/**
	 * @param editoruid the editor uid to set
	 */
	public void setEditor_uid(int editoruid) {
		this.editor_uid = editoruid;
	}

	public int getIs_unlock() {
		return is_unlock;
	}

	public void setIs_unlock(int is_unlock) {
		this.is_unlock = is_unlock;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
	
	public void setCopy(String copy) {
		this.copy = copy;
	}
	
	public String getCopy() {
		return this.copy;
	}
}
