package com.fz.lib.web.imp;

import android.content.Context;

import java.util.Map;

/**
 * 定义协议监听器
 */
public interface INativeIntercept {
    /**
     * 定义协议名称
     *
     * @return 协议名称
     */
    String getScheme();

    /**
     * 定义协议host
     * @return
     */
    String getHost();

    /**
     * 协议触发操作
     *
     * @param context
     * @param host
     * @param params
     */
    boolean handleAction(Context context,String host, Map<String, String> params);
}
