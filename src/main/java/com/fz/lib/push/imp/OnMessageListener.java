package com.fz.lib.push.imp;

import com.fz.lib.push.PushPlatform;
import com.fz.lib.push.data.PushBean;

/**
 * Receives pass-through messages that the platform delivers without showing a notification.
 */
public interface OnMessageListener {
    /**
     * 透传消息回调
     *
     * @param platform 推送平台名--华为、小米等
     * @param taskId   消息推送任务ID
     * @param msgId    消息推送详情消息ID
     * @param data     消息内容
     */
    void onMessage(@PushPlatform String platform, String taskId, String msgId, PushBean data);
}
