package com.fz.childmodule.justalk.init;

/**
 * Callbacks raised by JustalkLoginControl when a login attempt ends.
 */
public interface ILoginJustalkListener {
    void onLoginOk();

    /**
     *
     * @param reason 0-收到登录失败通知 3-api接口调用失败 4-无user_id
     */
    void onLoginFailed(int reason);
}
