/*
 * Holds one page action parsed by Gson, which fills fields by their JSON key names, so renaming a
 * field breaks matching keys. Absent keys leave ints at 0 and strings null.
 */
package com.fz.childmodule.dubbing.webView;

import com.fz.lib.childbase.data.IKeep;

public class FZJsActionModule implements IKeep {
    //返回触发WebView其他操作
    public static final int ACTION_BACK_JUMP = 14;

    public int type;
    public String url;
    public String groupId;
    public String title;
    public String content;
    /**
     * Compared with each handler's getAction number during dispatch.
     */
    public int action;
    public String matchId;
    public String callback;

    public String dubbingId;
    public String courseId;
    public String desc;
    public String pic;
    public String albumId;

    public String actionName;
    public String base64Url;
    public String params;


    public int close;
    public int choose;
    public int refresh;
    public String path;
    public String mini_id;
    public String audioUrl;
    public int app_share;
    public String scheme;
    /**
     * A value of 1 makes the page reload on the next resume.
     */
    public int backRefresh;
}
