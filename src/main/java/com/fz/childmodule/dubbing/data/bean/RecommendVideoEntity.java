package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * Every field is a String, including the numeric ones such as views and duration, so callers must
 * parse them and handle a failed parse.
 */
public class RecommendVideoEntity implements IKeep{

    /**
     * id : 月律主题	id值	string
     * course_title : 课程标题	string
     * title : 月律主题	标题值	string
     * sub_title : 给老公买个手机,气死华为小米	副标题值	string
     * bg_pic : /static/upload/xxx.png	缩略图地址	string
     * video : /static/upload/xxx.mp3	视频地址	string
     * role : 1	月律主角色value	int
     * is_vip : 	1vip看内容	其他：普通用户可以看
     * views : 	369	主题播放次数	int
     * shows : 	369	分享朋友圈数量	int
     * assign_times : 	369	布置应用数量	int
     * create_time : 1464411409	string
     * pic : 月律主图片地址	url地址	string
     * duration : 93	视频	秒为单位
     * check : 111	math.md5（视频文件名）	js加密密语
     * video_srt :
     */

    public String id;
    public String course_title;
    public String title;
    public String sub_title;
    public String bg_pic;
    public String video;
    public String role;
    public String is_vip;
    public String views;
    public String shows;
    public String assign_times;
    public String create_time;
    public String pic;
    public String duration;
    public String check;
    public String video_srt;





}
