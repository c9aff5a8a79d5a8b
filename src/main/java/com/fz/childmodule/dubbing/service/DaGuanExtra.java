/*
 * Tracking payload for IDubProvider.report: request_id, data_from and scene_type travel with each
 * event, and the TYPE_ strings name actions such as exposure, click, like, share and play.
 */
package com.fz.childmodule.dubbing.service;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DaGuanExtra implements Serializable {

    public static final String TYPE_DETAIL = "detail";
    public static final String TYPE_SHOW = "rec_show"; // 推荐流曝光
    public static final String TYPE_SHOW_ADD = "show_add";
    public static final String TYPE_REC_CLICK = "rec_click"; // 推荐流点击
    public static final String TYPE_LIKE = "like"; // 点赞
    public static final String TYPE_COLLECT = "collect"; // 收藏
    public static final String TYPE_SHARE  = "share"; // 分享
    public static final String TYPE_PLAY  = "play"; // 播放

    /**
     * 埋点信息
     */
    public String request_id; //请求对应的唯一值
    /**
     * Stays 0 unless a caller sets it.
     */
    public int data_from;
    public String scene_type; // 埋点页面场景
}
