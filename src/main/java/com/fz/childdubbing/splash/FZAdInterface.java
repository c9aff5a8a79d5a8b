/*
 * Common contract for advert items, letting splash and list code read id, type, images, links and
 * share data without knowing the concrete class, plus shared string and integer codes for ad
 * types, third-party sources, placements and audiences.
 */
package com.fz.childdubbing.splash;

public interface FZAdInterface {
    String TYPE_DAV = "dav";//第三方原生广点通
    String TYPE_SHOW = "show";
    String TYPE_COURSE = "course";
    String TYPE_CLASS = "class";
    String TYPE_ALBUM = "album";
    String TYPE_COUPON = "coupon";
    String TYPE_SCHEME = "scheme";
    String TYPE_VIP_EXPIRE = "vip_expire";//只有是VIP过期 广告才用
    String TYPE_THIRD = "third_advert";
    String SON_TYPE_TENCENT = "tencent";
    String SON_TYPE_HARMIGHT = "harmight";
    String SON_TYPE_IFLYTEK = "Iflytek";
    String SON_TYPE_BAIDU = "baidu";
    String SON_TYPE_INMOBI = "Inmobi";
    String PLACE_TYPE_HOME = "home";
    String PLACE_TYPE_HOME_UP = "home_up";
    String PLACE_TYPE_TOOLS = "tools";
    String PLACE_TYPE_BANNER = "banner";

    /**
     * Audience codes with the same values as FZAdvertBean's SHOW_TYPE constants, so
     * FZAdvertBean.isShow accepts either set.
     */
    int SHOW_TYPE_ALL = 0; //全部用户
    int SHOW_TYPE_VIP = 1; //显示给VIP用户
    int SHOW_TYPE_NOT_VIP = 2; //显示给非VIP用户
    int SHOW_TYPE_BIRTHDAY = 3; //显示给生日用户

    String TYPE_CUSTOM = "custom";

    String getShowId();

    String getId();

    int getResIdPic();

    String getType();

    String getSubType();

    String getPic();

    String getUrl();

    String getTitle();

    String getContent();

    boolean isShare();

    String getSharePic();

    String tyid();

    int getShowType();

    String getSchemeUrl();
}
