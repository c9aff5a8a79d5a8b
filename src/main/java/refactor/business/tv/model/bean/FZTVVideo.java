/*
 * Course-video bean that maps its own fields onto the FZBaseCourseVideo accessors, so list code
 * reads cover, title, subtitle, count and free status from pic, title, sub_title, views and
 * is_audition.
 */
package refactor.business.tv.model.bean;

import refactor.business.main.model.bean.FZBaseCourseVideo;

@SuppressWarnings("unused")
public class FZTVVideo extends FZBaseCourseVideo {

	public String video;//单个新闻视频播放地址;
	public boolean is_buy;//是否购买
	public int position;//0 为第一个课程视频
	public long currentDuration;//视频进度
	public String albumId;//新闻ID
	public String id;//课程视频ID
	public String title;//课程视频标题
	public String desc;//课程视频描述
	public int views;//课程视频的观看数
	public int comments;//课程视频的评论数
	public int level;//视频的课程等级
	public String pic;//课程视频的缩列图
	public String sub_title;//课程视频副标题
	public int record_id;//record video id
	public int is_audition;//是否能够试听 1为可以 0为不可以
	public String report_url;//举报点赞接口地址
	public String record_video_html_url;//录音视频课程H5地址

	@Override public String getCover() {
		return pic;
	}

	@Override public String getTitle() {
		return title;
	}

	@Override public String getSubTitle() {
		return sub_title;
	}

	@Override public String getHead() {
		return "";
	}

	/**
	 * The id reported is record_id, not the id field; e.g. record_id 42 yields "42", and an unset
	 * record_id yields "0".
	 */
	@Override public String getId() {
		return record_id + "";
	}

	@Override public String getCount() {
		return views + "";
	}

	/**
	 * Only is_audition equal to 1 counts as free; any other value, including 0, does not.
	 */
	@Override public boolean isFree() {
		return is_audition == 1;
	}

	public boolean isBuy() {
		return is_buy;
	}
}
