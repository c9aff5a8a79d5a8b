package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

/**
 * Home ad entry; every field stays a String exactly as the server sends it.
 */
public class IndexAD  implements IKeep{
    public  String id; //视频/专栏Id
    public  String title; //视频/专栏标题
    public  String show_type; //视频类型show_type
    public  String show_id; //视频id
    public  String tyid; //数字专区
    /**
     * Type values: 1 album, 2 video, 3 material, 99 manual ad.
     */
    public  String type; //1:专栏 2:视频 3:资料  99:人工广告
    public  String son_type; //数字专区子类
    public  String url; // 文件地址
    public  String pic; //图片地址
    public  String sort; //排序
    public  String score;
    public  String reg_days; //天
    public  String user_type; //0普通 1vip 2  3线上老用户
    public  String views; //浏览量
    public  String shows; //展示数量
    public  String pshow; //手机展示数量
    public  String sub_title; //专栏简介/分享标题
    public  String create_time; //创建时间
    public  String html; //分享内容
    public  String share_pic; //分享图片
    public  String is_share; // 0不可分享 1可分享
    public  String weight; //投放权重
    public  String scheme_url; //落地页
    public  String score_type;
}
