/*
 * Common ad fields: kind (web, video or app download, web by default), title, description, image
 * URL.
 */
package com.fz.lib.adwarpper.bean;

public class AdBase {
    public static final int TYPE_WEB = 0;//跳转网页
    public static final int TYPE_VIDEO = 1;//视频
    public static final int TYPE_DOW_APP = 2;//下载app
    public int advertType = TYPE_WEB;
    public String title;
    public String desc;
    public String imgUrl;

}
