/*
 * Data holder for a web-to-native action request, with integer action codes and public fields for
 * each kind of action. It has no behaviour. Which fields carry meaning depends on the code in
 * action; the existing note on action gives the pay case as one example. Implementing IKeep is the
 * class's only link to other types besides the ExerciseFilter field.
 */
package com.fz.childdubbing.webview.bean;

import com.fz.childdubbing.data.bean.ExerciseFilter;
import com.fz.lib.childbase.data.IKeep;

public class FZJsAction implements IKeep {

    /**
     * The codes are not contiguous, and 11, 17 and 21 to 26 are among the values left out. A new
     * code must not reuse a value already listed here.
     */
    public static final int ACTION_GET_USER = 1;

    public static final int ACTION_TO_BIND_PHONE = 2;

    public static final int ACTION_TO_APP_ALBUM = 3;

    public static final int ACTION_TO_APP_DEATIL_DUBBING = 4;

    public static final int ACTION_TO_APP_ISHARE = 5;

    public static final int ACTION_BACK = 6;

    public static final int ACTION_REGISTER = 7;

    public static final int ACTION_PAY = 8;

    public static final int ACTION_WEB_IS_APP = 9; //WEB是否为APP

    public static final int ACTION_TO_DEATIL_COURSE = 10;

    public static final int ACTION_SUBSCRIBE_SUCCESS = 12;

    public static final int ACTION_UN_SUBSCRIBE_SUCCESS = 13;

    public static final int ACTION_BACK_JUMP = 14;

    public static final int ACTION_LAUNCH_MINI = 15;

    public static final int ACTION_COURSE_DETAIL = 16;

    public static final int ACTION_LOGIN_OUT = 18;

    public static final int INS_CODE_SUCCESS = 19;

    public static final int INTO_ADD_TEACHER_SUCCESS = 20; //机构点击添加老师按钮，跳转到老师端小程序，然后添加成功，Web需要刷新页面

    public static final int ACTION_NEW_SHARE = 27;//新的分享接口
    public static final int ACTION_GET_SENSOR_PROPERTIES = 38; //获取神策的分享作品参数
    public static final int ACTION_H5_BEFORE_BACK = 43; //H5返回前上报信息

    /**
     * 返回action 定义
     * 1，支付是否成功  "params":"SUCCESS"
     */
    public int action;

    //String
    public String actionName;

    //Int
    public int type;

    //String  专辑ID
    public String albumId;

    //String  课程ID
    public String courseId;

    //是否关闭当前界面
    public int close;

    //Int
    public int backRefresh;

    //Int 是否刷新当前界面
    public int refresh;

    /**
     * Free-form payload whose meaning depends on action. For the pay case noted above, it holds
     * "SUCCESS".
     */
    public String params;

    //弹出分享面板
    public String content;

    public String url;

    public String pic;

    public String path;

    public String dubbingId;

    public int app_share; //0:不拉小程序  1:拉小程序
    public String desc;
    public String mini_id;

    public String audioUrl;

    public String groupId;

    // 新分享
    public String targetUrl;
    public String title;

    /**
     * 任务分享内容
     */
    public ExerciseFilter exerciseContent;
    /**
     * Kept as a raw string. Nothing in this class parses or checks it.
     */
    public String scheme;

    public String institution_id; //机构id

    public String matchId;
}
