package com.fz.lib.push.imp;

import com.fz.lib.push.PushPlatform;

/**
 * Receives connection lifecycle events from one push platform, identified by its name.
 */
public interface OnConnectListener {
    /**
     * 连接服务器，开始连接
     *
     * @param name 推送平台名--华为、小米等
     */
    void onStart(@PushPlatform String name);

    /**
     * 连接成功
     */
    void onConnected(@PushPlatform String name, String token);

    /**
     * 连接服务器停止
     *
     * @param name 推送平台名--华为、小米等
     */
    void onStop(@PushPlatform String name);
}
