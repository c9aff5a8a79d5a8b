/*
 * Declares the ARouter service for analytics and error reporting. It records events with optional
 * parameters, login and logout, and thrown exceptions, and it sets or clears per-user data
 * attached to reports.
 */
package com.fz.childmodule.service.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.childmodule.service.constants.RouterContents;

import java.util.Map;

/**
 * 类描述:ITrackProvider
 */
public interface ITrackProvider extends IProvider {
    String PROVIDER_PATH = RouterContents.GLOBAL_PROVIDER + "/itrackprovider";

    void track(String event);

    void track(String event, Map<String, Object> params);

    void login();

    void logout();

    void trackException(Throwable ex);

    void BugtagsRemoveAllUserData();

    void BugtagsRemoveUserData(String v);

    void BugtasSetUserData(String format, String s);
}
