package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.web.imp.INativeIntercept;
import com.fz.module.main.ui.MissionActivity;

import java.util.Map;

/**
 * 宠物任务规则
 */
public class PetTaskIntercept implements INativeIntercept {

    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        // Link params are ignored, so every pet_task link opens the same mission screen.
        MissionActivity.createJump(context).jump();
        return true;
    }

    @Override
    public String getHost() {
        return "pet_task";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
