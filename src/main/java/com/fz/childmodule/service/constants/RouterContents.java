/*
 * Lists the unprefixed ARouter route strings: the module groups, the global main and web view
 * Activity paths that GlobalRouter navigates to, the medal page used by MainRouter, and the prefix
 * for service providers.
 */
package com.fz.childmodule.service.constants;

import androidx.annotation.Keep;

/**
 * 类描述:每个模块中的路由都要写在这里
 */
@Keep
public final class RouterContents {


    //命名规则：group:/模块名/router
    //     path:/group/类名

    public static final String GROUP_MAIN = "/main/router";
    public static final String GROUP_EVALUATE = "/evaluate/router";
    public static final String GROUP_PICBOOK = "/picbook/router";
    public static final String GROUP_DUB = "/dub/router";
    public static final String GROUP_MATCH = "/match/router";
    public static final String GROUP_LOGIN = "/login/router";
    public static final String GROUP_MINE = "/mine/router";
    public static final String GROUP_JUSTALK = "/justalk/router";
    public static final String GROUP_SQUARE = "/square/router";
    public static final String GROUP_VIP = "/vip/router";
    public static final String GROUP_PAY = "/pay/router";
    public static final String GROUP_CLASS = "/class/router";
    public static final String GROUP_STAGE = "/stage/router";
    public static final String GROUP_MAGIC = "/magic/router";
    public static final String GROUP_PARK = "/park/router";
    public static final String GROUP_NAVIGATION = "/navigation/router";

    //global
    public static final String GLOBALROUTER_MAINACTIVITY = "/globalrouter/mainactivity";
    public static final String GLOBALROUTER_WEBVIEWACTIVITY = "/globalrouter/webviewactivity";
    /**
     * The land variants are separate paths. GlobalRouter's startLand methods therefore reach
     * whatever Activity registers these strings, not the ones at the two paths above.
     */
    public static final String GLOBALROUTER_LAND_MAINACTIVITY = "/globalrouter/landmainactivity";
    public static final String GLOBALROUTER_LAND_WEBVIEWACTIVITY = "/globalrouter/landwebviewactivity";
    //MainRouter
    public static final String MAINROUTER_MEDALACTIVITY = "/mainrouter/medalactivity";
    /**
     * Each provider interface appends its own suffix to this prefix. For example,
     * INetProvider.PROVIDER_PATH becomes "/globalprovider/inetprovider".
     */
    public static final String GLOBAL_PROVIDER = "/globalprovider";


}
