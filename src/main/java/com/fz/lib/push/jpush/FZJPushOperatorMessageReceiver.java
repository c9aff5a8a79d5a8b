/*
 * Receives JPush results for tag, tag-check, alias and mobile-number operations, and sends each to
 * the TagAliasOperatorHelper singleton before the superclass handler. Alias results are also
 * reported to the bind-alias listener held by FZPushSDK, if one is registered. It works only when
 * declared as a receiver in the manifest.
 */
package com.fz.lib.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.fz.lib.push.FZPushSDK;
import com.fz.lib.push.imp.OnBindAliasListener;
import com.fz.lib.push.utils.Log;

/**
 * 自定义JPushMessageReceiver类
 * 注意：需要在 Androidmanifest.xml 中配置对应的广播接收器
 */
public class FZJPushOperatorMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //tag增删改操作回调
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        // Each override runs the helper first and then the superclass handler, keeping that order
        // for every operation type.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //tag查询操作回调
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        //别名增删改查操作回调
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);

        //别名设置
        OnBindAliasListener listener = FZPushSDK.getInstance().getBindAliasListener();
        // With no listener registered the result reaches only the helper and the superclass.
        if(listener != null){
            // A null message or a nonzero error code is reported as failure. Any other result calls
            // onBindSuccess with its alias.
            if(jPushMessage == null || jPushMessage.getErrorCode() != 0){
                Log.d("FZJPushOperatorMessageReceiver","别名设置失败");
                listener.onBindFailed();
            }else{
                Log.d("FZJPushOperatorMessageReceiver","别名设置成功:" + jPushMessage.getAlias());
                listener.onBindSuccess(jPushMessage.getAlias());
            }
        }
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        //设置手机号码处理
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

}
