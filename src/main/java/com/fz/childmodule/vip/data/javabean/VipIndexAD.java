/*
 * Plain holder for one index advertisement whose fields are all strings, numeric ones such as
 * reg_days, views and weight included.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class VipIndexAD implements IKeep {
    public String id;
    public String title;
    public String sub_title;
    public String pic;
    public String scheme_url;
    public String show_id;
    public String sort;
    public String shows;
    public String score;//多次点击后记录分数
    public String type;
    public String url;
    public String tyid;//表的主键id
    public String score_type;//获取积分的类型 1：课程点赞
    /**
     * Held as text, so the -1 and 0 cases have to be matched as strings or parsed before any
     * numeric comparison.
     */
    public String reg_days;//注册后的第几天，为-1时是不限制时间，为0时不显示
    public String show_type;
    public String user_type;
    public String weight;

    public String content;
    public String is_share;//是否可以分享,0：不可以；1：可以
    public String share_pic;//分享图
    public String pshow;//每人每天可查看次数
    public String tag;
    public String html;
    public String son_type;//1：描红视频，2：图片，3：financial, 4：关于描红的视频，5：特长生招生,6:智能打分,7:成人英语,8:编程课
    public String views;

    public String create_time;

}
