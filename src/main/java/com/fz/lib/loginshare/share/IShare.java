package com.fz.lib.loginshare.share;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Platform-neutral share contract. init is called once before share, and detach releases what init
 * acquired.
 */
public interface IShare {

    /**
     * Platform IDs are passed to share as the platform argument. These values are fixed.
     */
    int SHARE_QQ = 1;
    int SHARE_QZONE = 2;
    int SHARE_WECHAT = 3;
    int SHARE_CIRCLE = 4;
    int SHARE_WEIBO = 5;
    int SHARE_TIKTOK = 6;
    int SHARE_DD = 7;

    /**
     * 初始化
     *
     * @param context 上下文
     */
    void init(@NonNull Context context, @NonNull ShareConfig config);

    /**
     * 分享
     *
     * @param context     上下文
     * @param platform    平台
     * @param shareEntity 被分享实体
     * @param callback    回调
     */
    void share(@NonNull Context context, int platform, @NonNull ShareEntity shareEntity, @NonNull ShareCallback callback);

    /**
     * Activity的result回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 注销
     */
    void detach();
}
