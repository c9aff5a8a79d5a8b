package com.fz.lib.push.imp;

import com.fz.lib.push.data.PushBean;

/**
 * Receives notification events: a user tap on a notification, and arrival of a notification.
 */
public interface OnNotificationListener {

    /**
     * 点击通知自定义消息回调
     * 点击消息
     *
     * @param customMagId 自己定义的消息，没有则为空
     * @param title       消息标题
     * @param content     消息内容
     * @param extra       通知扩展字段
     */
    void onClickNotification(String customMagId, String title, String content, String extra, PushBean pushBean);

    /**
     * 通知监听回调
     *
     * @param title       消息标题
     * @param content     消息内容
     */
    void onReveiverNotification(String title, String content, PushBean pushBean);
}
