/*
 * Declares the ARouter service that exposes app-level state to modules: the Application and
 * current Activity, the app icon and name, location data, the server address, a few flags, the
 * client IP, and whether the app is in the background. location delivers its result through an
 * ILocationListener callback rather than a return value, while getLonLat and getArea return their
 * values directly.
 */
package com.fz.childmodule.service.provider;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.childmodule.service.constants.RouterContents;
import com.fz.childmodule.service.data.ILocationListener;

/**
 * 类描述:IPlatformProvider
 */
public interface IPlatformProvider extends IProvider {
    String PROVIDER_PATH = RouterContents.GLOBAL_PROVIDER + "/iplatformprovider";

    Application getApplication();

    /**
     * 返回当前的Activity
     *
     * @return 当前的Activity
     */
    Activity getCurActivity();

    /**
     * 获取 app 图标。
     */
    int getAppIcon();

    /**
     * 获取 app 名称。
     * app_name
     */
    String getAppName();

    //获取经纬度。
    double[] getLonLat();

    //获取匹配地址
    String getArea();

    //定位
    void location(ILocationListener listener);

    // 获取服务地址
    String getServerPath();

    //设置服务地址
    void setServerPath(String path);

    void setIsOpenedTool(boolean isOpenedTool);

    boolean getIsFirstClipDataLoaded();

    void setIsFirstClipDataLoaded(boolean isFirstClipDataLoaded);

    @Deprecated
    void showLoginDialog(String dialogContent);


    boolean isBackground();

    String getClientIp();
}
