/*
 * Holds one action request: action carries one of the ACTION_* codes, and the other fields carry
 * its arguments, such as share text and picture, ids, a mini-program id and path, and integer
 * flags.
 */
package com.fz.childmodule.studynavigation.report;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class ShareJsAction implements IKeep {
    /**
     * Codes run from 1 to 16, and no constant has the value 11.
     */
    public static final int ACTION_GET_USER = 1;
    public static final int ACTION_TO_BIND_PHONE = 2;
    public static final int ACTION_TO_APP_ALBUM = 3;
    public static final int ACTION_TO_APP_DEATIL_DUBBING = 4;
    public static final int ACTION_TO_APP_ISHARE = 5;
    public static final int ACTION_BACK = 6;
    public static final int ACTION_REGISTER = 7;
    public static final int ACTION_PAY = 8;
    public static final int ACTION_WEB_IS_APP = 9;
    public static final int ACTION_TO_DEATIL_COURSE = 10;//跳转到课程详情
    /**
     * 订阅成功、取消订阅
     */
    public static final int ACTION_SUBSCRIBE_SUCCESS = 12;
    public static final int ACTION_UN_SUBSCRIBE_SUCCESS = 13;
    public static final int ACTION_BACK_JUMP = 14;
    public static final int ACTION_LAUNCH_MINI = 15;//跳转小程序
    public static final int ACTION_COURSE_DETAIL = 16;//跳转课程详情

    /**
     * Gson leaves this at 0 when the key is missing, and 0 matches none of the codes.
     */
    public int action;

    public int type;
    public String mini_id;
    public String path;
    public String desc;
    public String title;
    public String pic;
    public int app_share;
    public String url;
    public String scheme;
    public String actionName;
    public int close;
    public int refresh;
    public String courseId;
    public String matchId;
    public String params;
    public String albumId;
    public String groupId;
    public String dubbingId;
    public int backRefresh;
}
