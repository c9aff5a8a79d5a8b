/*
 * Declares the single callback a sender uses to report each send outcome, with the creation time.
 */
package com.prilavex.child.peiyin.space.message.user.intf;

/*
 * 消息发送后的回调接口，用于更新发送状态
 */
public interface ISendCallback {
    void onSendCallback(boolean isSuccess, long createTime);
}
