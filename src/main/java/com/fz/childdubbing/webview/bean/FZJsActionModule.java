/*
 * Data holder for a module request that carries share data, such as title, pic, url, audio and a
 * base64 image, plus a callback name. It implements IKeep and has no behaviour.
 */
package com.fz.childdubbing.webview.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZJsActionModule implements IKeep {

    public int app_share; //0:不拉小程序  1:拉小程序

    public String content;

    public String url;

    public String desc;

    public int type;

    public int choose;

    public String callback; //分享回调

    public String pic;

    public String title;

    public int backRefresh;

    public String audioUrl;

    public String base64Url;

    public String picUrl;
}
