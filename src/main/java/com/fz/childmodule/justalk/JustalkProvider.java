/*
 * Routed implementation of IJustalkProvider that other modules look up by path. Each build method
 * returns an Intent made from the jump helper of a justalk screen, and attachActivity starts the
 * sensitive-word service for the given activity.
 */
package com.fz.childmodule.justalk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.justalk.service.IJustalkProvider;
import com.fz.childmodule.justalk.service.SensitiveWordService;
import com.fz.childmodule.justalk.ui.ChatPayActivity;
import com.fz.childmodule.justalk.ui.FZTeacherListActivity;
import com.fz.childmodule.justalk.ui.ForeignerTeacherDetailActivity;
import com.fz.lib.childbase.utils.Utils;

/**
 * Provider接口的实现类
 */
@Route(path = "/justalk/router/IJustalkProvider")
public final class JustalkProvider implements IJustalkProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public Intent buildChatIntent(Context context, String teacherId, int from, boolean startOrEnd) {
        return ForeignerTeacherDetailActivity.createJumpIntent(context, teacherId, from, startOrEnd).buildIntent();
    }

    /**
     * The call intent opens the chat payment screen, not the teacher detail screen.
     */
    @Override
    public Intent buildCallIntent(Context context, String teacherId) {
        return ChatPayActivity.createJump(context, teacherId).buildIntent();
    }

    @Override
    public Intent buildPackageIntent(Context context, String packageId) {
        return FZTeacherListActivity.createJump(context, packageId).buildIntent();
    }

    @Override
    public void attachActivity(Activity activity) {
        // 启动敏感词服务
        if (!Utils.isServiceRunning(activity, SensitiveWordService.class.getName())) {
            Intent intent = new Intent(activity, SensitiveWordService.class);
            activity.startService(intent);
        }
    }
}
