package com.fz.childmodule.justalk.init;

/**
 * Callback raised by JustalkLoginControl when the client is logged out or logout cannot start.
 */
public interface ILogoutJustalkListener {
    /**
     *
     * @param reason
     * 0-api接口调用失败,
     * 1-收到已注销通知(MtcLogoutedNotification),
     * 2-收到注销完成通知(MtcDidLogoutNotification)
     */
    void onLogout(int reason);
}
