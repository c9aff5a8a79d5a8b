package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.main.MainActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 进入社区
 */
public class GroupIndexIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "group_index";
    }

    @Override
    public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {
        // The key_jump_from extra carries the same 任务 value that HomeIndexIntercept sends.
        MainActivity.createJump(mActivity, 2)
                .putExtra("key_jump_from", "任务")
                .start();
        return true;
    }
}
