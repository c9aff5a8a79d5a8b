/*
 * Describes one dubbing work as an xUtils DbUtils entity mapped to table dubbing_art, with static
 * converters to and from Course and plain accessors over public fields. The row key _id sits in
 * column id, and the work's own id sits in column art_id. DubbingArtHandler fills _id from id
 * before saving, and equals compares both values. Fields marked @Transient, such as upload
 * progress and coordinates, exist only in memory and are never written to the table.
 */
package com.prilavex.child.peiyin.database.dubbingArt;

import com.prilavex.child.peiyin.database.course.Course;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

@Table(name="dubbing_art")
public class DubbingArt implements Serializable{
	@Transient
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key of the row, stored in column id. DubbingArtHandler.saveOrUpdateDubbingArt sets
	 * it to the work id, or to the current time in milliseconds when the work id is 0.
	 */
	@Id(column="id")//表的主键
	@Unique
	public long _id;
	@Column(column="share_talk")
	public String share_talk;
	@Column(column="sort")
	public int sort = 0;
	/**
	 * Upload progress and state are kept in memory only, so a row read back from the table starts
	 * with both at 0.
	 */
	@Transient
	public int uploadPercent;
	@Transient
	public int uploadState;
	@Transient
	public double lat;
    @Transient
	public double lon;
    @Transient
	public String school_str;
	public int is_following;
	public int is_follow;
    @Column(column="area")
	public String area;
    @Column(column="avatar")
	public String avatar;
    @Column(column="audio")
	public String audio;
    @Column(column="comments")
	public int comments;
    @Column(column="course_id")
	public long course_id;
    @Column(column="course_title")
	public String course_title;
    @Column(column="create_time")
	public String create_time;
    /**
     * Work id, stored in column art_id because column id belongs to the primary key _id. A value
     * of 0 is what the handler's local count, local list and non-local delete test for.
     */
    @Column(column="art_id")
	public int id;
    @Column(column="is_support")
	public int is_support;
    @Column(column="ishow")
	public long ishow;
    @Column(column="nickname")
	public String nickname;
    @Column(column="pic")
	public String pic;
    @Column(column="school")
	public String school;
    @Column(column="subtitle_en")
	public String subtitle_en;
    @Column(column="subtitle_zh")
	public String subtitle_zh;
    @Column(column="supports")
	public int supports;
    @Column(column="uid")
	public int uid;
    @Column(column="video")
	public String video;
    @Column(column="views")
	public int views;
    @Column(column="word")
	public String word;
    @Column(column="album_id")
    public long album_id;
    
    /**
     * Builds a new Course from the course part of this work. course_id becomes the Course id and
     * course_title its title, while audio, subtitles, cover and ishow are copied as they are; no
     * other Course field is assigned here.
     */
    public static Course getCourse(DubbingArt entity) {
    	Course ret = new Course();
    	ret.id = entity.course_id;
    	ret.title = entity.course_title;
    	ret.audio = entity.audio;
    	ret.subtitle_en = entity.subtitle_en;
    	ret.subtitle_zh = entity.subtitle_zh;
    	ret.pic = entity.pic;
    	ret.ishow = entity.ishow;
    	return ret;
    }
    
    /**
     * Inverse of getCourse: the Course id goes into course_id and dubbingArtId into id. _id stays
     * 0, and author, counts and video stay unset, so a key only appears once the handler's save
     * derives _id from that id.
     */
    public static DubbingArt getDubbingArtFromCourse(Course entity, int dubbingArtId) {
    	DubbingArt dubbingArt = new DubbingArt();
    	dubbingArt.id = dubbingArtId;
    	dubbingArt.course_id = entity.id;
    	dubbingArt.course_title = entity.title;
    	dubbingArt.audio = entity.audio;
    	dubbingArt.subtitle_en = entity.subtitle_en;
    	dubbingArt.subtitle_zh = entity.subtitle_zh;
    	dubbingArt.pic = entity.pic;
    	dubbingArt.ishow = entity.ishow;
    	return dubbingArt;
    }
    /**
	 * @return 地区
	 */
	public String getArea() {
		return area;
	}
	/**
	 * @return 作者头像
	 */
	public String getAvatar() {
		return avatar;
	}
	/**
	 * @return 音频地址
	 */
	public String getAudio() {
		return audio;
	}
	/**
	 * @return 评论数
	 */
	public int getComments() {
		return comments;
	}
	/**
	 * @return 课程id
	 */
	public long getCourse_id() {
		return course_id;
	}
	/**
	 * @return 课程标题
	 */
	public String getCourse_title() {
		return course_title;
	}
	/**
	 * @return 创建时间
	 */
	public String getCreate_time() {
		return create_time;
	}
	/**
	 * @return 作品id
	 */
	public int getId() {
		return id;
	}
	/**
	 * @return 是否点赞
	 */
	public int getIs_support() {
		return is_support;
	}
	/**
	 * @return 作品秀币
	 */
	public long getIshow() {
		return ishow;
	}
	/**
	 * @return 作者昵称
	 */
	public String getNickname() {
		return nickname;
	}
	/**
	 * @return 封面
	 */
	public String getPic() {
		return pic;
	}
	/**
	 * @return 学校
	 */
	public String getSchool() {
		return school;
	}
	
    /**
     * school_str is transient, so unlike school it is never read from or written to the table.
     */
    public String getSchool_str() {
        return school_str;
    }
    
    public void setSchool_str(String school_str) {
        this.school_str = school_str;
    }
    
	/**
	 * @return 英文字幕
	 */
	public String getSubtitle_en() {
		return subtitle_en;
	}
	/**
	 * @return 中文字幕
	 */
	public String getSubtitle_zh() {
		return subtitle_zh;
	}
	/**
	 * @return 赞
	 */
	public int getSupports() {
		return supports;
	}
	/**
	 * @return uid
	 */
	public int getUid() {
		return uid;
	}
	/**
	 * @return 视频地址
	 */
	public String getVideo() {
		return video;
	}
	/**
	 * @return 播放数
	 */
	public int getViews() {
		return views;
	}
	/**
	 * @return 歌词
	 */
	public String getWord() {
		return word;
	}
    /**
     * @return 数据库id
     */
	public long get_id() {
        return _id;
    }
	/**
	 * @param _id 数据库id
	 */
    public void set_id(long _id) {
        this._id = _id;
    }
	/**
	 * @param area 地区
	 */
	public void setArea(String area) {
		this.area = area;
	}
	/**
	 * @param audio 音频
	 */
	public void setAudio(String audio) {
		this.audio = audio;
	}
	/**
	 * @param avatar 用户头像
	 */
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	/**
	 * @param comments 评论数
	 */
	public void setComments(int comments) {
		this.comments = comments;
	}
	/**
	 * @param course_id 课程id
	 */
	public void setCourse_id(long course_id) {
		this.course_id = course_id;
	}
	/**
	 * @param course_title 课程标题
	 */
	public void setCourse_title(String course_title) {
		this.course_title = course_title;
	}
	/**
	 * @param create_time 创建日期
	 */
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @param is_support 是否赞过
	 */
	public void setIs_support(int is_support) {
		this.is_support = is_support;
	}
	/**
	 * @param ishow 需要的秀币数
	 */
	public void setIshow(long ishow) {
		this.ishow = ishow;
	}
	/**
	 * @param nickname 用户昵称
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	/**
	 * @param pic 封面
	 */
	public void setPic(String pic) {
		this.pic = pic;
	}
	/**
	 * @param school 学校
	 */
	public void setSchool(String school) {
		this.school = school;
	}
	/**
	 * @param subtitle_en 英文字幕
	 */
	public void setSubtitle_en(String subtitle_en) {
		this.subtitle_en = subtitle_en;
	}
	/**
	 * @param subtitle_zh 中文字幕
	 */
	public void setSubtitle_zh(String subtitle_zh) {
		this.subtitle_zh = subtitle_zh;
	}
	/**
	 * @param supports 点赞数
	 */
	public void setSupports(int supports) {
		this.supports = supports;
	}
	/**
	 * @param uid 用户id
	 */
	public void setUid(int uid) {
		this.uid = uid;
	}
	/**
	 * @param video 视频地址
	 */
	public void setVideo(String video) {
		this.video = video;
	}
	/**
	 * @param views 播放数
	 */
	public void setViews(int views) {
		this.views = views;
	}
	/**
	 * @param word 歌词
	 */
	public void setWord(String word) {
		this.word = word;
	}
	
	public long getAlbum_id() {
        return album_id;
    }
    
    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    /**
     * The hash uses only the work id; for id 5 it is 31 * 1 + 5 = 36. Because equals also requires
     * the same id, objects it calls equal always share a hash.
     */
    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		return result;
	}

	/**
	 * Two works are equal only when both the work id and the row key _id match. For example, two
	 * local works with id 0 but different timestamps in _id are unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DubbingArt other = (DubbingArt) obj;
		if (id != other.id)
			return false;
		if (_id != other._id)
			return false;
		return true;
	}
	
}
