/*
 * Lists ARouter route strings that carry a "qqm" prefix and parallel those in RouterContents.
 * GlobalRouter's startQQMWebViewActivity overloads navigate to GLOBALROUTER_WEBVIEWACTIVITY here,
 * so a target must be registered under this exact string to be reached.
 */
package com.fz.childmodule.service.constants;

import androidx.annotation.Keep;

/**
 * 类描述:每个模块中的路由都要写在这里，路由命名要加上项目前缀（qqm）
 */
@Keep
public final class QQMRouterContents {


    //命名规则：group:/项目前缀+模块名/router
    //     path:/group/类名 例如：/qqmmain/router/maintest

    public static final String GROUP_MAIN = "/qqmmain/router";
    /**
     * Each group is "/qqm", then the module name, then "/router". ARouter takes the first path
     * segment as the default group, so a path like "/qqmmain/router/maintest" falls under group
     * "qqmmain".
     */
    public static final String GROUP_EVALUATE = "/qqmevaluate/router";
    public static final String GROUP_PICBOOK = "/qqmpicbook/router";
    public static final String GROUP_DUB = "/qqmdub/router";
    public static final String GROUP_MATCH = "/qqmmatch/router";
    public static final String GROUP_LOGIN = "/qqmlogin/router";
    public static final String GROUP_MINE = "/qqmmine/router";
    public static final String GROUP_JUSTALK = "/qqmjustalk/router";
    public static final String GROUP_SQUARE = "/qqmsquare/router";
    public static final String GROUP_VIP = "/qqmvip/router";
    public static final String GROUP_PAY = "/qqmpay/router";
    public static final String GROUP_CLASS = "/qqmclass/router";
    public static final String GROUP_STAGE = "/qqmstage/router";
    public static final String GROUP_MAGIC = "/qqmmagic/router";
    public static final String GROUP_PARK = "/qqmpark/router";
    public static final String GROUP_NAVIGATION = "/qqmnavigation/router";

    //global
    public static final String GLOBALROUTER_MAINACTIVITY = "/qqmglobalrouter/mainactivity";
    public static final String GLOBALROUTER_WEBVIEWACTIVITY = "/qqmglobalrouter/webviewactivity";
    /**
     * This differs from RouterContents.GLOBAL_PROVIDER, which is the prefix the provider
     * interfaces build their paths from.
     */
    public static final String GLOBAL_PROVIDER = "/qqmglobalprovider";
}
