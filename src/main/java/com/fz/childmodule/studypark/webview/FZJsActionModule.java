/*
 * Plain data object that Gson fills from the page's JSON message, so field names must match the
 * JSON keys exactly, such as app_share and mini_id. Missing int keys stay 0 and missing strings
 * stay null; action chooses the handler, and 14 only records scheme.
 */
package com.fz.childmodule.studypark.webview;

import com.fz.lib.childbase.data.IKeep;

/**
 * jsAction
 *
 */

public class FZJsActionModule implements IKeep {

    public int action;//动作编号
    public int refresh;
    public int backRefresh;//为1时回到页面后刷新webview
    public String params;
    public static final int ACTION_BACK_JUMP = 14;

    public String url;
    public String title;
    public String desc;
    public String pic;
    public int close;
    public String albumId;
    public String courseId;
    public String callback;
    public int type;//分享类型
    public String mini_id;
    public String path;
    public String base64Url;
    public String dubbingId;
    public String audioUrl; //音频地址
    public int choose;
    public String groupId;
    public int app_share;//app分享
    public String matchId;
    public String content;

    public String scheme;
    public String actionName;
}
