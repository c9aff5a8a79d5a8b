/*
 * Callback taking a login flag and a message creation time.
 */
package com.prilavex.child.peiyin.space.message.user;

public interface IUserMessageControl {
    public void onSendCallBack(boolean isLogin, long createTime);
}
